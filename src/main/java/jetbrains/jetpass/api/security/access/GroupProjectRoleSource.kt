package jetbrains.jetpass.api.security.access

import jetbrains.jetpass.api.authority.UserGroup

/**
 * The role comes from a group the holder belongs to.
 */
interface GroupProjectRoleSource : ProjectRoleSource {
    /**
     * The group through which the holder gets the role.
     */
    val group: UserGroup?
}
