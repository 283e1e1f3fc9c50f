/*
 * Collects project-role and project-permission links into three string multimaps and a sorted set
 * of global permissions, then layers them over any added inherited PermissionData to produce a new
 * PermissionData. Callers add inherited data and links in any order before calling build;
 * buildPermissionData runs that sequence on a fresh builder. The built version is the lowest of
 * the starting version and every inherited version.
 */
package jetbrains.jetpass.dao.api.permissionCache.data

import java.util.TreeSet

class PermissionDataBuilder(var version: Long) {
    val inheritedData: MutableList<PermissionData> = ArrayList()
    val role2project = HashMap<String, MutableSet<String>>()
    val permission2project = HashMap<String, MutableSet<String>>()
    val project2role = HashMap<String, MutableSet<String>>()
    val globalPermissions: TreeSet<String> = sortedSetOf<String>()
    fun add(other: PermissionData) {
        inheritedData.add(other)
        // Keeps the minimum: starting at 5 and adding data of versions 3 then 7 leaves 3.
        if (version > other.version) {
            version = other.version
        }
    }

    fun addProjectRole(projectUUID: String, roleUUID: String) {
        put(role2project, roleUUID, projectUUID)
        put(project2role, projectUUID, roleUUID)
    }

    fun addProjectPermission(projectUUID: String, permissionUUID: String, isGlobal: Boolean) {
        put(permission2project, permissionUUID, projectUUID)
        if (isGlobal)
            globalPermissions.add(permissionUUID)
    }

    fun build(): PermissionData {
        val inherited = inheritedData.asSequence()
        return PermissionData(
            version,
            UnionMultiMap(inherited.map { it.role2project }, role2project).orEmpty(),
            UnionMultiMap(inherited.map { it.permission2project }, permission2project).orEmpty(),
            UnionMultiMap(inherited.map { it.project2role }, project2role).orEmpty(),
            UnionSet(
                (inherited.flatMap { it.globalPermissions.sets } + sequenceOf(globalPermissions))
                    .filter { it.isNotEmpty() }
                    .toList()
                    .asSequence()
            )
        )
    }

    private fun put(map: MutableMap<String, MutableSet<String>>, key: String, value: String) {
        // Creates and stores an empty set the first time a key appears; repeated values for one
        // key collapse in the set.
        val set = map[key] ?: run {
            val answer = HashSet<String>()
            map[key] = answer
            answer
        }
        set.add(value)
    }
}

inline fun buildPermissionData(version: Long, init: PermissionDataBuilder.() -> Unit): PermissionData {
    val builder = PermissionDataBuilder(version)
    builder.init()
    return builder.build()
}
