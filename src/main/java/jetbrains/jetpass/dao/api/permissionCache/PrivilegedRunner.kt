package jetbrains.jetpass.dao.api.permissionCache

/**
 * Runs the permission cache's reads with the rights they need; a null result means "not run",
 * and the cache then runs the code itself.
 */
interface PrivilegedRunner {
    /**
     * Code that itself returns null cannot be told apart from code that was not run.
     */
    fun <T> eval(code: () -> T): T?
}
