/*
 * Turns Jersey client responses that have a 4xx or 5xx status and a body into thrown JAX-RS
 * exceptions. The filter checks the status family, reads the body as ErrorJSON and picks the
 * exception class from the exact status code. If the body cannot be read as ErrorJSON, the
 * response reaches the caller untouched.
 */
package jetbrains.jetpass.client.filter

import javax.ws.rs.BadRequestException
import javax.ws.rs.ForbiddenException
import javax.ws.rs.InternalServerErrorException
import javax.ws.rs.NotAcceptableException
import javax.ws.rs.NotAllowedException
import javax.ws.rs.NotAuthorizedException
import javax.ws.rs.NotFoundException
import javax.ws.rs.NotSupportedException
import javax.ws.rs.ServiceUnavailableException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.ClientRequestContext
import javax.ws.rs.client.ClientResponseContext
import javax.ws.rs.client.ClientResponseFilter
import javax.ws.rs.core.Response

import jetbrains.jetpass.rest.dto.ErrorJSON

import org.glassfish.jersey.client.ClientResponse

internal class ErrorFilter : ClientResponseFilter {
    override fun filter(requestContext: ClientRequestContext, responseContext: ClientResponseContext) {
        // Responses without a body are never converted, even when they carry an error status.
        if (!responseContext.hasEntity()) return

        val family = Response.Status.Family.familyOf(responseContext.status)
        if (family == Response.Status.Family.CLIENT_ERROR || family == Response.Status.Family.SERVER_ERROR) {
            // A null result means the body could not be used, so nothing is thrown and the
            // response passes through.
            createExceptionFromErrorResponse(responseContext)?.let { throw it }
        }
    }

    private fun createExceptionFromErrorResponse(context: ClientResponseContext): WebApplicationException? {
        // Only Jersey's ClientResponse offers bufferEntity, which the read below relies on.
        if (context !is ClientResponse) return null
        val error = try {
            // Buffering keeps the body readable again by the caller if parsing fails and the
            // response passes through.
            context.bufferEntity()
            context.readEntity(ErrorJSON::class.java)
        } catch (t: Throwable) {
            // Any failure, including a body of another shape, falls back to passing the response
            // through.
            return null
        }

        // Example: with no developer message, field "email" and description "is taken" give "email
        // is taken"; without a field, the description stands alone.
        val message = error.error_developer_message ?: "${error.error_field?.let { "$it " } ?: ""}${error.error_description}"

        // Status codes not listed below, including codes Response.Status does not name, go to the
        // generic exception that keeps the raw code.
        return when (Response.Status.fromStatusCode(context.status)) {
            Response.Status.BAD_REQUEST -> BadRequestException(message)
            Response.Status.UNAUTHORIZED -> NotAuthorizedException(message)
            Response.Status.FORBIDDEN -> ForbiddenException(message)
            Response.Status.NOT_FOUND -> NotFoundException(message)
            Response.Status.METHOD_NOT_ALLOWED -> NotAllowedException(message)
            Response.Status.NOT_ACCEPTABLE -> NotAcceptableException(message)
            Response.Status.UNSUPPORTED_MEDIA_TYPE -> NotSupportedException(message)

            Response.Status.INTERNAL_SERVER_ERROR -> InternalServerErrorException(message)
            Response.Status.SERVICE_UNAVAILABLE -> ServiceUnavailableException(message)

            else -> WebApplicationException(message, context.status)
        }
    }
}
