/*
 * Holds the name of the HTTP header that carries the API version.
 */
package jetbrains.jetpass.rest.dto

object RestAPIConstants {
    const val API_VERSION_HEADER_NAME: String = "Hub-API-Version"
}
