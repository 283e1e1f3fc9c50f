/*
 * Builds documentation links from a resource bundle and rewrites a URI so its path ends in the api
 * segment. Every documentation lookup strips the version-suffix placeholder from the bundle value
 * before use.
 */
package com.intellij.hub.core

import java.net.URI
import java.util.ResourceBundle

object URIHelper {
    private const val API_PATH = "api"
    private const val SLASH = "/"

    /**
     * Loaded once, when the object is first used; getBundle throws MissingResourceException if the
     * bundle is absent.
     */
    private val DOCUMENTATION_PROPERTIES = ResourceBundle.getBundle("com.intellij.hub.core.Documentation")

    val hubDocsURI: String
        get() = DOCUMENTATION_PROPERTIES.getString("hub.documentation.url").replace("@doc.version.suffix@", "")

    val hubDocsRestURI: String
        get() = DOCUMENTATION_PROPERTIES.getString("hub.documentation.rest.url").replace("@doc.version.suffix@", "")

    /**
     * Returns the given URI with "api" appended to its path, unless the path already ends with it.
     */
    fun toApiUri(given: URI): URI {
        val path = given.path ?: ""
        // Trailing empty pieces are dropped, so "/hub/" gives ["", "hub"]; an empty path gives no
        // elements, lastOrNull is null and the result becomes "/api".
        val pathElements = path.split(SLASH).dropLastWhile { it.isEmpty() }.toTypedArray()
        val lastPathElement = pathElements.lastOrNull()
        return if (!lastPathElement.equals(API_PATH, ignoreCase = true)) {
            // drop(1) removes the leading empty piece before the segment join, e.g. ["", "hub"]
            // becomes "/hub/api".
            val apiPath = SLASH + (pathElements
                .drop(1) + API_PATH)
                .joinToString(SLASH)
            URI(given.scheme, given.authority, apiPath, given.query, given.fragment)
        } else {
            given
        }
    }

    @JvmStatic
    fun getHubDocsOAuthErrorURI(docPrefix: String, code: String): String {
        val errorURLFormat = DOCUMENTATION_PROPERTIES.getString("hub.documentation.oauth.error.url").replace("@doc.version.suffix@", "")
        // The format receives docPrefix first, then code.
        return String.format(errorURLFormat, docPrefix, code)
    }
}
