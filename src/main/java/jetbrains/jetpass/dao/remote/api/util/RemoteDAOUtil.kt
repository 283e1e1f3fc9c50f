/*
 * Helpers that run REST calls for RemoteDAO implementations, turning any WebApplicationException
 * into the DAO's own exception through wrapClientException and calling remoteAPI.syncNow after
 * successful writes. The public relationship helpers wrap each side as a relation end, built from
 * a bare id or from an item, and pass both ends to the private addLink or removeLink. Those check
 * that the ends exist, run the caller's update lambda, sync, and for additions resolve the child
 * from the id the server returned. A proxy helper at the end fetches a RemoteInvocationHandler
 * from a proxy object.
 */
package jetbrains.jetpass.dao.remote.api.util

import java.lang.reflect.Proxy

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.dao.remote.api.RemoteInvocationHandler

/**
 * Runs body and rethrows a WebApplicationException as wrapClientException(ex, id); id may be null
 * and is only passed along with the error. Nothing is synced, unlike remoteWrite.
 */
internal inline fun <T: Any?, DI: IdItem> RemoteDAO<DI, *, *>.remoteRead(id: String? = null, body: () -> T): T {
    try {
        return body()
    } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, id)
    }
}

/**
 * Same error wrapping as remoteRead, but a successful body is followed by a sync.
 */
internal inline fun <T: Any?, DI : IdItem> RemoteDAO<DI, *, *>.remoteWrite(id: String? = null, body: () -> T): T {
    val result = try {
        body()
    } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, id)
    }
    // Runs only when body did not throw, so a failed write never triggers a sync.
    remoteAPI.syncNow()
    return result
}

// ----------------------------------------------------------------------------------------------------------------
// Relationship manipulation helper methods

@Throws(DataAccessException::class)
internal fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
    > addChild(
    parentDAO: RemoteDAO<Parent, ParentJSON, ParentField>, parentId: String,
    childDAO: RemoteDAO<Child, ChildJSON, ChildField>, child: Child,
    resolveResult: ((id: String) -> Child)? = null,
    update: (String, ChildJSON, FieldPartial<ChildField>) -> ChildJSON
): Child {
    // With resolveResult, an anonymous relation end sends the id from the update's response to the
    // caller's function; the !! throws if that id is null. Without it, the default
    // ItemRemoteRelationEnd resolve is used.
    val childEnd = if (resolveResult != null) {
        // the created child is resolved by the caller-supplied function
        object : ItemRemoteRelationEnd<Child, ChildJSON, ChildField>(childDAO, child) {
            override fun resolve(id: String?): Child = resolveResult(id!!)
        }
    } else {
        ItemRemoteRelationEnd(childDAO, child)
    }
    // Passes false so the child's existence is not checked, unlike the other addLink overloads;
    // this lets a child not yet stored be sent through update.
    return addLink(IdRemoteRelationEnd(parentDAO, parentId), childEnd, false, update)
}

@Throws(DataAccessException::class)
internal fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
> addLink(
    parentDAO: RemoteDAO<Parent, ParentJSON, ParentField>, parentId: String,
    childDAO: RemoteDAO<Child, ChildJSON, ChildField>, childId: String,
    update: (String, ChildJSON, FieldPartial<ChildField>) -> ChildJSON
): Child {
    // Both ends come from ids, and the child must already exist.
    return addLink(IdRemoteRelationEnd(parentDAO, parentId), IdRemoteRelationEnd(childDAO, childId), true, update)
}


@Throws(DataAccessException::class)
internal fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
> addLink(
    parentDAO: RemoteDAO<Parent, ParentJSON, ParentField>, parentId: String,
    childDAO: RemoteDAO<Child, ChildJSON, ChildField>, child: Child,
    update: (String, ChildJSON, FieldPartial<ChildField>) -> ChildJSON
): Child {
    // The parent is given by id and the child as an item; the child's existence is still checked.
    return addLink(IdRemoteRelationEnd(parentDAO, parentId), ItemRemoteRelationEnd(childDAO, child), true, update)
}

@Throws(DataAccessException::class)
internal fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
> addLink(
    parentDAO: RemoteDAO<Parent, ParentJSON, ParentField>, parent: Parent,
    childDAO: RemoteDAO<Child, ChildJSON, ChildField>, child: Child,
    update: (String, ChildJSON, FieldPartial<ChildField>) -> ChildJSON
): Child {
    return addLink(ItemRemoteRelationEnd(parentDAO, parent), ItemRemoteRelationEnd(childDAO, child), true, update)
}

