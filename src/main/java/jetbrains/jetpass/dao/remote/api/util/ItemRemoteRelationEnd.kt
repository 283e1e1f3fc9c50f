package jetbrains.jetpass.dao.remote.api.util

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.remote.api.RemoteDAO

/**
 * A relation end given as an item; it is sent whole and looked up through the DAO's resolve.
 */
open class ItemRemoteRelationEnd<I : IdItem, J : I, F : BaseField>(dao: RemoteDAO<I, J, F>, val item: I)
    : RemoteRelationEnd<I, J, F>(dao) {

    /**
     * Resolves the whole item through the DAO instead of trusting its id alone.
     */
    @Throws(DataAccessException::class)
    override fun checkExists(): String = dao.resolve(item).id

    /**
     * Sends the full item as JSON, not just a reference by id.
     */
    override fun toJSON(): J = dao.toJSON(item)
}
