/*
 * Tests the token helpers with DSA keys made at run time. sign builds an access token from four
 * newline-separated lines (client, user, expiry, space-separated scopes), Base64url-encoded, then
 * a dot and a SHA256withDSA signature over that encoded text. One test checks that a well-formed
 * token passes the scope, expiry and signature checks and yields its fields. One checks that each
 * kind of bad token is refused with its own error code. One checks that Basic, permanent and guest
 * authorization headers are recognised and round-trip.
 */
package com.intellij.hub.auth

import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode
import com.intellij.hub.auth.oauth2.provider.source.BaseDSAPublicKeySource
import com.intellij.hub.auth.oauth2.provider.source.KeyAndVersion
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.oauth2.token.GuestToken
import com.intellij.hub.auth.oauth2.token.PermanentToken
import com.intellij.hub.auth.request.Header
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.util.Base64
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Tokens signed in the access token format verify with the public key; headers round-trip. */
class TokenLibraryTest {
    companion object {
        /**
         * A 2048-bit pair is generated on each run, so no key material is kept in the tests.
         */
        private fun dsaKeys(): KeyPair = KeyPairGenerator.getInstance("DSA").apply { initialize(2048) }.generateKeyPair()
        private val keys = dsaKeys()
        /**
         * A second pair, used only to sign a token that must not verify against keys.public.
         */
        private val otherKeys = dsaKeys()
        /**
         * The counter lives in the companion, so it counts loads across all tests in the class;
         * the assertion of one load holds whichever test runs first only if the source keeps the
         * key after its first load.
         */
        private var keyLoads = 0
        private val keySource = object : BaseDSAPublicKeySource() {
            // The returned text is version 1, a colon, then standard Base64 of the X.509-encoded
            // public key.
            override fun loadKey(): KeyAndVersion {
                keyLoads++
                return KeyAndVersion.parse("1:" + Base64.getEncoder().encodeToString(keys.public.encoded))
            }
        }

        /**
         * URL-safe Base64 without padding keeps '+', '/' and '=' out of the token.
         */
        private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

        fun sign(user: String?, expiresAt: Long, scope: List<String>, key: PrivateKey = keys.private): String {
            // With user null and scope ["svc"], the text is "client-1", an empty line, the expiry
            // and "svc"; the empty user line is what decodes to a null user.
            val payload = b64("client-1\n${user ?: ""}\n$expiresAt\n${scope.joinToString(" ")}".toByteArray())
            val signature = Signature.getInstance("SHA256withDSA").apply {
                initSign(key)
                // The signature covers the encoded payload as ASCII bytes, so changing any
                // character of the first part breaks verification.
                update(payload.toByteArray(Charsets.US_ASCII))
            }.sign()
            // Payload and signature are joined by one dot, which the splice in the second test
            // relies on.
            return "$payload.${b64(signature)}"
        }

        /**
         * Expiry is in epoch milliseconds, one hour from now.
         */
        private fun inAnHour() = System.currentTimeMillis() + 3_600_000

        /**
         * Passes only if InvalidTokenException is thrown and its errorCode is the expected one.
         */
        private fun refused(code: VerifyTokenErrorCode, check: () -> Unit) =
            assertEquals(code, assertThrows(InvalidTokenException::class.java, check).errorCode)
    }

    @Test
    fun `a signed token verifies with the public key and yields its data`() {
        val raw = sign("user-1", inAnHour(), listOf("svc", "other"))
        assertTrue(AccessToken.isBearer("Bearer $raw"))
        val token = AccessToken.decodeHeader("Bearer $raw")
        TokenVerification.verifyScope(token, "svc")
        TokenVerification.verifyExpiration(token)
        TokenVerification.verifySignature(token, keySource)
        // A second, separately signed token goes through the same source, so the load count below
        // covers two verifications.
        TokenVerification.verifySignature(AccessToken.decode(sign(null, inAnHour(), listOf("svc"))), keySource)
        assertEquals(1, keyLoads, "the key is loaded once and kept")
        assertEquals("client-1", token.data.client)
        assertEquals("user-1", token.data.user)
        assertEquals(listOf("svc", "other"), token.data.scope)
        // The header rebuilt from the decoded token must equal the original text exactly.
        assertEquals("Bearer $raw", Header.authorization(token).value)
        assertNull(AccessToken.decode(sign(null, inAnHour(), listOf("svc"))).data.user)
    }

