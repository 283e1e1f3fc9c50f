/*
 * Builds one principal's PermissionData by merging what it inherits from groups and project teams,
 * supplied through caller callbacks, with the permissions of its own project roles. getGroups and
 * getProjectTeams pick the inherited holders by principal type. addProjectRole interns the
 * project, role and permission ids and records the project's name in the shared
 * ProjectIDComparator. A failure in one role is logged, and the remaining roles still build.
 */
package jetbrains.jetpass.dao.api.permissionCache

import jetbrains.jetpass.api.authority.AuthorityHolder
import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.dao.api.permissionCache.data.PermissionData
import jetbrains.jetpass.dao.api.permissionCache.data.PermissionDataBuilder
import mu.KLogging

class PermissionCalculator(
    private val globalProjectUUID: String,
    private val allUsersGroup: UserGroup,
    private val projectIDComparator: ProjectIDComparator,
    private val interners: PermissionCacheInterners
) {
    companion object : KLogging()

    /**
     * A group inherits only from its parent and a team from nothing; any other holder type throws.
     */
    internal fun getGroups(holder: AuthorityHolder): Sequence<UserGroup> =
        when (holder) {
            is UserGroup -> holder.getParent()?.let { sequenceOf(it) } ?: emptySequence()
            is User -> holder.groups?.asSequence()?.atLeast { allUsersGroup } ?: sequenceOf(allUsersGroup)
            is ProjectTeam -> emptySequence()
            else -> throw IllegalArgumentException("Unknown principal type")
        }

    internal fun getProjectTeams(holder: AuthorityHolder): Sequence<ProjectTeam> =
        when (holder) {
            is UserGroup -> holder.teams?.asSequence() ?: emptySequence()
            is User -> holder.teams?.asSequence() ?: emptySequence()
            is ProjectTeam -> emptySequence()
            else -> throw IllegalArgumentException("Unknown principal type")
        }

    /**
     * Group and team data come from callbacks and are passed to the builder unchanged.
     */
    fun calculate(principal: AuthorityHolder, version: Long,
                  getGroupData: (UserGroup) -> PermissionData,
                  getProjectTeamData: (ProjectTeam) -> PermissionData): PermissionData {
        // Input is added in a fixed order: groups, then teams, then the principal's own roles.
        val builder = PermissionDataBuilder(version)
        for (group in getGroups(principal)) {
            builder.add(getGroupData(group))
        }
        for (team in getProjectTeams(principal)) {
            builder.add(getProjectTeamData(team))
        }
        principal.projectRoles?.forEach { addProjectRole(builder, it) }
        return builder.build()
    }

    internal fun addProjectRole(builder: PermissionDataBuilder, projectRole: ProjectRole) {
        val role = projectRole.role
        val project = projectRole.project
        try {
            val projectUUID = interners.project.intern(project.id)
            val roleUUID = interners.role.intern(role.id)
            builder.addProjectRole(projectUUID, roleUUID)
            // Every permission of a role on the global project is passed as global whatever its
            // own flag, e.g. a permission whose isGlobal() is false still goes in with true.
            val projectIsGlobal = globalProjectUUID == projectUUID
            // Records the project's name, lowercased by the comparator, so project ids can later
            // be ordered by name.
            projectIDComparator.addProject(projectUUID, project.name)
            // Null permissions are logged once per role and then skipped; they do not abort the
            // role.
            if (role.permissions.any { it == null })
                logger.error { "Role ${role.name} has null permissions: [${role.permissions.joinToString()}]" }
            for (permission in role.permissions.filterNotNull()) {
                builder.addProjectPermission(projectUUID,
                    interners.permission.intern(permission.id),
                    projectIsGlobal || permission.isGlobal())
            }
        } catch (e: Exception) {
            // Any exception ends this role only: entries already added to the builder stay, and
            // calculate goes on with the next role. The message uses null-safe getters, so a
            // missing project, role or owner does not throw here.
            logger.error(e) {
                """
                Failed to add project role to permission cache.
                Project role: ${projectRole.getId()}
                Project: ${projectRole.getProject()?.getId()}
                Role: ${projectRole.getRole()?.getId()}
                Owner: ${projectRole.getOwner()?.getId()}
                """.trimIndent()
            }
        }
    }

    // Yields the elements of the sequence, or the supplied element if the sequence is empty
    private fun <T : Any> Sequence<T>.atLeast(elementFunction: () -> T): Sequence<T> {
        // The source iterator is created in the seed function, so each new iteration restarts the
        // source. The seed yields the first element or the fallback, and the next function returns
        // null once the source is exhausted, which ends generateSequence.
        var iterator: Iterator<T>? = null
        return generateSequence({
            iterator = this@atLeast.iterator()
            iterator!!.let { iter -> if (iter.hasNext()) iter.next() else elementFunction() }
        }, { iterator!!.let { iter -> if (iter.hasNext()) iter.next() else null } }
        )
    }


}
