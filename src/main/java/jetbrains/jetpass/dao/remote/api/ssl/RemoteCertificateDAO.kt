/*
 * Adapts the generic remote named-mutable DAO to certificates: every create, update, delete and
 * fetch hook forwards to CertificateClient, and the base class gets a default partial of ID,
 * aliases and name. Listing hides disabled certificates unless withDisabled is true.
 */
package jetbrains.jetpass.dao.remote.api.ssl

import jetbrains.jetpass.api.ssl.Certificate
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.CertificateClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.ssl.CertificateDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.dto.CertificateJSON
import jetbrains.jetpass.sequence.Sequence

class RemoteCertificateDAO(
        var client: CertificateClient
) : RemoteNamedMutableDAO<Certificate, CertificateJSON, Partial.Certificate>(Partial.certificate(
        Partial.Certificate.ID,
        Partial.Certificate.ALIASES(),
        Partial.Certificate.NAME)), CertificateDAO {
    /**
     * Plain callers get getAllItems(false), so disabled certificates are left out.
     */
    override fun getAllItems(): Sequence<Certificate> = getAllItems(false)

    override fun getAllItems(withDisabled: Boolean): Sequence<Certificate> {
        // The super call reaches the base listing; calling getAllItems() on this would return to
        // the override above and recurse forever.
        val all = super.getAllItems()
        // skip disabled certificates unless explicitly requested
        return if (withDisabled) all else all.filter { !it.isDisabled }
    }

    /**
     * The page filter sets disabled(true); whether disabled items are kept is then decided by
     * withDisabled in getAllItems.
     */
    override fun filter(): BaseFilter<*> {
        return CertificateClient.filter()
                .disabled(true)
    }

    override fun doCreate(json: CertificateJSON, partial: FieldPartial<Partial.Certificate>) = client.createCertificate(json, partial)

    override fun doUpdate(id: String, change: CertificateJSON) = client.updateCertificate(id, change)

    override fun doDelete(id: String, successor: String?) = client.deleteCertificate(id)

    override fun toJSON(item: Certificate) = CertificateJSON.wrap(item)

    /**
     * A JSON object with only the id set; other fields keep their constructor defaults.
     */
    override fun newJSON(id: String) = CertificateJSON().also { it.id = id }

    override fun createPartial(fieldName: String) = Partial.certificate(Partial.Certificate(fieldName))

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Certificate>) = client.getCertificatePage(filter, partial)

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Certificate>) = client.getCertificate(id, partial)
}
