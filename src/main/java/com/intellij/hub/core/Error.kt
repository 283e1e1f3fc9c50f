/*
 * Contract for an error: a code, a numeric status, a description and optional extras.
 */
package com.intellij.hub.core

import java.net.URI

interface Error {
    val error: String
    val statusCode: Int
    val description: String
    val developerMessage: String?
    val uri: URI?
    @Suppress("DEPRECATION")
    @Deprecated("Use uri property instead", ReplaceWith("uri"))
    val URI: URI? get() = uri
    val field: String?
}
