package jetbrains.jetpass.api.security.access

/**
 * Where a project role of a holder comes from: its own grant, a group or a project team.
 */
interface ProjectRoleSource
