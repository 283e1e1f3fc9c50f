package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial.Details
import jetbrains.jetpass.client.accounts.Partial.QueryAssist
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import kotlin.ReplaceWith

/**
 * Client for the user details resource of Hub.
 */
class UserDetailClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    val resource: WebTarget = rootResource.path("userdetails")

    /**
     * Creates new user details.
     *
     * @param newUserDetails to be created.
     * @param partial to be used for retrieved userdetail.
     * @return details of the created user.
     */
    fun createUserDetail(newUserDetails: DetailsJSON, partial: FieldPartial<Details>? = Partial.details(Details.ID)): DetailsJSON {
        val request = resource.fieldsParam(partial).requestJSON()
        return request.authenticate(tokenHolder).post(Entity.json(newUserDetails), DetailsJSON::class.java)
    }

    /**
     * Queries a page of user details according to the given filter.
     *
     * @param filter that specifies query parameters
     * @param partial to be included in detail retrieved.
     * @return page of user details according to the specified filter
     */
    fun getUserDetailPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Details>? = Partial.details(Details.ID)): Page {
        // Total count is requested only when a filter exists and asks for it; no filter means
        // false.
        val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
        return request.authenticate(tokenHolder).get(Page::class.java)
    }

    /**
     * Gets user's details by its unique identifier.
     *
     * @param userDetailId identifies user's details.
     * @param partial to be included in detail retrieved.
     * @return details of the user with given persistent id; null if no users with specified id is present.
     */
    fun getUserDetail(userDetailId: String, partial: FieldPartial<Details>? = Partial.details(Details.ID)): DetailsJSON? {
        try {
            // Same resource path with no property segment, then the id appended, with partial
            // limiting returned fields.
            val request = resource.byProperty(null).id(userDetailId).fieldsParam(partial).requestJSON()
            return request.authenticate(tokenHolder).get(DetailsJSON::class.java)
        } catch (ex: WebApplicationException) {
            // Only a 404 becomes null; any other HTTP failure is rethrown to the caller.
            if (ex.response.status == Response.Status.NOT_FOUND.statusCode) {
                return null
            }
            throw ex
        }
    }

    /**
     * Patch user's details.
     *
     * @param userDetailId specifies user's details id.
     * @param patch specifies details to be updated.
     */
    fun updateUserDetail(userDetailId: String, patch: DetailsJSON) {
        resource.updateResource(userDetailId, patch, tokenHolder)
    }

    /**
     * Deletes user details.
     *
     * @param userDetailId specifies user details to be deleted.
     * @param successorId specifies optional substitute for deleted user's according information.
     */
    fun deleteUserDetail(userDetailId: String, successorId: String? = null) {
        resource.deleteResource(userDetailId, successorId, tokenHolder)
    }

    /**
     * Performs query assistance/query validation.
     *
     * @param query     to be assisted
     * @param caret     position
     * @param partial   to be included in generated completions
     * @return assist
     */
    fun queryAssist(query: String? = null, caret: Int? = query?.length ?: 0, partial: FieldPartial<QueryAssist>? = null): QueryAssistJSON {
        return resource.queryAssist(query, caret, partial, tokenHolder)
    }

    /**
     * Revokes the user details with the given id.
     */
    fun revoke(userDetailId: String) {
        // Posts to the revoke sub-path of this id with an empty JSON string as body.
        val request = resource.id(userDetailId).path("revoke")
        request.requestJSON().authenticate(tokenHolder).post(Entity.json(""), String::class.java)
    }

    /**
     * Restful page of user details.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<DetailsJSON>() {

        /**
         * Hub sends the list under "userdetails"; field access binds it straight to this private
         * field.
         */
        @XmlElement(name = "userdetails")
        private var userdetailList: List<DetailsJSON>? = null

        /**
         * Never null: an absent list in the response reads as empty.
         */
        val userdetails: List<DetailsJSON>
            get() = userdetailList ?: emptyList()

        /**
         * Same empty fallback as userdetails, so BasePage callers never see null.
         */
        override fun getItems(): List<DetailsJSON> {
            return userdetailList ?: emptyList()
        }
    }

    companion object {

        /**
         * Static so Java callers can call UserDetailClient.filter() directly.
         */
        @JvmStatic
        @Deprecated("Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
        fun filter(): Filter {
            return Filter()
        }
    }

}
