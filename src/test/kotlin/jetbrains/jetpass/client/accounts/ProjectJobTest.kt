/*
 * Works through projects together with their resources, teams, team users and groups, and project
 * roles. The fields are per instance, and JUnit by default makes a new instance for each test
 * method, so each test gets its own tag s in keys, names and logins. The first test covers
 * creating, paging, updating and archiving projects and their resource client. The second test
 * takes the team a new project reads back with, fills it with users, a group and a project role,
 * and also builds a team keyed by role through the project's teams client.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.TeamJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class ProjectJobTest {
    private val accounts = StandIn.accounts()
    private val projects = accounts.projectClient
    /**
     * This tag is part of every key, name and login, so filtering on s finds only this test's
     * records.
     */
    private val s = UUID.randomUUID().toString().take(8)
    /**
     * A partial reused for reads that check key, name and description.
     */
    private val full = Partial.project(Partial.Project.KEY, Partial.Project.NAME, Partial.Project.DESCRIPTION)

    @Test
    fun `projects are created, read, paged, updated and deleted, with their resources`() {
        // This creates keys A$s and B$s and names A $s and B $s.
        val (alpha, beta) = listOf("A", "B").map { projects.createProject(ProjectJSON().apply { key = "$it$s"; name = "$it $s"; description = "desc" }) }
        assertEquals("A$s", projects.getProject(alpha.id!!, full)?.key)
        // Sorting by name and skipping one drops "A $s", so the page holds only "B $s" while total
        // still counts both.
        val page = projects.getProjectPage(Filter().query(s).orderBy("name").skip(1).requestTotal(), full)
        assertEquals(2 to listOf("B $s"), page.total to page.projects.map { it.name })

        // Only the description and the archived flag are sent, so the key must survive.
        projects.updateProject(beta.id!!, ProjectJSON().apply { description = "changed"; setArchived(true) })
        assertEquals("B$s" to "changed", projects.getProject(beta.id!!, full)!!.let { it.key to it.description })
        // archived(false) now leaves out beta, so only alpha matches.
        assertEquals(listOf(alpha.id), projects.getProjectPage(ProjectClient.Filter().query(s).archived(false)).projects.map { it.id })

        // This resource client is bound to alpha.
        val resources = projects.getResourcesClient(alpha.id!!)
        val (web, api) = listOf("web", "api").map { resources.addResource(ResourceJSON().apply { key = "$it-$s"; name = it; homeUrl = "http://127.0.0.1/$it" }) }
        assertEquals("http://127.0.0.1/api", resources.getResource(api.id!!, Partial.resource(Partial.Resource.HOME_URL)).homeUrl)
        resources.removeResource(web.id!!)
        // After web is removed, only api is left on the project.
        assertEquals(listOf("api"), resources.getResourcePage(partial = Partial.resource(Partial.Resource.NAME)).resources.map { it.name })

        projects.deleteProject(alpha.id!!)
        // A deleted project reads as null.
        assertNull(projects.getProject(alpha.id!!))
    }

    @Test
    fun `a project's teams and the users, groups and roles of its team`() {
        val project = projects.createProject(ProjectJSON().apply { key = "T$s"; name = "T $s" })
        // The id of the project's team is read through a nested partial of project, then team,
        // then id.
        val teamId = projects.getProject(project.id!!, Partial.project(Partial.Project.TEAM(Partial.ProjectTeam.ID)))!!.team!!.id!!
        val role = accounts.roleClient.createRole(RoleJSON().apply { key = "dev-$s"; name = "Developer $s" })
        val (ann, bob) = listOf("ann-$s", "bob-$s").map { accounts.userClient.createUser(UserJSON().apply { login = it }) }
        val group = accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "devs-$s" })

        val roleTeams = projects.getTeamsClient(project.id!!)
        // The team is added through the project's teams client with a role and two users.
        roleTeams.addTeam(TeamJSON().apply { setRole(role); setUsers(listOf(ann, bob)) })
        // The role-based team is looked up by the role's id.
        val byRole = roleTeams.getTeam(role.id!!, Partial.team(Partial.Team.ROLE(Partial.Role.NAME), Partial.Team.USERS(Partial.User.LOGIN)))
        assertEquals("Developer $s" to listOf("ann-$s", "bob-$s"), byRole.role?.name to byRole.users!!.map { it.login })

        val teams = accounts.projectTeamClient
        teams.updateProjectTeam(teamId, ProjectTeamJSON().apply { name = "Team $s" })
        assertEquals("Team $s", teams.getProjectTeam(teamId, Partial.projectTeam(Partial.ProjectTeam.NAME))?.name)
        assertTrue(teams.getProjectTeamPage(Filter().topAll()).items.any { it.id == teamId })
        // Both users are added to the project team, then ann is removed again.
        listOf(ann, bob).forEach { teams.getUsersClient(teamId).addUser(it) }
        teams.getUsersClient(teamId).removeUser(ann.id!!)
        assertEquals(listOf("bob-$s"), teams.getUsersClient(teamId).getUserPage(partial = Partial.user(Partial.User.LOGIN)).items.map { it.login })
        teams.getGroupsClient(teamId).addGroup(group)
        // The assertion expects both ann and bob, although ann left the project team, together
        // with the group added to the project team.
        val whole = roleTeams.whole(Partial.team(Partial.Team.USERS(Partial.User.LOGIN), Partial.Team.GROUPS(Partial.UserGroup.NAME)))
        assertEquals(listOf("ann-$s", "bob-$s") to listOf("devs-$s"), whole.users!!.map { it.login } to whole.groups!!.map { it.name })
        assertEquals("devs-$s", teams.getGroupsClient(teamId).getGroup(group.id!!, Partial.userGroup(Partial.UserGroup.NAME)).name)
        // The grant pairs the role with this project on the team.
        val granted = teams.getProjectRolesClient(teamId).addProjectRole(ProjectRoleJSON().apply { this.role = role; this.project = project })
        assertEquals(role.id!!, teams.getProjectRolesClient(teamId).getProjectRole(granted.id!!, Partial.projectRole(Partial.ProjectRole.ROLE(Partial.Role.ID))).role?.id)
        // A random id that was never created reads as null.
        assertNull(teams.getProjectTeam(UUID.randomUUID().toString()))
    }
}
