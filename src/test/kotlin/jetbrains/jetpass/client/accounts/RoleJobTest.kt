/*
 * Tests the role client with its per-role permission client, then the standalone permission
 * client, project roles and the permission cache. A shared helper builds permissions tied to
 * StandIn.SERVICE_ID, and the tests expect that service to read back with the name Example
 * Service. Keys and names carry the per-instance tag s, so queries and name lookups find only this
 * test's records. The second test links a role that holds one permission to a user through a
 * project role, then expects the user's cached permissions to list that permission with that
 * project.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class RoleJobTest {
    private val accounts = StandIn.accounts()
    private val s = UUID.randomUUID().toString().take(8)

    /**
     * The name is "Can " plus the key: key read-x gives name Can read-x, which the lookup by name
     * below depends on.
     */
    private fun permission(key: String) = PermissionJSON().apply {
        this.key = key; name = "Can $key"; service = ServiceJSON().apply { id = StandIn.SERVICE_ID }
    }

    @Test
    fun `roles are created, looked up, paged, updated and deleted, with their permissions`() {
        val roles = accounts.roleClient
        val full = Partial.role(Partial.Role.KEY, Partial.Role.NAME, Partial.Role.DESCRIPTION)
        // This creates keys reader-$s and writer-$s and names "reader $s" and "writer $s".
        val (reader, writer) = listOf("reader", "writer").map { roles.createRole(RoleJSON().apply { key = "$it-$s"; name = "$it $s" }) }
        assertEquals("reader-$s", roles.getRole(reader.id!!, full)?.key)
        // The lookup goes by name, not by key.
        assertEquals(writer.id!!, roles.getRoleByName("writer $s")?.id)
        // Descending key order puts writer-$s before reader-$s, and total counts both.
        val page = roles.getRolePage(Filter().query(s).orderBy("key", SortOrder.DESCENDING).requestTotal(), full)
        assertEquals(2 to listOf("writer-$s", "reader-$s"), page.total to page.items.map { it.key })

        roles.updateRole(reader.id!!, RoleJSON().apply { description = "reads" })
        // Only description was sent, so the key must be unchanged.
        assertEquals("reader-$s" to "reads", roles.getRole(reader.id!!, full)!!.let { it.key to it.description })

        val granted = roles.getPermissionsClient(writer.id!!)
        // Each permission is first created through the permission client, and the result is then
        // attached to the writer role.
        val (read, write) = listOf("read-$s", "write-$s").map { granted.addPermission(accounts.permissionClient.createPermission(permission(it))) }
        granted.removePermission(read.id!!)
        // After read is removed, only write is left on the role.
        assertEquals(listOf("write-$s"), granted.getPermissionPage(partial = Partial.permission(Partial.Permission.KEY)).items.map { it.key })
        assertEquals("Can write-$s", granted.getPermission(write.id!!, Partial.permission(Partial.Permission.NAME)).name)

        roles.deleteRole(writer.id!!)
        assertNull(roles.getRole(writer.id!!))
    }

    @Test
    fun `permissions are managed on their own, and project roles read back`() {
        val permissions = accounts.permissionClient
        val full = Partial.permission(Partial.Permission.KEY, Partial.Permission.NAME, Partial.Permission.SERVICE(Partial.Service.NAME))
        val (view, edit) = listOf("view-$s", "edit-$s").map { permissions.createPermission(permission(it)) }
        assertEquals("Example Service", permissions.getPermission(view.id!!, full)?.service?.name)
        assertEquals(edit.id!!, permissions.getPermissionByName("Can edit-$s")?.id)
        // top(1) with requestTotal still gives a total of 2 for the two tagged permissions.
        assertEquals(2, permissions.getPermissionPage(Filter().query(s).top(1).requestTotal()).total)
        permissions.updatePermission(edit.id!!, PermissionJSON().apply { description = "edits" })
        assertEquals("edit-$s" to "edits", permissions.getPermission(edit.id!!, Partial.permission(Partial.Permission.KEY, Partial.Permission.DESCRIPTION))!!.let { it.key to it.description })
        // view is deleted here, so only edit can be attached to the role below.
        permissions.deletePermission(view.id!!)
        assertNull(permissions.getPermission(view.id!!))

        val role = accounts.roleClient.createRole(RoleJSON().apply { key = "owner-$s"; name = "Owner $s" })
        val project = accounts.projectClient.createProject(ProjectJSON().apply { key = "R$s"; name = "R $s" })
        val user = accounts.userClient.createUser(UserJSON().apply { login = "ann-$s" })
        accounts.roleClient.getPermissionsClient(role.id!!).addPermission(edit)
        // Giving the user the role on the project is what links the role's permission to the
        // project.
        val granted = accounts.userClient.getProjectRolesClient(user.id!!).addProjectRole(ProjectRoleJSON().apply { this.role = role; this.project = project })
        assertTrue(accounts.projectRoleClient.getProjectRolePage(Filter().topAll()).items.any { it.id == granted.id })
        // The cache is read for the user as principal. single() requires exactly one cached entry.
        val cached = permissions.cache(principal = user.id!!, partial = Partial.cachedPermission(Partial.CachedPermission.PERMISSION(Partial.Permission.KEY), Partial.CachedPermission.PROJECTS(Partial.Project.KEY))).single()
        assertEquals("edit-$s" to listOf("R$s"), cached.permission?.key to cached.projects?.map { it.key })
        // The only expected suggestion for the text name: x ke is key.
        assertEquals(listOf("key"), permissions.queryAssist("name: x ke", 10, null).suggestions?.map { it.option })
        val read = accounts.projectRoleClient.getProjectRole(granted.id!!, Partial.projectRole(Partial.ProjectRole.ROLE(Partial.Role.NAME), Partial.ProjectRole.PROJECT(Partial.Project.KEY)))!!
        assertEquals("Owner $s" to "R$s", read.role?.name to read.project?.key)
        // A random id that was never created reads as null.
        assertNull(accounts.projectRoleClient.getProjectRole(UUID.randomUUID().toString()))
    }
}