    @Test
    fun `altered, forged, expired, out of scope and malformed tokens are refused`() {
        val raw = sign("user-1", inAnHour(), listOf("svc"))
        // This payload is correctly signed on its own, but it is joined to raw's signature, so
        // each half is valid and the pair is not.
        val otherPayload = sign("admin", inAnHour(), listOf("svc")).substringBefore('.')
        val altered = AccessToken.decode(otherPayload + "." + raw.substringAfter('.'))
        refused(VerifyTokenErrorCode.INVALID_SIGNATURE) { TokenVerification.verifySignature(altered, keySource) }
        // Well-formed and signed, but with the other private key, so only the signature check can
        // refuse it.
        val forged = AccessToken.decode(sign("user-1", inAnHour(), listOf("svc"), otherKeys.private))
        refused(VerifyTokenErrorCode.INVALID_SIGNATURE) { TokenVerification.verifySignature(forged, keySource) }
        // An expiry one millisecond in the past is already refused.
        val expired = AccessToken.decode(sign("user-1", System.currentTimeMillis() - 1, listOf("svc")))
        refused(VerifyTokenErrorCode.TOKEN_EXPIRED) { TokenVerification.verifyExpiration(expired) }
        refused(VerifyTokenErrorCode.INSUFFICIENT_SCOPE) { TokenVerification.verifyScope(AccessToken.decode(raw), "another") }
        refused(VerifyTokenErrorCode.INSUFFICIENT_SCOPE) { TokenVerification.verifyScope("svc", "other", "another") }
        TokenVerification.verifyScope("other", "svc", "svc")
        // Decoding and reading data both sit inside the check, so the malformed-token error may
        // come from either step.
        refused(VerifyTokenErrorCode.MALFORMED_TOKEN) { AccessToken.decodeHeader("Bearer garbage").data }
        // The Basic scheme is refused by the bearer decoder with its own code, separate from a
        // malformed body.
        refused(VerifyTokenErrorCode.INVALID_AUTH_HEADER_TYPE) { AccessToken.decodeHeader("Basic $raw") }
    }

    @Test
    fun `Basic, permanent and guest headers decode to what was encoded`() {
        // The password holds colons, a space and a non-ASCII letter; the decoded pair below shows
        // the split happens at the first colon only.
        val basic = BasicAuthToken("user", "pa:ss wörd")
        val header = Header.authorization(basic)
        assertEquals("Authorization", header.name)
        // The expected value uses UTF-8 bytes, the default of Kotlin's toByteArray().
        assertEquals("Basic " + Base64.getEncoder().encodeToString("user:pa:ss wörd".toByteArray()), header.value)
        assertTrue(BasicAuthToken.isBasic(header.value))
        val decoded = BasicAuthToken.decodeHeader(header.value)
        assertEquals("user" to "pa:ss wörd", decoded.username to decoded.password)

        val permanentHeader = "Bearer perm:dXNlcg==.dG9rZW4=.secret"
        assertTrue(PermanentToken.isPermanentTokenHeader(permanentHeader))
        // An access token also uses the Bearer scheme, so recognising a permanent token depends on
        // the value after the scheme.
        assertFalse(PermanentToken.isPermanentTokenHeader("Bearer " + sign(null, inAnHour(), listOf("svc"))))
        val permanent = PermanentToken.decodeHeader(permanentHeader)
        // The secret keeps the whole value after "Bearer ", including its "perm:" prefix.
        assertEquals("perm:dXNlcg==.dG9rZW4=.secret", permanent.secret)
        assertEquals(permanentHeader, Header.authorization(permanent).value)
        assertTrue(GuestToken.isGuestTokenHeader("Bearer guest"))
        assertFalse(GuestToken.isGuestTokenHeader(permanentHeader))
    }
}
