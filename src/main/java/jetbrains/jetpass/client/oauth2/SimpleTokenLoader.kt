/*
 * Fetches an OAuth2 access token by posting the prepared form parameters to a token endpoint. The
 * client is authenticated either by a Basic header or by adding client_id and client_secret to the
 * form. The response body is read once as text. A non-200 body is parsed as an error object and
 * thrown as OAuth2TokenLoadException; a 200 body becomes TokenData with an absolute expiry time.
 */
package jetbrains.jetpass.client.oauth2

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.consumer.TokenLoader
import com.intellij.hub.auth.request.Header
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow.ClientAuth
import jetbrains.jetpass.rest.dto.AccessTokenJSON
import jetbrains.jetpass.rest.dto.ErrorJSON
import javax.ws.rs.ProcessingException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType
import javax.ws.rs.core.MultivaluedMap
import javax.ws.rs.core.Response

class SimpleTokenLoader(
    private val tokenResource: WebTarget,
    private val params: MultivaluedMap<String, String>,
    private val clientAuth: ClientAuth
): TokenLoader {
    /**
     * Unknown JSON fields are ignored, so extra fields in a server response do not cause parsing
     * to fail.
     */
    private val objectMapper = ObjectMapper().apply {
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
    }

    override fun loadAccessToken(auth: BasicAuthToken): TokenLoader.TokenData {
        val request = tokenResource.request(MediaType.APPLICATION_JSON_TYPE)
        when (clientAuth) {
            ClientAuth.HEADER -> {
                val basicAuthHeader = Header.authorization(auth)
                request.header(basicAuthHeader.name, basicAuthHeader.value)
            }
            ClientAuth.FORM -> {
                // These writes go into the params map held by this loader, so the credentials stay
                // in it after this call and are replaced on the next one.
                params.putSingle("client_id", auth.username)
                params.putSingle("client_secret", auth.password)
            }
        }

        OAuth2Flow.logRequest(tokenResource.uri, params)

        // Taken before the request is sent, so expiry is counted from the send time rather than
        // from when the response arrives.
        val now = System.currentTimeMillis()
        val response = try {
            request.post(Entity.form(params))
        } catch (ex: ProcessingException) {
            // Transport failures have no HTTP response, so they are reported with the code
            // connection_error and a fixed status of 400.
            throw OAuth2TokenLoadException(
                "connection_error",
                400,
                ex.message,
                null,
                ex
            )
        }
        val body = try {
            response.readEntity(String::class.java)
        } catch (ex: Exception) {
            throw OAuth2TokenLoadException("parsing_error", response.status, ex.message, null, ex)
        }

        // Any status other than 200, including other 2xx codes, is handled as an error.
        if (Response.Status.OK.statusCode != response.status) {
            val json = try {
                objectMapper.readValue(body, ErrorJSON::class.java)
            } catch (e: Exception) {
                // A non-200 body that is not valid error JSON becomes unknown_error and keeps the
                // real status.
                throw OAuth2TokenLoadException("unknown_error", response.status, e.message, null, e)
            }
            throw OAuth2TokenLoadException(
                json.error ?: response.statusInfo.reasonPhrase, // fall back to the reason phrase when 'error' is missing
                response.status,
                json.error_description,
                json.error_uri
            )
        }

        // This parse has no catch, so a malformed 200 body surfaces as the mapper's own exception.
        val accessTokenJSON = objectMapper.readValue(body, AccessTokenJSON::class.java)

        return accessTokenJSON.access_token?.let {
            TokenLoader.TokenData(
            it,
            accessTokenJSON.refresh_token,
            now + (accessTokenJSON.expires_in ?: 3600) * 1000L
        )
        } ?: error("Hub returned empty response instead of auth token")
    }
}
