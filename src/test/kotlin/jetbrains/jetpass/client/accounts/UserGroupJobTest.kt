/*
 * Tests the user group client against StandIn.accounts(). The first test covers a group's own
 * lifecycle: create, look up by id and by name, page with a total, partial update and delete. The
 * second test builds a parent group and works through its nested clients for subgroups, member
 * users and project roles. It checks each link from both ends, for example removing the group from
 * a user's side empties the group's member page. Every name carries a random suffix, so queries on
 * it see only this run's groups.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.OwnProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.util.UUID

class UserGroupJobTest {
    private val accounts = StandIn.accounts()
    private val groups = accounts.userGroupClient
    /**
     * The random suffix keeps group, user, role and project names unique per test instance, so
     * name lookups and queries on it are not confused by data from other runs.
     */
    private val s = UUID.randomUUID().toString().take(8)
    /**
     * The partial asks for id, name and description; reads that pass it can compare those fields,
     * while reads without it are only checked for presence or absence.
     */
    private val names = Partial.userGroup(Partial.UserGroup.ID, Partial.UserGroup.NAME, Partial.UserGroup.DESCRIPTION)

    /**
     * Each group gets the description "about <name>", which later assertions use to prove that the
     * right group was read.
     */
    private fun newGroup(name: String) = groups.createUserGroup(UserGroupJSON().apply { this.name = name; description = "about $name" })

    @Test
    fun `groups are created, looked up, paged, updated and deleted`() {
        val (devs, ops) = listOf("devs-$s", "ops-$s").map { newGroup(it) }
        assertEquals("about devs-$s", groups.getUserGroup(devs.id!!, names)?.description)
        assertEquals(ops.id!!, groups.getUserGroupByName("ops-$s")?.id)

        // The query on the suffix matches both groups. Ordered by name with top(1), the page holds
        // only devs ("d" sorts before "o"), while requestTotal still reports 2, counting all
        // matches rather than the page.
        val page = groups.getUserGroupPage(Filter().query(s).orderBy("name").top(1).requestTotal(), names)
        assertEquals(2, page.total)
        assertEquals(listOf("devs-$s"), page.items.map { it.name })

        groups.updateUserGroup(ops.id!!, UserGroupJSON().apply { description = "on call" })
        assertEquals("ops-$s" to "on call", groups.getUserGroup(ops.id!!, names)!!.let { it.name to it.description })

        // After deletion, lookups by id and by name both give null rather than throwing.
        groups.deleteUserGroup(devs.id!!, null)
        assertNull(groups.getUserGroup(devs.id!!))
        assertNull(groups.getUserGroupByName("devs-$s"))
    }

    @Test
    fun `a group's subgroups, users and project roles`() {
        // The id is kept nullable and passed as it is to the nested clients; only the project role
        // assertions further down need it non-null.
        val parent = newGroup("parent-$s").id
        val subgroups = groups.getSubgroupsClient(parent)
        // addSubgroup takes the newly created group and returns it read with the names partial, so
        // left and right carry ids for the calls that follow.
        val (left, right) = listOf("left-$s", "right-$s").map { subgroups.addSubgroup(newGroup(it), names) }
        assertEquals(listOf("left-$s", "right-$s"), subgroups.getSubgroupPage(partial = names).items.map { it.name })
        subgroups.removeSubgroup(left.id!!)
        assertEquals("about right-$s", subgroups.getSubgroup(right.id!!, names).description)
        // After left is removed, the total counts only right; this page is asked for without a
        // partial.
        assertEquals(1, subgroups.getSubgroupPage(Filter().requestTotal()).total)

        val members = groups.getUsersClient(parent)
        val (ann, bob) = listOf("ann-$s", "bob-$s").map { accounts.userClient.createUser(UserJSON().apply { login = it }) }
        listOf(ann, bob).forEach { members.addUser(it) }
        members.removeUser(ann.id!!)
        assertEquals(listOf("bob-$s"), members.getUserPage(partial = Partial.user(Partial.User.LOGIN)).items.map { it.login })
        val bobsGroups = accounts.userClient.getGroupsClient(bob.id!!)
        assertEquals(listOf(parent), bobsGroups.getGroupPage().items.map { it.id })
        // Removing parent from bob's groups client also empties parent's member page, so
        // membership is one link seen from both the user and the group.
        bobsGroups.removeGroup(parent!!)
        assertEquals(0, members.getUserPage().items.size)

        val role = accounts.roleClient.createRole(RoleJSON().apply { key = "reviewer-$s"; name = "Reviewer $s" })
        val project = accounts.projectClient.createProject(ProjectJSON().apply { key = "P$s"; name = "Project $s" })
        val roles = groups.getProjectrolesClient(parent)
        // Granting a role in a project to the group returns the grant with an id, which the role
        // and sourced-role clients then look up.
        val granted = roles.addProjectRole(ProjectRoleJSON().apply { this.role = role; this.project = project })
        val read = roles.getProjectRole(granted.id!!, Partial.projectRole(Partial.ProjectRole.ROLE(Partial.Role.NAME), Partial.ProjectRole.PROJECT(Partial.Project.NAME)))
        assertEquals("Reviewer $s" to "Project $s", read.role?.name to read.project?.name)
        val sourced = groups.getSourcedProjectRolesClient(parent).getSourcedProjectRole(granted.id!!, Partial.sourcedProjectRole(Partial.SourcedProjectRole.SOURCES()))
        // A role granted directly to the group has exactly one source, and it is of the
        // OwnProjectRoleSourceJSON kind.
        assertEquals(listOf(OwnProjectRoleSourceJSON::class.java), sourced.sources!!.map { it.javaClass })
        roles.removeProjectRole(granted.id!!)
        assertEquals(0, roles.getProjectRolePage().items.size)
    }
}
