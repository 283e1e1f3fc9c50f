package jetbrains.jetpass.dashboard.bulkimport.rest.client

import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardImportResultJSON

/**
 * Sends one list of dashboards to the server's dashboard import.
 */
interface DashboardExportClient {
    /**
     * One call per list; splitting into batches is DashboardExporter's job.
     */
    fun exportDashboards(dashboards: DashboardImportListJSON): DashboardImportResultJSON
}
