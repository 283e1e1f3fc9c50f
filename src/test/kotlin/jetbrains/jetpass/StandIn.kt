package jetbrains.jetpass

import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.stub.StubServer

/**
 * One stand-in server (stubs/) for the whole test run, started on first use on 127.0.0.1 with
 * stubs/seed.json, and the caller service it seeds.
 */
object StandIn {
    /**
     * These must match the service seeded from stubs/seed.json, or accounts() cannot authenticate.
     */
    const val SERVICE_ID = "848e1169-d0c0-4085-b316-8942a6685d6e"
    const val SERVICE_SECRET = "example-secret"
    const val ADMIN_LOGIN = "admin"
    const val ADMIN_PASSWORD = "admin-password"

    /**
     * by lazy is synchronized by default, so tests running in parallel start the server only once.
     * The server is never stopped here.
     */
    val server: StubServer by lazy { StubServer().also { it.start() } }

    val url: String get() = server.url

    fun hubClient(): HubClient = HubClient.builder().build(url)

    /** The accounts client authenticated with the seeded service's credentials. */
    fun accounts(): BaseAccountsClient = hubClient().getAccountsClient(SERVICE_ID, SERVICE_SECRET)
}
