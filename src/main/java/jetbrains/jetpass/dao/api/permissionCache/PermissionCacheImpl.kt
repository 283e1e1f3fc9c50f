/*
 * Caches computed permission data for users, groups and project teams and answers permission
 * checks from it. A version counter marks the cache stale. A query either accepts any cached data
 * or demands data at the current version, computing it on demand through getOrCalculate. That
 * method builds a principal's data from its groups' and teams' cached entries plus its own project
 * roles. init rebuilds the group and team maps for one version and swaps them in only if setDirty
 * was not called meanwhile, then notifies listeners.
 */
package jetbrains.jetpass.dao.api.permissionCache

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.concurrent.write

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.authority.AuthorityHolder
import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.security.Resource
import jetbrains.jetpass.dao.api.DAO
import jetbrains.jetpass.dao.api.ServiceDAO
import jetbrains.jetpass.dao.api.authority.ProjectTeamDAO
import jetbrains.jetpass.dao.api.authority.UserDAO
import jetbrains.jetpass.dao.api.authority.UserGroupDAO
import jetbrains.jetpass.dao.api.permissionCache.data.PermissionDataBuilder
import jetbrains.jetpass.dao.api.security.PermissionDAO
import jetbrains.jetpass.dao.api.security.ProjectDAO
import jetbrains.jetpass.dao.api.security.ResourceDAO

import mu.KLogging

/**
 * Both privilegedRunner and allowedPermissionFilterFactory may be null: without a runner code runs
 * directly, and without a factory every permission is allowed.
 */
