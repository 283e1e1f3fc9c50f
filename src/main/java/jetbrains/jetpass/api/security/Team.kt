package jetbrains.jetpass.api.security

import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup

/**
 * The members of a project that hold one role there (kept for the deprecated team methods of
 * ProjectDAO).
 */
interface Team {
    /**
     * Every property is nullable, so check each one before use.
     */
    val role: Role?
    val users: Iterable<@JvmWildcard User>?
    val groups: Iterable<@JvmWildcard UserGroup>?
    val usersTotal: Int?
    val groupsTotal: Int?
}
