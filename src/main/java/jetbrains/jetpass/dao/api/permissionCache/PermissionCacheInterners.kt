/*
 * Keeps one StringInterner per kind of id, so groups, teams, projects, roles and permissions are
 * interned separately.
 */
package jetbrains.jetpass.dao.api.permissionCache

class PermissionCacheInterners {
    val group = StringInterner()
    val projectTeam = StringInterner()
    val project = StringInterner()
    val role = StringInterner()
    val permission = StringInterner()
}
