/*
 * Exposes user details through a remote REST client under the user details DAO contract. The base
 * mutable DAO drives reads and writes through the fetch, create, update and delete hooks, each
 * sent straight to `UserDetailClient`. Item accessors are held in a shared map keyed by the DTO's
 * runtime class. The map starts empty, so lookups return null until entries are added. Revocation
 * resolves the details first and then calls the client by id.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserDetailClient
import jetbrains.jetpass.dao.api.authority.UserDetailsDAO
import jetbrains.jetpass.dao.remote.api.RemoteItemAccessor
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.sequence.Sequence
import jetbrains.jetpass.sequence.impl.asHubSequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class RemoteUserDetailsDAO(var client: UserDetailClient)
    : RemoteMutableDAO<UserDetails, DetailsJSON, Partial.Details>(Partial.details(Partial.Details.ID)), UserDetailsDAO {

    //remote item accessors by details DTO class
    val detailsRemoteItemAccessor: MutableMap<Class<out UserDetails>, RemoteItemAccessor<*, *>> = HashMap()

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Details>): Page<DetailsJSON> {
        return client.getUserDetailPage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Details>): DetailsJSON? {
        return client.getUserDetail(id, partial)
    }

    override fun createPartial(fieldName: String): FieldPartial<Partial.Details> {
        return Partial.details(Partial.Details(fieldName))
    }

    override fun doCreate(json: DetailsJSON, partial: FieldPartial<Partial.Details>): DetailsJSON {
        return this.client.createUserDetail(json, partial)
    }

    override fun doUpdate(id: String, change: DetailsJSON) {
        client.updateUserDetail(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        // `successor` is ignored; only the id reaches the client.
        client.deleteUserDetail(id)
    }

    override fun toJSON(item: UserDetails): DetailsJSON {
        return DetailsJSON.wrap(item)
    }

    override fun newJSON(id: String): DetailsJSON {
        return DetailsJSON().also { result -> result.id = id }
    }

    @Deprecated("Use user.getDetails() instead")
    override fun getDetails(user: User): Sequence<UserDetails> {
        // Resolves the user through the user DAO and wraps that user's details in a hub sequence.
        return remoteAPI.userDAO.resolve(user).details.asHubSequence()
    }

    override fun getItemAccessor(dto: DetailsJSON): RemoteItemAccessor<UserDetails, DetailsJSON>? {
        @Suppress("UNCHECKED_CAST")
        return detailsRemoteItemAccessor[dto::class.java] as RemoteItemAccessor<UserDetails, DetailsJSON>?
    }

    override fun revoke(details: UserDetails) {
        // Resolving first yields the id to send to the client.
        val detailsId = resolve(details).id
        try {
            client.revoke(detailsId)
        } catch (ex: WebApplicationException) {
            // A null id is passed, so the wrapped error is not tied to a specific item.
            throw wrapClientException(ex, null)
        }
    }
}
