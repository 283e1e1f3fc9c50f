package jetbrains.jetpass.api.security.access

/**
 * The role is granted to the holder itself.
 */
interface OwnProjectRoleSource : ProjectRoleSource
