package jetbrains.jetpass.dao

import java.net.URI
import java.time.Duration
import java.util.UUID
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.dao.api.permissionCache.CalculationContext
import jetbrains.jetpass.dao.api.permissionCache.DataEntry
import jetbrains.jetpass.dao.remote.HubAPI
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Job 18: a role's permission in a project, as HubAPI's token service and permission cache answer it. */
class PermissionJobTest {
    private val accounts = StandIn.accounts()
    private val s = UUID.randomUUID().toString().take(8)

    @Test
    fun `a user holding a role with a permission in a project is allowed there and refused elsewhere`() {
        val deploy = accounts.permissionClient.createPermission(PermissionJSON().apply {
            key = "deploy-$s"; name = "Deploy $s"; setGlobal(false); service = ServiceJSON().apply { id = StandIn.SERVICE_ID }
        })
        val role = accounts.roleClient.createRole(RoleJSON().apply { key = "deployer-$s"; name = "Deployer $s" })
        accounts.roleClient.getPermissionsClient(role.id!!).addPermission(deploy)
        val (granted, other, third) = listOf("A", "B", "C").map { accounts.projectClient.createProject(ProjectJSON().apply { key = "$it$s"; name = "$it $s" }) }
        val user = accounts.userClient.createUser(UserJSON().apply { login = "dev-$s" })
        accounts.userClient.getProjectRolesClient(user.id!!).addProjectRole(ProjectRoleJSON().apply { this.role = role; project = granted })
        val token = "Bearer " + StandIn.server.issueToken(StandIn.SERVICE_ID, user.id, listOf(StandIn.SERVICE_ID), System.currentTimeMillis() + 600_000)

        val api = HubAPI.builder().service(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET).build(URI(StandIn.url))
        api.syncNow()
        val tokens = api.tokenService
        assertTrue(tokens.hasPermission(token, deploy.id!!, granted.id!!))
        assertFalse(tokens.hasPermission(token, deploy.id!!, other.id!!))
        assertFalse(tokens.hasPermission(null, deploy.id!!, granted.id!!), "the guest holds no role")
        assertFalse(tokens.hasPermission("Bearer not-a-token", deploy.id!!, granted.id!!))

        val cache = api.remoteAPI.permissionCache
        // Only the granted project counts as accessible, because at this point the user holds the
        // role in no other project.
        assertEquals(setOf(granted.id), cache.user(user.id!!).withPermission(deploy.id!!).getAccessibleProjects())
        assertEquals(setOf(deploy.id), cache.user(user.id!!).toProject(granted.id).getGrantedPermissions())
        // This form of hasPermission takes the user, permission and project items read from the
        // cache and the DAOs, not their ids.
        assertFalse(cache.hasPermission(cache.user(user.id!!), api.permissionDAO[deploy.id], api.projectDAO[other.id]))

        // a role granted later, through the DAO, is seen once synced
        api.userDAO.addRole(user.id!!, ProjectRoleJSON().apply { this.role = role; project = other })
        // No syncNow call comes between addRole and this check.
        assertTrue(tokens.hasPermission(token, deploy.id!!, other.id!!))

        // a role granted to a group reaches its members
        val group = accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "deployers-$s" })
        accounts.userGroupClient.getUsersClient(group.id!!).addUser(user)
        // Here the group, not the user, holds the role in the third project, so the permission can
        // reach the user only through its membership of the group.
        accounts.userGroupClient.getProjectrolesClient(group.id!!).addProjectRole(ProjectRoleJSON().apply { this.role = role; project = third })
        api.syncNow()
        assertTrue(tokens.hasPermission(token, deploy.id!!, third.id!!))
    }

    @Test
    fun `a waiter for a calculation whose claim was already released fails instead of waiting forever`() {
        // assertTimeoutPreemptively runs the block on another thread and abandons it after ten
        // seconds, so a waiter that never returns fails the test instead of blocking the run.
        assertTimeoutPreemptively(Duration.ofSeconds(10)) {
            assertThrows(IllegalStateException::class.java) { DataEntry().awaitCalculation(CalculationContext(1, 1)) }
        }
    }
}
