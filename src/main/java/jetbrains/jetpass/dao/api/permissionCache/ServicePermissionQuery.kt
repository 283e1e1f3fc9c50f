/*
 * Describes what a service, rather than a user, may do: create looks the service up and, when it
 * is trusted, grants it every project and every permission, otherwise nothing. The query methods
 * then return these fixed sets, with no roles at all, and every access check reduces to the
 * trusted flag.
 */
package jetbrains.jetpass.dao.api.permissionCache

import java.util.Collections
import jetbrains.jetpass.api.NamedItem
import jetbrains.jetpass.dao.api.ServiceDAO
import jetbrains.jetpass.dao.api.security.PermissionDAO
import jetbrains.jetpass.dao.api.security.ProjectDAO
import jetbrains.jetpass.sequence.Sequence

public class ServicePermissionQuery private constructor (globalProjectUUID : String,
                                                         private val trusted : Boolean,
                                                         private val accessibleProjects : Set<String>,
                                                         private val grantedPermissions : Set<String>)
  : PermissionQueryImpl(globalProjectUUID) {

  override fun getGrantedRoles() : Set<String> = emptySet()
  override fun getGrantedRolesUnordered() : Set<String> = emptySet()
  override fun getAccessibleProjects() : Set<String> = accessibleProjects
  override fun getAccessibleProjectsUnordered() : Set<String> = accessibleProjects
  override fun getGrantedPermissions() : Set<String> = grantedPermissions
  override fun getGrantedPermissionsUnordered(): Set<String> = grantedPermissions

  override fun canAccess(): Boolean = trusted
  override fun canAccessGlobal(): Boolean = trusted

  /**
   * The new instance shares the same sets as this one; create makes them unmodifiable or empty.
   */
  override fun clone(): PermissionQueryImpl {
    return ServicePermissionQuery(globalProjectUUID, trusted, accessibleProjects, grantedPermissions).copy(this)
  }

  /**
   * The argument is never read, so an untrusted service contains no other query, not even an empty
   * one.
   */
  override fun contains(that: PermissionQuery): Boolean {
    // a trusted service has all rights to all projects.
    return trusted
  }

  companion object {
    public fun create(serviceDAO : ServiceDAO,
                      serviceID : String,
                      projectDAO : ProjectDAO,
                      permissionDAO : PermissionDAO) : ServicePermissionQuery {
      val service = serviceDAO[serviceID]
      // An ID with no service fails here with a NullPointerException instead of giving an
      // untrusted query.
      val trusted = service!!.isTrusted

      return ServicePermissionQuery(
        projectDAO.getGlobal().id,
        trusted,
        if (trusted) Collections.unmodifiableSet<String>(projectDAO.getAllItems().toIds()) else emptySet<String>(),
        if (trusted) Collections.unmodifiableSet<String>(permissionDAO.getAllItems().toIds()) else emptySet<String>()
      )
    }

    /**
     * IDs come out in the order of the items' names, which the LinkedHashSet keeps; items named b
     * then a yield a's ID first.
     */
    private fun Sequence<NamedItem>.toIds() = sortedBy { it.name }.mapTo(LinkedHashSet<String>()) { it.id }
  }
}
