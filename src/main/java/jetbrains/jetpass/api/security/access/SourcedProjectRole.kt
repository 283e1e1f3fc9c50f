package jetbrains.jetpass.api.security.access

import jetbrains.jetpass.api.security.ProjectRole

/**
 * A project role of a holder together with the sources it is granted through.
 */
interface SourcedProjectRole : ProjectRole {
    /**
     * One role may reach the holder through several sources at once.
     */
    val sources: List<@JvmWildcard ProjectRoleSource>?
}
