/*
 * Adapts the generic remote named-mutable DAO to key stores: every create, update, delete and
 * fetch hook forwards to KeyStoreClient, items convert through KeyStoreJSON.wrap, and the base
 * class gets a default partial of ID, aliases and name. Listing and filtering are not overridden,
 * so the base class's versions apply unchanged.
 */
package jetbrains.jetpass.dao.remote.api.ssl

import jetbrains.jetpass.api.ssl.KeyStore
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.KeyStoreClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.ssl.KeyStoreDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.dto.KeyStoreJSON

class RemoteKeyStoreDAO(
        var client: KeyStoreClient
) : RemoteNamedMutableDAO<KeyStore, KeyStoreJSON, Partial.KeyStore>(Partial.keyStore(
        Partial.KeyStore.ID,
        Partial.KeyStore.ALIASES(),
        Partial.KeyStore.NAME)), KeyStoreDAO {
    override fun doCreate(json: KeyStoreJSON, partial: FieldPartial<Partial.KeyStore>) = client.createKeyStore(json, partial)

    override fun doUpdate(id: String, change: KeyStoreJSON) = client.updateKeyStore(id, change)

    override fun doDelete(id: String, successor: String?) = client.deleteKeyStore(id)

    override fun toJSON(item: KeyStore) = KeyStoreJSON.wrap(item)

    /**
     * Builds a KeyStoreJSON holding only the given id; other fields keep their constructor
     * defaults.
     */
    override fun newJSON(id: String) = KeyStoreJSON().also { it.id = id }

    /**
     * Wraps one field name as a key-store partial.
     */
    override fun createPartial(fieldName: String) = Partial.keyStore(Partial.KeyStore(fieldName))

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.KeyStore>) = client.getKeyStorePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.KeyStore>) = client.getKeyStore(id, partial)
}
