package jetbrains.jetpass.dashboard.bulkimport.rest.client

import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardImportResultJSON

/**
 * Exports dashboards, in batches of the given size or all at once when it is null.
 */
interface DashboardExporter {
    /**
     * For example, 250 dashboards with batchSize 100 are sent in batches of 100, 100 and 50.
     */
    fun exportDashboards(dashboards: DashboardImportListJSON, batchSize: Int?): DashboardImportResultJSON
}
