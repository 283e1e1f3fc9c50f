/*
 * Exercises the certificate client and the key store client reached through StandIn.accounts(),
 * with one test for each. Each test creates two records, finds them through a filtered page, reads
 * one back with a partial, changes it and deletes the other. An eight-character tag from a random
 * UUID goes into every name, so the query filters match only the records made by that run.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial.Certificate
import jetbrains.jetpass.client.accounts.Partial.KeyStore
import jetbrains.jetpass.rest.dto.CertificateJSON
import jetbrains.jetpass.rest.dto.KeyStoreDataJSON
import jetbrains.jetpass.rest.dto.KeyStoreJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.util.Calendar
import java.util.UUID

class CertificateJobTest {

    @Test
    fun `certificates are created, paged, read, updated and deleted`() {
        val certificates = StandIn.accounts().certificateClient
        val tag = UUID.randomUUID().toString().take(8)
        // A fixed instant lets the read-back be compared by its millisecond value. The same
        // Calendar is set on both certificates.
        val validTo = Calendar.getInstance().apply { timeInMillis = 1_900_000_000_000 }
        val ids = listOf("a", "b").map {
            certificates.createCertificate(CertificateJSON().apply { name = "cert-$tag-$it"; data = "PEM $it"; this.validTo = validTo }).id!!
        }
        // top(1) limits the page to one item while requestTotal() still asks for the full count,
        // so total is 2 but only one id comes back. The assertion expects that id to be the first
        // one created.
        val page = certificates.getCertificatePage(Filter().query("cert-$tag").top(1).requestTotal(), Partial.certificate(Certificate.ID))
        assertEquals(2, page.total)
        assertEquals(ids.take(1), page.getCertificates().map { it.id })

        // The update body carries only isDisabled. The read below expects name, data and validTo
        // to be unchanged, so fields left null in an update must not be cleared.
        certificates.updateCertificate(ids[0], CertificateJSON().apply { isDisabled = true })
        val read = certificates.getCertificate(ids[0], Partial.certificate(Certificate.NAME, Certificate.DATA, Certificate.DISABLED, Certificate.VALID_TO))!!
        assertEquals(listOf("cert-$tag-a", "PEM a", true, validTo.timeInMillis), listOf(read.name, read.data, read.isDisabled, read.validTo?.timeInMillis))
        // CertificateClient.Filter adds disabled(). Only the first certificate, disabled just
        // above, is expected to match.
        assertEquals(ids.take(1), certificates.getCertificatePage(CertificateClient.Filter().query("cert-$tag").disabled(true)).getCertificates().map { it.id })
        certificates.deleteCertificate(ids[1])
        // A deleted id is expected to read as null rather than throw.
        assertNull(certificates.getCertificate(ids[1]))
    }

    @Test
    fun `key stores are created, paged, read, updated and deleted`() {
        val stores = StandIn.accounts().storeClient
        val tag = UUID.randomUUID().toString().take(8)
        val ids = listOf("a", "b").map {
            stores.createKeyStore(KeyStoreJSON().apply { name = "store-$tag-$it"; data = KeyStoreDataJSON().apply { bytes = "AAE$it"; password = "pw" } }).id!!
        }
        // The ids are compared as sets because this page is requested with no ordering.
        assertEquals(ids.toSet(), stores.getKeyStorePage(Filter().query("store-$tag")).keystores.map { it.id }.toSet())

        stores.updateKeyStore(ids[0], KeyStoreJSON().apply { name = "store-$tag-renamed" })
        // The call passes a null partial, and the assertion still needs both name and data.bytes
        // from it.
        val read = stores.getKeyStore(ids[0], null)!!
        assertEquals(listOf("store-$tag-renamed", "AAEa"), listOf(read.name, read.data?.bytes))
        assertEquals("store-$tag-b", stores.getKeyStore(ids[1], Partial.keyStore(KeyStore.NAME))!!.name)
        stores.deleteKeyStore(ids[1])
        // After the delete, only the first store matches the tag.
        assertEquals(ids.take(1), stores.getKeyStorePage(Filter().query("store-$tag")).keystores.map { it.id })
    }
}
