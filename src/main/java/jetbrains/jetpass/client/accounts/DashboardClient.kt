/*
 * Wraps the REST "dashboards" collection under a given root target. Each method builds a request
 * from the shared resource path, adds field-selection and, for lists, paging query parameters,
 * attaches the optional token holder and sends JSON, reading the reply into a DTO or a Page.
 * getPermissionClient hands out a nested client that works the same way on one dashboard's
 * "permissions" sub-path and reuses this client's token holder. Both Page classes are bound by
 * field, reading the reply's "items" array.
 */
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
import jetbrains.jetpass.rest.dto.DashboardJSON
import jetbrains.jetpass.rest.dto.DashboardPermissionJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * tokenHolder goes to the authenticate step of every request and is also passed on to each
 * permission client made from this one.
 */
class DashboardClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null)
{
    /**
     * Every request starts from this "dashboards" segment; WebTarget.path returns a new target, so
     * the root target is left unchanged.
     */
    val resource = rootResource.path("dashboards")

    /**
     * Posts the new dashboard to the collection and returns the server's copy, which by default
     * carries only the ID field chosen by partial.
     */
    fun createDashboard(newDashboard: DashboardJSON, partial: FieldPartial<Partial.Dashboard> = Partial.dashboard(Partial.Dashboard.ID)): DashboardJSON =
        resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(newDashboard), DashboardJSON::class.java)

    /**
     * The filter sets the paging parameters and also decides whether the field selection asks the
     * server for a total count.
     */
    fun getDashboardPage(filter: BaseFilter<*> = Filter(), partial: FieldPartial<Partial.Dashboard> = Partial.dashboard(Partial.Dashboard.ID)): Page =
        resource.pageParams(filter).fieldsParam(partial, filter.isTotalRequested).requestJSON().authenticate(tokenHolder).get(Page::class.java)

    fun getDashboard(dashboardId: String, partial: FieldPartial<Partial.Dashboard> = Partial.dashboard(Partial.Dashboard.ID)): DashboardJSON? =
        try {
            resource.id(dashboardId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(DashboardJSON::class.java)
        }
        catch (ex: WebApplicationException) {
            when (ex.response.status) {
                Response.Status.NOT_FOUND.statusCode -> null
                else -> throw ex
            }
        }

    /**
     * Looks up the dashboard whose id is the literal "guest", so it returns null when the server
     * has none.
     */
    fun getGuestDashboard(partial: FieldPartial<Partial.Dashboard> = Partial.dashboard(Partial.Dashboard.ID)) = getDashboard("guest", partial)

    /**
     * The patch is sent as a POST to the dashboard's own URL; the reply is read as a DashboardJSON
     * and then discarded.
     */
    fun updateDashboard(dashboardId: String, dashboardPatch: DashboardJSON) {
        resource.id(dashboardId).requestJSON().authenticate(tokenHolder).post(Entity.json(dashboardPatch), DashboardJSON::class.java)
    }

    fun deleteDashboard(dashboardId: String, successor: String? = null) {
        // successor is added as the "successor" query parameter of the delete request.
        resource.id(dashboardId).queryParamEscaped("successor", successor).requestJSON().authenticate(tokenHolder).delete(DashboardJSON::class.java)
    }

    fun orderDashboards(dashboards: MutableList<out DashboardJSON>) {
        val target = resource.path("order")
        // Posts the whole list to the "order" sub-path; the reply is read as plain text and
        // ignored.
        target.requestJSON().authenticate(tokenHolder).post(Entity.json(dashboards), String::class.java)
    }

    /**
     * FIELD access lets the JSON binding fill the private items field directly, with no setter.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<DashboardJSON>() {
        @XmlElement(name = "items")
        private var items: List<DashboardJSON>? = null

        /**
         * Gives an empty list instead of null when the reply had no items array.
         */
        override fun getItems(): List<DashboardJSON> = items ?: listOf()
    }

    /**
     * Each call builds a new client scoped to the one dashboard id.
     */
    fun getPermissionClient(dashboardId: String): DashboardPermissionClient {
        return DashboardPermissionClient(resource.id(dashboardId), this.tokenHolder)
    }

    class DashboardPermissionClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?)
    {
        val resource = idResource.path("permissions")

        /**
         * Same paging and total-count scheme as getDashboardPage, applied to this dashboard's
         * permissions.
         */
        fun getPermissionPage(filter: BaseFilter<*> = Filter(), partial: FieldPartial<Partial.DashboardPermission> = Partial.dashboardPermission(Partial.DashboardPermission.ID)): Page =
            resource.pageParams(filter).fieldsParam(partial, filter.isTotalRequested).requestJSON().authenticate(tokenHolder).get(Page::class.java)

        fun getPermission(id: String, partial: FieldPartial<Partial.DashboardPermission> = Partial.dashboardPermission(Partial.DashboardPermission.ID)): DashboardPermissionJSON? =
            resource.id(id).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(DashboardPermissionJSON::class.java)

        fun addPermission(newPermission: DashboardPermissionJSON, partial: FieldPartial<Partial.DashboardPermission> = Partial.dashboardPermission(Partial.DashboardPermission.ID)): DashboardPermissionJSON =
            resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(newPermission), DashboardPermissionJSON::class.java)

        fun removePermission(id: String) {
            resource.id(id).requestJSON().authenticate(tokenHolder).delete(DashboardPermissionJSON::class.java)
        }

        fun updatePermission(id: String, patch: DashboardPermissionJSON) {
            // Like updateDashboard, sends the patch by POST and discards the returned body.
            resource.id(id).requestJSON().authenticate(tokenHolder).post(Entity.json(patch), DashboardPermissionJSON::class.java)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<DashboardPermissionJSON>() {
            @XmlElement(name = "items")
            private var items: List<DashboardPermissionJSON>? = null

            override fun getItems(): List<DashboardPermissionJSON> = items ?: listOf()
        }
    }
}
