package jetbrains.jetpass.dao.api.permissionCache

/**
 * Is told each time the permission cache has been calculated anew.
 */
interface PermissionCacheListener {
    /**
     * Receives the cache that has just been calculated.
     */
    fun cacheCalculated(cache: PermissionCache)
}