@Throws(DataAccessException::class)
internal fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
> removeLink(
    parentDAO: RemoteDAO<Parent, ParentJSON, ParentField>, parent: Parent,
    childDAO: RemoteDAO<Child, ChildJSON, ChildField>, child: Child,
    update: (String, String) -> Unit
) {
    // Both ends are built from items; the generic removeLink checks that both exist.
    removeLink(ItemRemoteRelationEnd(parentDAO, parent), ItemRemoteRelationEnd(childDAO, child), update)
}

@Throws(DataAccessException::class)
internal fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
> removeLink(
    parentDAO: RemoteDAO<Parent, ParentJSON, ParentField>, parentId: String,
    childDAO: RemoteDAO<Child, ChildJSON, ChildField>, childId: String,
    update: (String, String) -> Unit
) {
    removeLink(IdRemoteRelationEnd(parentDAO, parentId), IdRemoteRelationEnd(childDAO, childId), update)
}

// ----------------------------------------------------------------------------------------------------------------
// Generic implementation methods

private fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
> addLink(
    parentEnd: RemoteRelationEnd<Parent, ParentJSON, ParentField>,
    childEnd: RemoteRelationEnd<Child, ChildJSON, ChildField>,
    checkChildExistence: Boolean,
    update: (String, ChildJSON, FieldPartial<ChildField>) -> ChildJSON
    ): Child {
    // checkExists returns the id that is used both for the update call and for error wrapping.
    val parentId = parentEnd.checkExists()
    if (checkChildExistence) childEnd.checkExists()
    val childJSON = childEnd.toJSON()
    // The partial limits the response to the id field, because only resultJSON.id is read
    // afterwards.
    val childIdPartial = childEnd.dao.createPartial("id")
    val resultJSON = try {
        update(parentId, childJSON, childIdPartial)
    } catch (ex: WebApplicationException) {
        // Errors are wrapped against the parent's id even when the child caused them.
        throw parentEnd.dao.wrapClientException(ex, parentId)
    }
    // Sync comes before resolve so that resolve sees the new link.
    parentEnd.dao.remoteAPI.syncNow()
    // For example, if update returns JSON whose id is "c1", the result is whatever
    // childEnd.resolve("c1") yields.
    return childEnd.resolve(resultJSON.id)
}

private fun <
    Parent : IdItem, ParentJSON : Parent, ParentField: BaseField,
    Child : IdItem, ChildJSON : Child, ChildField: BaseField
    > removeLink(
    parentEnd: RemoteRelationEnd<Parent, ParentJSON, ParentField>,
    childEnd: RemoteRelationEnd<Child, ChildJSON, ChildField>,
    update: (String, String) -> Unit
) {
    val parentId = parentEnd.checkExists()
    // Removal needs both ids, so the child is always checked here; addLink may skip that check.
    val childId = childEnd.checkExists()
    try {
        update(parentId, childId)
    } catch (ex: WebApplicationException) {
        throw parentEnd.dao.wrapClientException(ex, parentId)
    }
    parentEnd.dao.remoteAPI.syncNow()
}

/**
 * Converts every item to JSON, sends the array with an id-only partial, and syncs. It then reloads
 * the full merged item by id through getNotNull. Errors are wrapped with a null id because no
 * single item is targeted.
 */
@Suppress("NOTHING_TO_INLINE")
@Throws(DataAccessException::class)
private inline fun <I: IdItem, reified J: I, Field: BaseField> RemoteDAO<I, J, Field>.merge(
    items: Iterable<I>,
    merge: (Array<J>, FieldPartial<Field>) -> J) : I {
    val array = items.map { toJSON(it) }.toTypedArray()
    val idPartial = createPartial("id")
    val mergedJSON = try {
        merge(array, idPartial)
    } catch (ex: WebApplicationException) {
        throw wrapClientException(ex, null)
    }
    remoteAPI.syncNow() // sync after changes
    return getNotNull(mergedJSON.id)
}

// ----------------------------------------------------------------------------------------------------------------
// Proxy helpers

internal fun Any.proxyInvocationHandler(): RemoteInvocationHandler<*>? {
    // Proxy.getInvocationHandler throws IllegalArgumentException when the receiver is not a proxy;
    // as? gives null when the handler is not a RemoteInvocationHandler.
    @Suppress("UNCHECKED_CAST")
    return Proxy.getInvocationHandler(this) as? RemoteInvocationHandler<*>
}
