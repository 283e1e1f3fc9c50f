/*
 * Drives the dashboard client and its per-dashboard permission client, then the widget client with
 * an uploaded archive. The first test creates two dashboards and grants read on one to a new user
 * and group. It then raises and removes the user grant, reorders the dashboards and deletes one.
 * The second test builds a zip in memory and previews it, then creates a widget from the preview's
 * archive id and reads the archive and one file back. Names and keys carry a random tag, so
 * queries match only this run's records.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial.Dashboard
import jetbrains.jetpass.client.accounts.Partial.DashboardPermission
import jetbrains.jetpass.client.accounts.Partial.UserDashboardPermission
import jetbrains.jetpass.client.accounts.Partial.Widget
import jetbrains.jetpass.rest.dto.DashboardJSON
import jetbrains.jetpass.rest.dto.UserDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.rest.dto.WidgetJSON
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DashboardJobTest {

    @Test
    fun `dashboards and their permissions are created, paged, read, updated and deleted`() {
        val accounts = StandIn.accounts()
        val dashboards = accounts.dashboardClient
        val tag = UUID.randomUUID().toString().take(8)
        // data is a small JSON string that is stored and later compared character for character.
        val ids = listOf("a", "b").map { dashboards.createDashboard(DashboardJSON().apply { name = "dash-$tag-$it"; data = "{\"w\":\"$it\"}" }).id!! }
        val page = dashboards.getDashboardPage(Filter().query("dash-$tag"), Partial.dashboard(Dashboard.ID, Dashboard.NAME))
        assertEquals(setOf("dash-$tag-a", "dash-$tag-b"), page.items.map { it.name }.toSet())

        // This renames the dashboard and marks it favorite without sending data. The read below
        // expects the original data to survive.
        dashboards.updateDashboard(ids[0], DashboardJSON().apply { name = "dash-$tag-renamed"; isFavorite = true })
        val read = dashboards.getDashboard(ids[0], Partial.dashboard(Dashboard.NAME, Dashboard.DATA, Dashboard.FAVORITE))!!
        assertEquals(listOf("dash-$tag-renamed", "{\"w\":\"a\"}", true), listOf(read.name, read.data, read.isFavorite))

        // The user and group exist only so that the grants below can refer to them by id.
        val userId = accounts.userClient.createUser(UserJSON().apply { login = "dash-user-$tag" }).id
        val groupId = accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "dash-group-$tag" }).id
        // This permission client is bound to the first dashboard, and every grant below belongs to
        // it.
        val permissions = dashboards.getPermissionClient(ids[0])
        // The grant refers to the user through a UserJSON that carries only its id.
        val userPermission = permissions.addPermission(UserDashboardPermissionJSON().apply { permission = "READ"; user = UserJSON().apply { id = userId } }).id!!
        permissions.addPermission(UserGroupDashboardPermissionJSON().apply { permission = "READ"; userGroup = UserGroupJSON().apply { id = groupId } })
        // The update sends only the new level, and the grant is expected to keep its user, as the
        // read below checks.
        permissions.updatePermission(userPermission, UserDashboardPermissionJSON().apply { permission = "UPDATE" })
        val listed = permissions.getPermissionPage(partial = Partial.dashboardPermission(DashboardPermission.PERMISSION)).items
        // The list is expected in creation order and as the concrete subclasses, so javaClass
        // tells user grants from group grants.
        assertEquals(listOf(UserDashboardPermissionJSON::class.java to "UPDATE", UserGroupDashboardPermissionJSON::class.java to "READ"), listed.map { it.javaClass to it.permission })
        // USER(Partial.User.LOGIN) asks for the grant's user with just its login. The result is
        // cast to the user subclass to reach it.
        val user = permissions.getPermission(userPermission, Partial.dashboardPermission(UserDashboardPermission.USER(Partial.User.LOGIN)))
        assertEquals("dash-user-$tag", (user as UserDashboardPermissionJSON).user?.login)
        permissions.removePermission(userPermission)
        // After the removal, only the group grant is left.
        assertEquals(listOf(UserGroupDashboardPermissionJSON::class.java), permissions.getPermissionPage().items.map { it.javaClass })

        // The ids are sent reversed, as [b, a], in id-only objects. Reading back gives ordinal 1
        // for a and 0 for b, so an ordinal is the position in the list sent.
        dashboards.orderDashboards(ids.reversed().map { DashboardJSON().apply { id = it } }.toMutableList())
        assertEquals(listOf(1, 0), ids.map { dashboards.getDashboard(it, Partial.dashboard(Dashboard.ORDINAL))!!.ordinal })
        dashboards.deleteDashboard(ids[1])
        assertNull(dashboards.getDashboard(ids[1]))
    }

    @Test
    fun `a widget archive is previewed, stored with its widget and read back`() {
        val widgets = StandIn.accounts().widgetClient
        val tag = UUID.randomUUID().toString().take(8)
        // Two entries are written into an in-memory zip. use closes the ZipOutputStream, which
        // finishes the archive before toByteArray reads the bytes.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { z ->
                z.putNextEntry(ZipEntry("manifest.json")); z.write("{\"key\":\"w-$tag\",\"version\":\"1.0.0\"}".toByteArray())
                z.putNextEntry(ZipEntry("index.html")); z.write("<p>$tag</p>".toByteArray())
            }
        }.toByteArray()
        // previewArchive parses the upload into a widget description without creating a widget.
        // Its archiveId is what links the upload to createWidget below.
        val preview = widgets.previewArchive(zip.inputStream(), Partial.widget(Widget.ARCHIVE_ID, Widget.KEY, Widget.MANIFEST))
        assertEquals("w-$tag", preview.key)
        assertTrue(preview.manifest!!.contains("1.0.0"))

        val id = widgets.createWidget(WidgetJSON().apply { key = preview.key; version = "1.0.0"; archiveId = preview.archiveId }).id!!
        // This second widget has no archive. It exists only to be matched, disabled and deleted.
        val other = widgets.createWidget(WidgetJSON().apply { key = "w-$tag-other"; version = "2.0.0" }).id!!
        assertEquals(setOf(id, other), widgets.getWidgetPage(Filter().query("w-$tag")).items.map { it.id }.toSet())
        // The archive read back must match the uploaded zip byte for byte. Each returned stream is
        // closed by use.
        assertArrayEquals(zip, widgets.getArchive(id).use { it.readBytes() })
        // This reads one entry out of the stored archive by its path inside the zip.
        assertEquals("<p>$tag</p>", widgets.getFileFromArchive(id, "index.html").use { String(it.readBytes()) })

        widgets.updateWidget(other, WidgetJSON().apply { isDisabled = true })
        assertEquals(true, widgets.getWidget(other, Partial.widget(Widget.DISABLED))!!.isDisabled)
        widgets.deleteWidget(other)
        // The query w-$tag matches both keys, since w-$tag-other starts with it. After the delete,
        // only the first widget is left.
        assertEquals(listOf(id), widgets.getWidgetPage(Filter().query("w-$tag")).items.map { it.id })
    }
}
