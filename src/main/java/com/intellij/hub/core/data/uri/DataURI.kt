/*
 * Holds a MIME type and Base64 payload built from bytes, a stream or a data URI string, and
 * renders them back as a data URI or decoded bytes. The payload is kept only as Base64, so content
 * decodes it again on each access.
 */
package com.intellij.hub.core.data.uri

import java.io.InputStream
import javax.xml.bind.DatatypeConverter

class DataURI {
    val mimeType: String

    val base64Content: String

    val dataURI: String get() = "data:$mimeType;base64,$base64Content"

    val content: ByteArray get() = DatatypeConverter.parseBase64Binary(base64Content)

    constructor(mimeType: String, content: ByteArray) {
        this.mimeType = mimeType
        this.base64Content = DatatypeConverter.printBase64Binary(content)
    }

    constructor(mimeType: String, content: InputStream): this(mimeType, content.readBytes())

    constructor(dataURI: String) {
        // The lazy group stops at the first ";base64,", so "data:image/png;base64,AAA" yields
        // "image/png" and "AAA"; the payload itself is not validated.
        val matcher = DATA_URI_PATTERN.matchEntire(dataURI) ?: throw IllegalArgumentException("Bad Data URI format: $dataURI")
        this.mimeType = matcher.groupValues[1]
        this.base64Content = matcher.groupValues[2]
    }

    companion object {
        val DATA_URI_PATTERN = Regex("data:(.+?);base64,(.+)", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

        fun parse(dataUri: String?): DataURI? {
            // Yields null for null input or a string the pattern rejects.
            return dataUri?.let { try { DataURI(it) } catch (e: IllegalArgumentException) { null } }
        }
    }
}
