/*
 * Loads Hub's DSA public key through the OAuth client and parses it into a key with its version.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.oauth2.provider.source.BaseDSAPublicKeySource
import com.intellij.hub.auth.oauth2.provider.source.KeyAndVersion
import com.intellij.hub.auth.oauth2.provider.source.KeyLoadException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.core.Response
import jetbrains.jetpass.client.hub.HubClient

class DSAPublicKeySource(private val client: HubClient) : BaseDSAPublicKeySource() {

  override fun loadKey(): KeyAndVersion = try {
    client.oAuthClient.publicKey
      .ifEmpty { null }
      ?.let { KeyAndVersion.parse(it) }
    ?: throw IllegalStateException("Hub returned empty response instead of public auth key")
  } catch (ex: WebApplicationException) {
    val response = ex.response
    val status = response.status
    // A non-200 status is reported as an unexpected response code. A 200 that still raised the
    // exception is wrapped as cantLoad.
    if (status != Response.Status.OK.statusCode) {
      throw KeyLoadException.unexpectedResponseCode(status)
    } else throw KeyLoadException.cantLoad(ex)
  }
}
