/*
 * Adapts a remote dashboard client to the dashboard DAO interface, turning each DAO operation into
 * a client request. The base remote DAO drives paging, single fetches, creation, updates and
 * deletion through the overridden hooks, and each hook passes the request and its field partial
 * straight to the client. Permission edits and reordering call the client, rethrow any web error
 * through wrapClientException, and run remoteAPI.syncNow only after the request returns normally.
 * Domain objects become DTOs through DashboardJSON.wrap or the private permission converter.
 */
package jetbrains.jetpass.dao.remote.api.dashboard

import javax.ws.rs.ForbiddenException
import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.dashboard.Dashboard
import jetbrains.jetpass.api.dashboard.DashboardPermission
import jetbrains.jetpass.api.dashboard.ProjectTeamDashboardPermission
import jetbrains.jetpass.api.dashboard.UserDashboardPermission
import jetbrains.jetpass.api.dashboard.UserGroupDashboardPermission
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.DashboardClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.dashboard.DashboardDAO
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.rest.dto.DashboardJSON
import jetbrains.jetpass.rest.dto.DashboardPermissionJSON
import jetbrains.jetpass.rest.dto.ProjectTeamDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupDashboardPermissionJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The superclass receives a default partial that selects only the id and aliases fields.
 */
class RemoteDashboardDAO(val client: DashboardClient) : RemoteMutableDAO<Dashboard, DashboardJSON, Partial.Dashboard>(Partial.dashboard(
    Partial.Dashboard.ID, Partial.Dashboard.ALIASES()
) as FieldPartial<Partial.Dashboard>), DashboardDAO {
  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Dashboard>): Page<DashboardJSON> {
    return client.getDashboardPage(filter, partial)
  }

  override fun fetchItem(id: String, partial: FieldPartial<Partial.Dashboard>): DashboardJSON? {
    return client.getDashboard(id, partial)
  }

  /**
   * Builds a single-field partial, so a caller can request exactly one named dashboard field.
   */
  override fun createPartial(fieldName: String): FieldPartial<Partial.Dashboard> {
    return Partial.dashboard(Partial.Dashboard(fieldName)) as FieldPartial<Partial.Dashboard>
  }

  override fun doCreate(json: DashboardJSON, partial: FieldPartial<Partial.Dashboard>): DashboardJSON {
    return client.createDashboard(json, partial)
  }

  override fun doUpdate(id: String, change: DashboardJSON) {
    client.updateDashboard(id, change)
  }

  override fun doDelete(id: String, successor: String?) {
    client.deleteDashboard(id, successor)
  }

  /**
   * The dashboard id is passed to getNotNull before the request, and the permission is converted
   * to its JSON form before the client is reached, so an unsupported permission type fails without
   * any network call.
   */
  override fun addPermission(dashboard: Dashboard, permission: DashboardPermission): DashboardPermission {
    val dashboardId = dashboard.id
    getNotNull(dashboardId)
    val permissionJSON = permission.toJSON()
    val json = try {
      client.getPermissionClient(dashboardId).let {
        it.addPermission(permissionJSON)
      }
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, dashboardId)
    }
    // Sync runs only after a successful add; a wrapped client error leaves this method before it
    // is reached.
    remoteAPI.syncNow()
    return json
  }

  override fun removePermission(dashboard: Dashboard, permission: DashboardPermission) {
    val dashboardId = dashboard.id
    getNotNull(dashboardId)
    try {
      client.getPermissionClient(dashboardId).let {
        // Only the permission id is sent; the rest of the permission object is not used.
        it.removePermission(permission.id)
      }
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, dashboardId)
    }
    remoteAPI.syncNow()
  }

  override fun updatePermission(dashboard: Dashboard, permission: DashboardPermission, patch: DashboardPermission) {
    val dashboardId = dashboard.id
    getNotNull(dashboardId)
    val permissionJSON = patch.toJSON()
    try {
      client.getPermissionClient(dashboardId).let {
        // The target is chosen by the existing permission's id, while the request body comes from
        // the converted patch.
        it.updatePermission(permission.id, permissionJSON)
      }
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, dashboardId)
    }
    remoteAPI.syncNow()
  }

  override fun getGuestDashboard(): Dashboard? {
    // Asks the client for only the id field, then resolves the full dashboard through getNotNull;
    // a null reply from the client gives null.
    val guestDashboard = client.getGuestDashboard(Partial.dashboard(Partial.Dashboard.ID) as FieldPartial<Partial.Dashboard>)
    return guestDashboard?.let { getNotNull(it.id) }
  }

  override fun orderDashboards(dashboards: Iterable<Dashboard>) {
    try {
      // The list keeps the iteration order of the argument, which is the order sent to the server.
      // Errors are wrapped with a null id because no single dashboard is involved.
      client.orderDashboards(dashboards.map { DashboardJSON.wrap(it) }.toMutableList())
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, null)
    }
    remoteAPI.syncNow()
  }

  /**
   * An object that is already a DashboardPermissionJSON is returned unchanged. Otherwise the user,
   * user-group and project-team kinds are wrapped in their matching DTO, and any other type throws
   * IllegalArgumentException.
   */
  private fun DashboardPermission.toJSON(): DashboardPermissionJSON = when (this) {
    is DashboardPermissionJSON -> this
    is UserDashboardPermission -> UserDashboardPermissionJSON(this)
    is UserGroupDashboardPermission -> UserGroupDashboardPermissionJSON(this)
    is ProjectTeamDashboardPermission -> ProjectTeamDashboardPermissionJSON(this)
    else -> throw IllegalArgumentException("Unknown dashboard permission type ${javaClass.name}")
  }

  override fun toJSON(item: Dashboard): DashboardJSON = DashboardJSON.wrap(item)

  /**
   * Creates a DTO that carries only the given id.
   */
  override fun newJSON(id: String): DashboardJSON = DashboardJSON().apply {
    this.id = id
  }

  /**
   * A ForbiddenException from the base fetch is logged as a warning and replaced by an empty page,
   * so the caller gets no results instead of an error. Other exceptions pass through.
   */
  override fun fetchPageSafe(filter: BaseFilter<*>, partial: FieldPartial<Partial.Dashboard>, skip: Int, top: Int): Page<DashboardJSON> = try {
    super.fetchPageSafe(filter, partial, skip, top)
  } catch (ex: ForbiddenException) {
    logger.warn(ex) { "Can't get dashboards. Most likely the Hub client is connected to an older external Hub version that doesn't support services as authorities during dashboards fetch" }
    RemoteDAO.EmptyPage()
  }
}
