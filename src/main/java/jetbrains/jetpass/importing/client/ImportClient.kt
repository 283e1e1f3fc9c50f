/*
 * Builds the "import" endpoint from the accounts client's root resource and hands out user and
 * group import clients that share that client's token holder.
 */
package jetbrains.jetpass.importing.client

import javax.ws.rs.client.Client
import javax.ws.rs.client.WebTarget

import jetbrains.jetpass.client.accounts.BaseAccountsClient

class ImportClient(val accountsClient: BaseAccountsClient) {

    val client: Client
        get() = accountsClient.client

    /**
     * Re-derived on every read from the accounts client's current root resource.
     */
    val rootResource: WebTarget
        get() = accountsClient.rootResource.path("import")

    fun getUsersImportClient(): UsersImportClient = UsersImportClient(rootResource, accountsClient.getTokenHolder())

    fun getUsersGroupImportClient(): UsersGroupImportClient = UsersGroupImportClient(rootResource, accountsClient.getTokenHolder())

}
