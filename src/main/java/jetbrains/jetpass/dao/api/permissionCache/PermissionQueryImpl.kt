/*
 * Keeps the query's filters in mutable fields and implements each narrowing call by changing this
 * object in place and returning it, so a chain of calls shares one instance.
 */
package jetbrains.jetpass.dao.api.permissionCache

abstract class PermissionQueryImpl(protected val globalProjectUUID: String) : PermissionQuery {
    protected var permissionUUID: String? = null
    protected var rolesUUID: String? = null
    protected var projectUUID: String? = null

    /**
     * Permission and role filters exclude each other: setting one clears the other, while the
     * project filter is kept.
     */
    override fun withPermission(permissionUUID: String): PermissionQueryImpl {
        this.permissionUUID = permissionUUID
        rolesUUID = null
        return this
    }

    override fun withRole(roleUUID: String): PermissionQueryImpl {
        permissionUUID = null
        rolesUUID = roleUUID
        return this
    }

    /**
     * Passing null resets the project filter to its initial unset value.
     */
    override fun toProject(projectUUID: String?): PermissionQueryImpl {
        this.projectUUID = projectUUID
        return this
    }

    override fun toGlobalProject(): PermissionQueryImpl {
        projectUUID = globalProjectUUID
        return this
    }
    /**
     * Overwrites all three filters with the source's values and returns this object.
     */
    protected fun copy (source: PermissionQueryImpl): PermissionQueryImpl {
        permissionUUID = source.permissionUUID
        rolesUUID = source.rolesUUID
        projectUUID = source.projectUUID
        return this
    }
}
