/*
 * checkExists loads the item through dao.getNotNull, which may throw DataAccessException, and
 * returns its id. toJSON builds the JSON from the id alone via dao.newJSON, without loading the
 * item.
 */
package jetbrains.jetpass.dao.remote.api.util

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.remote.api.RemoteDAO

/**
 * A relation end known by the id of an item.
 */
class IdRemoteRelationEnd<I : IdItem, J : I, F : BaseField>(dao: RemoteDAO<I, J, F>, val id: String)
    : RemoteRelationEnd<I, J, F>(dao) {

    @Throws(DataAccessException::class)
    override fun checkExists(): String = dao.getNotNull(id).id

    override fun toJSON(): J = dao.newJSON(id)
}
