/*
 * Sends a dashboard import list as one authenticated JSON POST to the dashboards/import path under
 * the accounts client's root resource, then decodes the reply as DashboardImportResultJSON. The
 * target and token holder are read once, at construction, and reused for every call.
 */
package jetbrains.jetpass.dashboard.bulkimport.rest.client

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget

import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.authenticate
import jetbrains.jetpass.client.accounts.requestJSON
import jetbrains.jetpass.rest.dto.DashboardImportListJSON
import jetbrains.jetpass.rest.dto.DashboardImportResultJSON

class DashboardExportClientImpl(accountsClient: BaseAccountsClient): DashboardExportClient {
    val resource: WebTarget = accountsClient.rootResource.path("dashboards").path("import")
    /**
     * May be null; it is handed to authenticate as is.
     */
    val tokenHolder: TokenHolder<*>? = accountsClient.getTokenHolder()

    override fun exportDashboards(dashboards: DashboardImportListJSON): DashboardImportResultJSON {
        return resource.requestJSON().authenticate(tokenHolder).post(Entity.json(dashboards), DashboardImportResultJSON::class.java)
    }
}
