/*
 * Runs the settings client from StandIn.accounts() through one cycle. Two SMTP settings are
 * created under a random tag and found again by a query on that tag. The first gets a partial
 * update and is read back as SmtpSettingsJSON, and the second is deleted. Then a message is sent,
 * and the locales, backup and update-status calls are checked against fixed answers.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.SmtpMessageJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class SettingsJobTest {

    @Test
    fun `settings are created, paged, read as their kind, updated and deleted, and the fixed answers read back`() {
        val client = StandIn.accounts().settingsClient
        // The eight-character tag makes the hosts unique, so the query below matches only the two
        // settings made here, and a total of 2 holds even if other runs left settings behind.
        val tag = UUID.randomUUID().toString().take(8)
        val ids = listOf(25, 587).map { port ->
            client.createSetting(SmtpSettingsJSON().apply { host = "smtp-$tag.example"; this.port = port; isEnabled = true }).id!!
        }
        val page = client.getSettingPage(Filter().query("smtp-$tag").requestTotal())
        assertEquals(ids.toSet(), page.settings.map { it.id }.toSet())
        assertEquals(2, page.total)

        // The body sets only port and protocol, and the read-back expects host and isEnabled from
        // creation to be kept, so an update merges into the stored setting rather than replacing
        // it.
        client.updateSetting(ids[0], SmtpSettingsJSON().apply { port = 465; protocol = "SMTPS" })
        val smtp = client.getSetting(ids[0], null) as SmtpSettingsJSON
        assertEquals(listOf("smtp-$tag.example", 465, "SMTPS", true), listOf(smtp.host, smtp.port, smtp.protocol, smtp.isEnabled))
        client.deleteSetting(ids[1])
        assertNull(client.getSetting(ids[1]))

        client.sendSMTPMessage(SmtpMessageJSON().apply { subject = "Hi $tag"; htmlText = "<p>$tag</p>" }, false)
        assertEquals(listOf("en", "de"), client.locales().map { it.language })
        assertEquals(true, client.backupData().isInProgress)
        assertEquals(true, client.updateStatus().isSucceed)
    }
}
