package jetbrains.jetpass.dashboard

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dashboard.bulkimport.rest.client.DashboardExportClientImpl
import jetbrains.jetpass.dashboard.bulkimport.rest.client.DashboardExporterImpl
import jetbrains.jetpass.rest.dto.DashboardImportJSON
import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.UUID

class DashboardExportJobTest {

    @Test
    fun `dashboards are exported in batches and come back from the server, an unknown owner is reported missing`() {
        val accounts = StandIn.accounts()
        val exporter = DashboardExporterImpl(DashboardExportClientImpl(accounts))
        val tag = UUID.randomUUID().toString().take(8)
        val ownerId = accounts.userClient.createUser(UserJSON().apply { login = "exp-owner-$tag" }).id
        val dashboards = (1..3).map { i ->
            DashboardImportJSON().apply { name = "exp-$tag-$i"; json = "{\"n\":$i}"; owner = UserJSON().apply { id = ownerId } }
        }
        // Counts every recorded request whose path ends with the import path; taking the count
        // before and after the export keeps earlier requests out of the figure.
        fun posts() = StandIn.server.requests.count { it.path.endsWith("/dashboards/import") }
        val before = posts()
        val result = exporter.exportDashboards(DashboardImportListJSON().apply { items = dashboards }, 2)
        // Three dashboards with a batch size of 2 make two posts, the first with two dashboards
        // and the second with one.
        assertEquals(2, posts() - before)
        assertEquals(true, result.isSuccess)
        assertEquals(dashboards.map { it.name }, result.events!!.map { it.path })
        val page = accounts.dashboardClient.getDashboardPage(Filter().query("exp-$tag"), Partial.dashboard(Partial.Dashboard.NAME, Partial.Dashboard.OWNER(Partial.User.LOGIN)))
        assertEquals(dashboards.map { it.name }, page.items.map { it.name })
        assertEquals(setOf("exp-owner-$tag"), page.items.map { it.owner?.login }.toSet())

        val orphan = DashboardImportJSON().apply { name = "exp-$tag-orphan"; owner = UserJSON().apply { id = "no-such-user-$tag" } }
        val failed = exporter.exportDashboards(DashboardImportListJSON().apply { items = listOf(orphan) }, null)
        assertEquals(false, failed.isSuccess)
        assertEquals(listOf("User" to "no-such-user-$tag"), failed.missing!!.map { it.entityType to it.id })
    }
}
