/*
 * Covers two import paths. The accounts import client takes an uploaded archive with a remote URL
 * and an admin console URL, and tracks conflicts and counters per import. The bundle import client
 * posts users and groups directly and returns a report of typed messages. The first test also
 * relies on an import matching seeded-remote that already exists with exactly one conflict. The
 * second expects a user whose login already exists to be reported with a warning instead of info.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial.Import
import jetbrains.jetpass.hub2hub.dto.ResolutionJSON
import jetbrains.jetpass.importing.dto.json.UserBundleJSON
import jetbrains.jetpass.importing.dto.json.UserGroupBundleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID
import jetbrains.jetpass.importing.client.ImportClient as BundleImportClient

class ImportJobTest {

    @Test
    fun `imports are uploaded, paged, read, checked for conflicts, merged and deleted`() {
        val imports = StandIn.accounts().importClient
        val tag = UUID.randomUUID().toString().take(8)
        val ids = listOf(1, 2).map {
            // Each body is three bytes whose last byte is the loop value, so the two uploads
            // differ.
            imports.createImport("http://remote-$tag-$it.example", "http://admin-$tag.example", byteArrayOf(80, 75, it.toByte()).inputStream()).id!!
        }
        assertEquals(ids.toSet(), imports.getImportPage(Filter().query("remote-$tag")).imports.map { it.id }.toSet())
        val read = imports.getImport(ids[0], Partial.import_(Import.REMOTE_URL, Import.ADMIN_CONSOLE_URL))!!
        assertEquals(listOf("http://remote-$tag-1.example", "http://admin-$tag.example"), listOf(read.remoteUrl, read.adminConsoleUrl))

        val conflicts = imports.getConflictsClient(ids[0])
        // A new import is expected to have no conflicts and zero user counters before merge is
        // called on it.
        assertTrue(conflicts.getConflictPage().conflicts.isEmpty())
        assertEquals(0, imports.counters(ids[0]).users)
        imports.merge(ids[0])
        // single() fails unless exactly one import matches. Its lone conflict then receives a
        // resolution.
        val seeded = imports.getImportPage(Filter().query("seeded-remote")).imports.single().id!!
        val conflictId = imports.getConflictsClient(seeded).getConflictPage().conflicts.single().id!!
        // The resolution is sent with only its type set.
        imports.getConflictsClient(seeded).update(conflictId, ResolutionJSON().apply { type = "USE_LOCAL" })
        // The nested partial asks for just the resolution's type.
        assertEquals("USE_LOCAL", imports.getConflictsClient(seeded).getConflict(conflictId, Partial.conflict(Partial.Conflict.RESOLUTION(Partial.Resolution.TYPE))).resolution?.type)
        imports.deleteImport(ids[1])
        assertEquals(ids.take(1), imports.getImportPage(Filter().query("remote-$tag")).imports.map { it.id })
    }

    @Test
    fun `user and group bundles are imported and reported, a repeated user is reported as existing`() {
        val accounts = StandIn.accounts()
        // BundleImportClient is the import alias for the importing package's ImportClient, built
        // here from the accounts client.
        val bundles = BundleImportClient(accounts)
        val tag = UUID.randomUUID().toString().take(8)
        val users = listOf("a", "b").map { UserJSON().apply { login = "imp-$tag-$it"; name = "Imported $it" } }
        val report = bundles.getUsersImportClient().post(UserBundleJSON().apply { setUsers(users) })
        // One info message is expected per user posted.
        assertEquals(listOf("info", "info"), report.messages!!.map { it.type })
        assertEquals("Imported b", accounts.userClient.getUserByName("imp-$tag-b", Partial.user(Partial.User.NAME))?.name)
        // Posting the first user again gives a single message, a warning that names the repeated
        // login.
        val again = bundles.getUsersImportClient().post(UserBundleJSON().apply { setUsers(users.take(1)) }).messages!!.single()
        assertEquals("warning", again.type)
        assertTrue(again.text!!.contains("imp-$tag-a"))

        val groups = listOf(1, 2).map { UserGroupJSON().apply { name = "imp-group-$tag-$it" } }
        // Each of the two groups is expected to give one info message.
        assertEquals(listOf("info", "info"), bundles.getUsersGroupImportClient().post(UserGroupBundleJSON().apply { setGroups(groups) }).messages!!.map { it.type })
        assertEquals("imp-group-$tag-2", accounts.userGroupClient.getUserGroupByName("imp-group-$tag-2", Partial.userGroup(Partial.UserGroup.NAME))?.name)
    }
}
