/*
 * Defines a predicate on permission UUIDs, a factory that creates one, and ALLOW_ALL, a shared
 * filter that accepts every permission.
 */
package jetbrains.jetpass.dao.api.permissionCache

interface AllowedPermissionFilter {
    fun isPermissionAllowed(permissionUUID: String): Boolean

    interface Factory {
        fun createFilter(): AllowedPermissionFilter
    }

    companion object {
        val ALLOW_ALL: AllowedPermissionFilter = object : AllowedPermissionFilter {
            override fun isPermissionAllowed(permissionUUID: String) = true
        }
    }
}
