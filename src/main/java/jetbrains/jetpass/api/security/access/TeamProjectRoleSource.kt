package jetbrains.jetpass.api.security.access

import jetbrains.jetpass.api.authority.ProjectTeam

/**
 * The role comes from a project team the holder belongs to.
 */
interface TeamProjectRoleSource : ProjectRoleSource {
    /**
     * The team through which the holder gets the role.
     */
    val team: ProjectTeam?
}
