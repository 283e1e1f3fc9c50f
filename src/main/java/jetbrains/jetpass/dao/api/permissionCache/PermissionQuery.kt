/*
 * Describes a permission lookup that chained calls narrow to one permission or one role and to a
 * project or the global project, and that is then asked for accessible projects, granted roles or
 * permissions, or access checks.
 */
package jetbrains.jetpass.dao.api.permissionCache

interface PermissionQuery {
    fun getAccessibleProjects(): Set<String>
    fun getAccessibleProjectsUnordered(): Set<String>

    fun getGrantedRoles(): Set<String>
    fun getGrantedRolesUnordered(): Set<String>

    fun getGrantedPermissions(): Set<String>
    fun getGrantedPermissionsUnordered(): Set<String>

    fun canAccess(): Boolean
    fun canAccessGlobal(): Boolean

    operator fun contains(that: PermissionQuery): Boolean

    fun clone(): PermissionQuery

    fun withPermission(permissionUUID: String): PermissionQuery
    fun withRole(roleUUID: String): PermissionQuery

    fun toProject(projectUUID: String?): PermissionQuery
    fun toGlobalProject(): PermissionQuery
}
