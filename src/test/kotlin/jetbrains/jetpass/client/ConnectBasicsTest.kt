/*
 * Checks helpers that need no server: API version lookup by text or number, building the api path
 * from a base URI, a documentation error link, and a data URI round trip.
 */
package jetbrains.jetpass.client

import com.intellij.hub.core.URIHelper
import com.intellij.hub.core.data.uri.DataURI
import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.api.InvalidAPIVersionException
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.URI

class ConnectBasicsTest {

    @Test
    fun `api version parses numbers, defaults a missing one and refuses the rest`() {
        assertEquals(APIVersion.CLIENT_CERTIFICATE_USER_DETAILS, APIVersion.fromString("2"))
        assertEquals(APIVersion.NO_PROJECT_ROLE_PERMISSIONS, APIVersion.fromInt(3))
        assertEquals(APIVersion.INITIAL, APIVersion.fromString(null))
        assertThrows<InvalidAPIVersionException> { APIVersion.fromString("two") }
        // A number equal to the count of constants is refused, so valid numbers stay below that
        // count.
        assertThrows<InvalidAPIVersionException> { APIVersion.fromInt(APIVersion.values().size) }
    }

    @Test
    fun `api uri appends api once`() {
        // A trailing slash on the base does not produce a double slash before "api".
        assertEquals("/hub/api", URIHelper.toApiUri(URI("http://127.0.0.1:8080/hub/")).path)
        assertEquals("/api", URIHelper.toApiUri(URI("http://127.0.0.1:8080")).path)
        // An existing API segment is recognised in another case and left as is, trailing slash
        // included.
        assertEquals("/hub/API/", URIHelper.toApiUri(URI("http://127.0.0.1:8080/hub/API/")).path)
        assertEquals("docs/oauth-errors.html#invalid_grant", URIHelper.getHubDocsOAuthErrorURI("docs", "invalid_grant"))
    }

    @Test
    fun `data uri round trips its content`() {
        // Zero and negative bytes check that non-text content survives encoding.
        val bytes = byteArrayOf(0, 1, 2, -1, 'x'.code.toByte())
        val parsed = DataURI.parse(DataURI("image/png", bytes).dataURI)!!
        assertEquals("image/png", parsed.mimeType)
        assertArrayEquals(bytes, parsed.content)
        // Text that is not a data URI gives null rather than an exception.
        assertNull(DataURI.parse("not a data uri"))
    }
}
