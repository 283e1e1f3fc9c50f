/*
 * Splits a dashboard import list into batches, sends each through DashboardExportClient and merges
 * the per-batch results into one.
 */
package jetbrains.jetpass.dashboard.bulkimport.rest.client

import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardImportResultJSON

class DashboardExporterImpl(private val client: DashboardExportClient) : DashboardExporter {

    override fun exportDashboards(dashboards: DashboardImportListJSON,
                                  batchSize: Int?): DashboardImportResultJSON {
        // A list whose items are null sends nothing and reports success.
        val items = dashboards.items ?: return DashboardImportResultJSON().also {
            it.isSuccess = true
        }

        // Without a batch size the whole list goes out in one request, and that result is returned
        // unmerged.
        if (batchSize == null) {
            return client.exportDashboards(dashboards)
        }

        // Send batches until one comes out shorter than batchSize, then merge the results
        val responses = mutableListOf<DashboardImportResultJSON>()
        // Example: 5 items with batchSize 2 give offsets 0, 2 and 4 and parts of 2, 2 and 1, and
        // the short part stops the loop. With 4 items, a fourth, empty part is sent before the
        // loop ends.
        for (offset in generateSequence(0) { it + batchSize }) {
            val part = items.drop(offset).take(batchSize)
            responses += client.exportDashboards(DashboardImportListJSON().also { it.items = part })
            if (part.size < batchSize) break
        }
        return DashboardImportResultJSON().also {
            // A null isSuccess in any response counts as failure. Events keep batch order, and
            // missing entries are re-sorted by entityType.
            it.isSuccess = responses.all { it.isSuccess == true }
            it.events = responses.mapNotNull { it.events }.flatten()
            it.missing = responses.mapNotNull { it.missing }.flatten().sortedBy { it.entityType }
        }
    }
}
