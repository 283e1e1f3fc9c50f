/*
 * Extension functions let callers hand whole domain objects to DAO methods that take ids or
 * iterables. Each one takes the ids or wraps its varargs and forwards to a same-named receiver
 * method, except removeGroup on groups, which calls removeSubgroup. Project overloads go through
 * project.team first.
 */
package jetbrains.jetpass.dao.api.ext

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.authority.AuthorityHolder
import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.dao.api.MutableDAO
import jetbrains.jetpass.dao.api.authority.AuthorityHolderDAO
import jetbrains.jetpass.dao.api.authority.ProjectTeamDAO
import jetbrains.jetpass.dao.api.authority.UserDAO
import jetbrains.jetpass.dao.api.authority.UserGroupDAO

fun <I : IdItem> MutableDAO<I>.delete(item: I, successor: String? = null) {
    delete(item.id, successor)
}

/**
 * When delete is called with only an item, Kotlin picks this overload over the defaulted one
 * above, because it needs no default arguments.
 */
fun <I : IdItem> MutableDAO<I>.delete(item: I) {
    delete(item.id)
}

/**
 * The successor is given as an item and forwarded as its id.
 */
fun <I : IdItem> MutableDAO<I>.delete(item: I, successor: I) {
    delete(item.id, successor.id)
}

fun <I : IdItem> MutableDAO<I>.update(target: I, item: I) {
    update(target.id, item)
}

/**
 * The users array is wrapped with asIterable, and null is passed for every other argument of the
 * member merge.
 */
fun UserDAO.merge(vararg users: User): User =
        merge(users.asIterable(), null, null, null, null, null, null)

fun UserGroupDAO.addUser(group: UserGroup, user: User): User =
        addUser(group.id, user.id)

fun UserGroupDAO.removeUser(group: UserGroup, user: User) =
        removeUser(group.id, user.id)

fun UserGroupDAO.addSubgroup(parent: UserGroup, child: UserGroup): UserGroup =
        addSubgroup(parent.id, child.id)

fun UserGroupDAO.removeGroup(parent: UserGroup, child: UserGroup) =
        removeSubgroup(parent.id, child.id)

/**
 * Unlike the user merge, this one can return null.
 */
fun UserGroupDAO.merge(vararg groups: UserGroup): UserGroup? =
        merge(groups.asIterable(), null, null, null, null, null)

fun ProjectTeamDAO.includeUser(team: ProjectTeam, user: User): User =
        includeUser(team.id, user.id)

fun ProjectTeamDAO.removeUser(team: ProjectTeam, user: User) =
        removeUser(team.id, user.id)

fun ProjectTeamDAO.includeGroup(team: ProjectTeam, group: UserGroup): UserGroup =
        includeGroup(team.id, group.id)

/**
 * keepUsers is false unless the caller sets it.
 */
fun ProjectTeamDAO.removeGroup(team: ProjectTeam, group: UserGroup, keepUsers: Boolean = false) =
        removeGroup(team.id, group.id, keepUsers)

/**
 * The team object itself, not its id, goes to the iterable form of absorbGroups.
 */
fun ProjectTeamDAO.absorbGroups(team: ProjectTeam, absorbMembers: Boolean, vararg groups: UserGroup): ProjectTeam =
        absorbGroups(team, absorbMembers, groups.asIterable())

fun ProjectTeamDAO.includeUser(project: Project, user: User): User =
        includeUser(project.team, user)

fun ProjectTeamDAO.removeUser(project: Project, user: User) =
        removeUser(project.team, user)

fun ProjectTeamDAO.includeGroup(project: Project, group: UserGroup): UserGroup =
        includeGroup(project.team, group)

fun ProjectTeamDAO.removeGroup(project: Project, group: UserGroup) =
        removeGroup(project.team, group)

/**
 * This calls the iterable member directly with project.team and skips the vararg team overload.
 */
fun ProjectTeamDAO.absorbGroups(project: Project, absorbMembers: Boolean, vararg groups: UserGroup): ProjectTeam =
        absorbGroups(project.team, absorbMembers, groups.asIterable())

/**
 * The holder is reduced to its id, but the role object is passed whole, while removeRole below
 * sends only the role's id.
 */
fun <T : AuthorityHolder> AuthorityHolderDAO<T>.addRole(authorityHolder: T, projectRole: ProjectRole): ProjectRole =
        addRole(authorityHolder.id, projectRole)

fun <T : AuthorityHolder> AuthorityHolderDAO<T>.removeRole(authorityHolder: T, projectRole: ProjectRole) =
        removeRole(authorityHolder.id, projectRole.id)
