/*
 * Answers permission questions for one authority holder from a PermissionData snapshot: whether it
 * has access globally or in a project, and which projects, roles and permissions it holds. Role,
 * permission and project filters from the PermissionQueryImpl base narrow each lookup, and
 * isPermissionAllowed hides rejected permissions. Private Unsafe helpers may return the snapshot's
 * own collections, so public methods sort them into new sets or wrap them as unmodifiable.
 */
package jetbrains.jetpass.dao.api.permissionCache

import java.util.Collections

import jetbrains.jetpass.dao.api.permissionCache.data.PermissionData

import kotlin.concurrent.read

class AuthorityHolderPermissionQuery(
        private val permissionData: PermissionData,
        globalProjectUUID: String,
        private val projectIDComparator: ProjectIDComparator,
        private val isPermissionAllowed: (String) -> Boolean
): PermissionQueryImpl(globalProjectUUID) {

    /**
     * Global access is enough. Otherwise the query's project must be among the accessible
     * projects, or, with no project set, at least one accessible project must exist.
     */
    override fun canAccess(): Boolean {
        if (!canAccessGlobal()) {
            projectUUID?.let {
                if (!getAccessibleProjectsUnsafe().contains(it)) return false
            } ?: run {
                if (getAccessibleProjectsUnsafe().isEmpty()) return false
            }
        }
        return true
    }

    /**
     * Checks in priority order. A role filter is decided by the global project's roles. Otherwise
     * a permission filter must be both allowed and global. With neither filter, any allowed global
     * permission grants access.
     */
    override fun canAccessGlobal(): Boolean {
        return rolesUUID?.let {
            permissionData.project2role.get(globalProjectUUID).contains(it)
        } ?: run {
            permissionUUID?.let {
                isPermissionAllowed(it) && permissionData.globalPermissions.contains(it)
            }
        } ?: run {
            permissionData.globalPermissions.any { isPermissionAllowed(it) }
        }
    }

    override fun getAccessibleProjects(): Set<String> {
        // Sorting runs under the comparator's read lock; the sorted sequence is lazy, so it is
        // collected there too.
        return getAccessibleProjectsUnsafe().asSequence()
                .let { projectIDComparator.lock.read { it.sortedWith(projectIDComparator).toSet() } }
    }

    override fun getAccessibleProjectsUnordered(): Set<String> {
        return Collections.unmodifiableSet(getAccessibleProjectsUnsafe())
    }

    /**
     * A role filter picks that role's projects. Failing that, a permission filter picks that
     * permission's projects, or none when the filter rejects it. With neither, every project key
     * of project2role is returned.
     */
    private fun getAccessibleProjectsUnsafe(): Set<String> {
        val filteredProjects = rolesUUID?.let {
            permissionData.role2project[it]
        } ?: run {
            permissionUUID?.let { if (isPermissionAllowed(it)) permissionData.permission2project[it] else emptySet<String>() }
        }
        return filteredProjects ?: permissionData.project2role.keys
    }

    override fun getGrantedRoles(): Set<String> {
        return getGrantedRolesUnsafe().sorted().toSet()
    }

    override fun getGrantedRolesUnordered(): Set<String> {
        return Collections.unmodifiableSet(getGrantedRolesUnsafe())
    }

    /**
     * With a project, this is the union of its roles and the global project's roles; without one,
     * every role in role2project.
     */
    private fun getGrantedRolesUnsafe(): Set<String> {
        return projectUUID?.let {
            permissionData.project2role.get(it) + permissionData.project2role.get(globalProjectUUID)
        } ?: permissionData.role2project.keys
    }

    override fun getGrantedPermissions(): Set<String> {
        return getGrantedPermissionsUnsafe()
                .filter { isPermissionAllowed(it) }
                .sorted()
                .toSet()
    }

    override fun getGrantedPermissionsUnordered(): Set<String> {
        return if (isPermissionAllowed == AllowedPermissionFilter.ALLOW_ALL)
            Collections.unmodifiableSet(getGrantedPermissionsUnsafe())
        else getGrantedPermissionsUnsafe().filterTo(HashSet(), { isPermissionAllowed(it) })
    }

    /**
     * With a project, this is the global permissions plus each permission whose project set
     * contains it: P mapped to {A, B} is included for A but not for C.
     */
    private fun getGrantedPermissionsUnsafe(): Set<String> {
        return projectUUID?.let { projectUUID ->
            HashSet<String>().also {
                it += permissionData.globalPermissions
                for ((permissionUUID, projectUUIDs) in permissionData.permission2project) {
                    if (projectUUID in projectUUIDs) it += permissionUUID
                }
            }
        } ?: permissionData.permission2project.keys
    }

    override fun clone() = AuthorityHolderPermissionQuery(
            permissionData,
            globalProjectUUID,
            projectIDComparator,
            isPermissionAllowed
    ).copy(this)

    /**
     * Only another query of this class can be contained, and only the PermissionData snapshots are
     * compared.
     */
    override fun contains(that: PermissionQuery): Boolean = (that as? AuthorityHolderPermissionQuery)?.let {
        permissionData.contains(it.permissionData)
    } ?: false
}
