/*
 * Holds a user's group ids, team ids and project-role pairs as sorted arrays, so two handlers with
 * the same memberships compare and hash equal whatever order the ids arrived in. The secondary
 * constructors read these ids from a User and treat null collections as empty; one of them passes
 * each id through a single StringInterner. Later, intern overwrites the stored ids in place with
 * values from the separate per-kind interners in PermissionCacheInterners.
 */
package jetbrains.jetpass.dao.api.permissionCache

import java.util.Objects

import jetbrains.jetpass.api.authority.User

class Handler(
        groups: List<String>,
        projectTeams: List<String>,
        projectRoles: List<Pair<String, String>> //projectUUID -> roleUUID
) {
    constructor(user: User) : this(
            groups = user.groups?.map { it.id }.orEmpty(),
            projectTeams = user.teams?.map { it.id }.orEmpty(),
            projectRoles = user.projectRoles?.map { it.project.id to it.role.id }.orEmpty()
    )

    constructor(user: User, interner: StringInterner) : this(
            groups = user.groups?.map { interner.intern(it.id) }.orEmpty(),
            projectTeams = user.teams?.map { interner.intern(it.id) }.orEmpty(),
            projectRoles = user.projectRoles?.map { interner.intern(it.project.id) to interner.intern(it.role.id) }.orEmpty()
    )

    /**
     * The arrays are overwritten slot by slot and are not re-sorted afterwards.
     */
    fun intern(interners: PermissionCacheInterners) {
        for (i in groups.indices) groups[i] = interners.group.intern(groups[i])
        for (i in projectTeams.indices) projectTeams[i] = interners.projectTeam.intern(projectTeams[i])
        for (i in projectRoles.indices) projectRoles[i] = projectRoles[i].run { interners.project.intern(first) to interners.role.intern(second) }
    }

    private val groups = groups.toTypedArray().unifyEmpty().also { it.sort() }
    private val projectTeams = projectTeams.toTypedArray().unifyEmpty().also { it.sort() }
    /**
     * Pairs sort by project id, then by role id: (p2,r1),(p1,r2),(p1,r1) becomes
     * (p1,r1),(p1,r2),(p2,r1).
     */
    private val projectRoles = projectRoles.toTypedArray().unifyEmpty().also { it.sortWith(Comparator { projRole1, projRole2 ->
        var comparison = projRole1.first.compareTo(projRole2.first)
        if (comparison == 0) {
            comparison = projRole1.second.compareTo(projRole2.second)
        }
        comparison
    })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Handler) return false
        // Duplicates are kept, so groups [a,a] and [a] give unequal handlers.
        if (!groups.contentEquals(other.groups)) return false
        if (!projectTeams.contentEquals(other.projectTeams)) return false
        if (!projectRoles.contentEquals(other.projectRoles)) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(
            groups.contentHashCode(), projectTeams.contentHashCode(), projectRoles.contentHashCode())
}

/**
 * reified lets emptyArray build an array of the element type when the input is empty.
 */
private inline fun <reified T> Array<T>.unifyEmpty(): Array<T> = if (isEmpty()) emptyArray() else this