open class PermissionCacheImpl(private val userDAO: UserDAO,
                               internal val groupDAO: UserGroupDAO,
                               internal val projectTeamDAO: ProjectTeamDAO,
                               private val serviceDAO: ServiceDAO,
                               private val projectDAO: ProjectDAO,
                               private val resourceDAO: ResourceDAO,
                               private val permissionDAO: PermissionDAO,
                               private val privilegedRunner: PrivilegedRunner?,
                               internal val allowedPermissionFilterFactory: AllowedPermissionFilter.Factory?) : PermissionCache {
    internal val interners = PermissionCacheInterners()
    internal val projectIDComparator = ProjectIDComparator()
    /**
     * Registers the global project with the comparator on first use and keeps the id it returns,
     * so the DAO is read only when a query or calculation first needs it.
     */
    internal val globalProjectUUID by lazy { projectIDComparator.addProject(projectDAO.global) }

    /**
     * Lazy because it needs globalProjectUUID and the root user group, both read from DAOs.
     */
    private val permissionCalculator by lazy {
        PermissionCalculator(
                globalProjectUUID, groupDAO.rootUserGroup, projectIDComparator, interners)
    }

    /**
     * Raised only by setDirty under the write lock; queries and init compare cached data against
     * it to decide what is stale.
     */
    @Volatile
    final override var version = 0L
        private set

    /**
     * Maps a user UUID to the Handler used as key in userPermissions; invalidateUserHandle removes
     * entries, and init reads it to decide which user entries survive a rebuild.
     */
    @Volatile
    internal var userHandles = ConcurrentHashMap<String, Handler>()

    /**
     * These three maps are replaced wholesale by init, hence volatile; a calculation already
     * running keeps using whichever map it read.
     */
    @Volatile
    internal var userPermissions = ConcurrentHashMap<Handler, DataEntry>()
    @Volatile
    internal var groupPermissions = ConcurrentHashMap<String, DataEntry>()
    @Volatile
    internal var projectTeamPermissions = ConcurrentHashMap<String, DataEntry>()

    /**
     * setDirty takes the write lock and init swaps maps under the read lock, so the version cannot
     * change between init's last staleness check and the swap.
     */
    internal val lock = ReentrantReadWriteLock()

    /**
     * Notified in insertion order after each init that completes.
     */
    val listeners = ArrayList<PermissionCacheListener>()

    /**
     * User entries are keyed by Handler rather than UUID, so the handle is resolved first.
     */
    override fun user(userUUID: String, acceptDirty: Boolean): PermissionQuery =
            query(userPermissions, getUserHandle(userUUID), userUUID, userDAO, acceptDirty)

    override fun group(userGroupUUID: String, acceptDirty: Boolean): PermissionQuery =
            query(groupPermissions, userGroupUUID, userGroupUUID, groupDAO, acceptDirty)

    override fun team(teamUUID: String, acceptDirty: Boolean): PermissionQuery =
            query(projectTeamPermissions, teamUUID, teamUUID, projectTeamDAO, acceptDirty)

    override fun service(serviceUUID: String, dirty: Boolean): PermissionQuery {
        return evalPrivileged {
            ServicePermissionQuery.create(serviceDAO, serviceUUID, projectDAO, permissionDAO)
        }
    }

    /**
     * The principal is loaded from its DAO before the cache is consulted, so an unknown UUID fails
     * even when data is cached. With acceptDirty, minVersion 0 lets any cached entry through;
     * otherwise it must reach the current version. Example: version 5 and an entry at version 3 is
     * recalculated when acceptDirty is false, but returned as is when it is true.
     */
    private fun <T : AuthorityHolder, K : Any> query(map: ConcurrentMap<K, DataEntry>,
                                                     key: K, principalUUID: String, dao: DAO<T>,
                                                     acceptDirty: Boolean): PermissionQuery = evalPrivileged {
        logger.debug { "Getting permissions for principal $principalUUID, accept dirty: $acceptDirty" }
        val curVersion = version
        val minVersion = if (acceptDirty) 0L else curVersion
        // With no factory, no permission is filtered out.
        val allowedPermissionFilter = allowedPermissionFilterFactory?.createFilter()
                ?: AllowedPermissionFilter.ALLOW_ALL
        // Assumes the returned entry has its data set.
        val data = map.getOrCalculate(
                key, toPrincipal(dao, principalUUID), CalculationContext(minVersion, curVersion)).data!!
        AuthorityHolderPermissionQuery(data, globalProjectUUID, projectIDComparator, allowedPermissionFilter::isPermissionAllowed)
    }

    /**
     * A null permission or one with a null or empty id is always denied; a global permission
     * granted in the query's unrestricted view is allowed without looking at the project.
     */
    override fun hasPermission(query: PermissionQuery, permission: Permission?, project: Project?): Boolean {
        if (permission == null || permission.id.isNullOrEmpty()) {
            return false
        }

        val permissionQuery = query.withPermission(permission.id)

        if (hasGlobalPermission(permissionQuery, permission)) {
            return true
        }

        // Without a project, or with a query that gives no view of it, the check is made in the
        // global project.
        return if (project != null) {
            permissionQuery.toProject(project.id) ?: permissionQuery.toGlobalProject()
        } else {
            permissionQuery.toGlobalProject()
        }.canAccess()
    }

    /**
     * Same checks as the project variant, but the resource is reloaded through resourceDAO and
     * access is tested in its owning project; a null or unknown resource, or denial there, falls
     * back to the global project.
     */
    override fun hasPermission(query: PermissionQuery, permission: Permission?, resource: Resource?): Boolean {
        if (permission == null || permission.id.isNullOrEmpty()) {
            return false
        }

        val permissionQuery = query.withPermission(permission.id)
        if (hasGlobalPermission(permissionQuery, permission)) {
            return true
        }

        // The sequence holds at most one resource, so this is a null-safe lookup followed by one
        // project access check.
        if (resource?.let { sequenceOf(resourceDAO.get(it.id)) }
                ?.filterNotNull()
                ?.filter {
                    permissionQuery.toProject(it.project.id).canAccess()
                }?.any() == true) {
            return true
        }
        return permissionQuery.toGlobalProject().canAccess()
    }

    /**
     * Only permissions flagged global may be granted before narrowing to a project.
     */
    private fun hasGlobalPermission(permissionQuery: PermissionQuery, permission: Permission) : Boolean {
        return permission.isGlobal && permissionQuery.canAccess()
    }

    /**
     * Rebuilds group and team data for the version current at the start; the whole run is
     * abandoned if setDirty raises the version meanwhile.
     */
    override fun init(): Unit = evalPrivileged {
        val myVersion = version
        val globalTime = System.nanoTime().toDouble()
        logger.info { "Start recalculating permissions cache [$myVersion]" }
        val context = CalculationContext(myVersion, myVersion)
        try {
            // The CancellationException is caught below, so an outdated run only logs and leaves
            // the live maps untouched.
            val checkOutdated = {
                if (version > myVersion) {
                    throw CancellationException()
                }
                Unit
            }

            val newGroupPermissionsTemp = mutableMapOf<String, DataEntry>()
            val newProjectTeamPermissionsTemp = mutableMapOf<String, DataEntry>()
            val newUserPermissionsTemp = mutableMapOf<Handler, DataEntry>()

            // Reads through the live maps, so entries already at myVersion are reused and only
            // stale ones are recalculated; groups and teams the DAOs no longer return are left out
            // of the new maps.
            groupDAO.allItems.forEach {
                val key = it.id
                newGroupPermissionsTemp[key] = groupPermissions.getOrCalculate(key, it, context)
                checkOutdated()
            }
            projectTeamDAO.allItems.forEach {
                val key = it.id
                newProjectTeamPermissionsTemp[key] = projectTeamPermissions.getOrCalculate(key, it, context)
                checkOutdated()
            }

            // User entries are not recalculated here: the existing entry of each still-registered
            // handle is carried over, and entries whose handle was invalidated are dropped.
            userHandles.values.mapNotNull { userPermissions[it]?.run { Pair(it, this) } }
                    .forEach { newUserPermissionsTemp[it.first] = it.second }
            checkOutdated()

            val newGroupPermissions = ConcurrentHashMap(newGroupPermissionsTemp)
            checkOutdated()
            val newProjectTeamPermissions = ConcurrentHashMap(newProjectTeamPermissionsTemp)
            checkOutdated()
            val newUserPermissions = ConcurrentHashMap(newUserPermissionsTemp)
            checkOutdated()

            // The read lock excludes setDirty, so once this check passes the version stays at
            // myVersion until the swap is done.
            lock.read {
                checkOutdated()
                groupPermissions = newGroupPermissions
                projectTeamPermissions = newProjectTeamPermissions
                userPermissions = newUserPermissions
            }
            // globalTime is in nanoseconds, so dividing by 1e9 gives seconds: a 2,500,000,000 ns
            // run logs 2.5s.
            logger.info {
                "Finish recalculating permissions cache [$myVersion] in: " +
                        (System.nanoTime() - globalTime) / 1000000000 + "s" +
                        ", total user clusters: ${userPermissions.keys.size}"
            }
            fireCacheCalculated()
        } catch (e: CancellationException) {
            logger.info {
                "Interrupt permissions cache calculation [$myVersion] after: " +
                        (System.nanoTime() - globalTime) / 1000000000 + "s"
            }
        }
    }

    /**
     * Waits for any swap in init to finish; an init started earlier then sees the higher version
     * at its next check and cancels.
     */
    override fun setDirty() {
        lock.write {
            version++
        }
    }

    override fun addListener(listener: PermissionCacheListener) {
        listeners.add(listener)
    }

    /**
     * A null result from the runner, like a missing runner, makes the code run directly in the
     * caller.
     */
    private fun <T> evalPrivileged(privilegedCode: () -> T): T {
        if (privilegedRunner != null) {
            val privileged = privilegedRunner.eval(privilegedCode)
            if (privileged != null) {
                return privileged
            }
        }
        return privilegedCode()
    }

    internal fun fireCacheCalculated() {
        listeners.forEach { it.cacheCalculated(this) }
    }

    /**
     * The user's data stays in userPermissions until the next init, which drops it because no
     * handle points to it; the next query for the user builds a new handle.
     */
    override fun invalidateUserHandle(userUUID: String) {
        userHandles.remove(userUUID)
    }

    /**
     * Concurrent callers may each build a Handler, but putIfAbsent makes all of them use the one
     * stored first.
     */
    private fun getUserHandle(userUUID: String): Handler {
        return userHandles[userUUID] ?: evalPrivileged {
            val handler = Handler(toPrincipal(userDAO, userUUID))
            handler.intern(interners)
            handler
        }.run {
            userHandles.putIfAbsent(userUUID, this) ?: this
        }
    }

    /**
     * Returns the entry for key with data at least at context.minVersion. One thread at a time
     * computes an entry by winning a compare-and-set on versionInCalculation, while others wait in
     * awaitCalculation. A principal's data joins its groups' and teams' entries, calculated
     * recursively in the same context, with its own project roles.
     */
    internal fun <K : Any> ConcurrentMap<K, DataEntry>.getOrCalculate(key: K, principal: AuthorityHolder,
                                                                     context: CalculationContext): DataEntry {
        // putIfAbsent makes racing threads share a single DataEntry per key; a Handler key is
        // interned before it is stored.
        val entry = this[key] ?: run {
            if (key is Handler) {
                key.intern(interners)
            }
            DataEntry().let { putIfAbsent(key, it) ?: it }
        }
        require(context.minVersion >= 0 && context.curVersion >= context.minVersion)
        if (entry.version >= context.minVersion) {
            return entry
        }

        val updatedData = run updatedData@ {
            while (true) {
                val versionInCalculation = entry.versionInCalculation
                // A lower versionInCalculation means nobody is computing what is needed; otherwise
                // another thread already targets at least minVersion and this one waits. A failed
                // compare-and-set means another thread changed it first, so the loop reads it
                // again.
                if (versionInCalculation < context.minVersion) {
                    if (DataEntry.versionInCalculationUpdater.compareAndSet(entry, versionInCalculation, context.minVersion)) {
                        try {
                            val data = permissionCalculator.run {
                                // The builder is given curVersion; its result is accepted only if
                                // its version reaches minVersion.
                                val builder = PermissionDataBuilder(context.curVersion)
                                getGroups(principal).forEach {
                                    with(builder) {
                                        add(with(groupPermissions) {
                                            getOrCalculate(it.id, it, context).data!!
                                        })
                                    }
                                }
                                getProjectTeams(principal).forEach {
                                    with(builder) {
                                        add(with(projectTeamPermissions) {
                                            getOrCalculate(it.id, it, context).data!!
                                        })
                                    }
                                }
                                principal.projectRoles?.forEach {
                                    addProjectRole(builder, it)
                                }
                                builder.build()
                            }
                            if (data.version >= context.minVersion) {
                                return@updatedData data
                            } else {
                                throw IllegalStateException()
                            }
                        } catch (e: Throwable) {
                            // Resets only if no thread has since raised the target, then wakes
                            // threads waiting on this entry before the failure propagates.
                            if (DataEntry.versionInCalculationUpdater.compareAndSet(entry, context.minVersion, -1)) {
                                entry.lock.withLock {
                                    entry.updated.signalAll()
                                }
                            }
                            throw e
                        }
                    }
                } else {
                    entry.awaitCalculation(context)
                    return entry
                }
            }
            @Suppress("UNREACHABLE_CODE")
            throw IllegalStateException()
        }

        // Checked again under the entry lock so a slower thread cannot replace newer data with
        // older; waiters are signalled only when the data changes.
        if (updatedData.version > entry.version) {
            entry.lock.withLock {
                if (updatedData.version > entry.version) {
                    entry.data = updatedData
                    entry.updated.signalAll()
                }
            }
        }

        return entry
    }

    companion object : KLogging() {
        /**
         * Turns a missing principal into an IllegalStateException naming the UUID.
         */
        internal fun <T : IdItem> toPrincipal(dao: DAO<T>, principalUUID: String): T {
            return dao.get(principalUUID) ?: throw IllegalStateException("Unknown principal $principalUUID")
        }
    }
}
