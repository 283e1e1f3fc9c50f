/*
 * Links and unlinks a child relation end through a caller-supplied update call on the remote DAO.
 * Both operations first call checkExists on this end to get the parent id and then run the update
 * with it. A WebApplicationException from the update is turned into the DAO's wrapped exception
 * for that parent id. Both then call syncNow, and adding returns the child resolved from the id
 * that the update reports, so the sync runs before that lookup.
 */
package jetbrains.jetpass.dao.remote.api.util

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.remote.api.RemoteDAO

abstract class RemoteRelationEnd<I : IdItem, J : I, F : BaseField>(val dao: RemoteDAO<I, J, F>) {

    abstract fun checkExists(): String

    abstract fun toJSON(): J

    open fun resolve(id: String?): I = dao.getNotNull(id)

    fun <Child : IdItem, ChildJSON : Child, ChildField : BaseField> addChild(
            childEnd: RemoteRelationEnd<Child, ChildJSON, ChildField>,
            checkChildExistence: Boolean,
            update: (String, ChildJSON, FieldPartial<ChildField>) -> ChildJSON
    ): Child {
        val parentId = checkExists()

        if (checkChildExistence) {
            // The child's own check result is ignored here; only removeChild uses the child id,
            // while adding identifies the child by its JSON.
            childEnd.checkExists()
        }
        val childJSON = childEnd.toJSON()
        // The partial names only the id field, since the id is all that is read back from the
        // update's result.
        val childIdPartial = childEnd.dao.createPartial("id")

        val id = try {
            update(parentId, childJSON, childIdPartial)
        } catch (ex: WebApplicationException) {
            throw dao.wrapClientException(ex, parentId)
        }.id

        dao.remoteAPI.syncNow()

        return childEnd.resolve(id)
    }

    @Throws(DataAccessException::class)
    internal fun <Child : IdItem, ChildJSON : Child, ChildField : BaseField> removeChild(
            childEnd: RemoteRelationEnd<Child, ChildJSON, ChildField>,
            update: (String, String) -> Unit
    ) {
        val parentId = checkExists()
        val childId = childEnd.checkExists()
        try {
            update(parentId, childId)
        } catch (ex: WebApplicationException) {
            throw dao.wrapClientException(ex, parentId)
        }

        dao.remoteAPI.syncNow()
    }

}
