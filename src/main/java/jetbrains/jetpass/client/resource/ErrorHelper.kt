/*
 * Turns a failed REST response into an Error built from the response's JSON error body.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.core.ErrorImpl
import java.net.URI
import javax.ws.rs.WebApplicationException
import jetbrains.jetpass.rest.dto.ErrorJSON

object ErrorHelper {

  @JvmStatic
  fun readError(ex: WebApplicationException): com.intellij.hub.core.Error = ex.response.run {
    runCatching {
      readEntity(ErrorJSON::class.java)
    }.mapCatching {
      // Missing fields fall back to empty strings, or to the HTTP status code for the error code.
      ErrorImpl(it.error ?: "",
        it.error_code ?: statusInfo.statusCode,
        it.error_description ?: "",
        it.error_developer_message,
        it.error_uri?.let { URI.create(it) },
        it.error_field)
    }.getOrElse {
      // Used when reading ErrorJSON or building the ErrorImpl throws. It takes the HTTP reason
      // phrase and status, plus the exception message or its class name.
      ErrorImpl(statusInfo.reasonPhrase, statusInfo.statusCode, ex.message ?: ex::class.java.name, null)
    }
  }
}
