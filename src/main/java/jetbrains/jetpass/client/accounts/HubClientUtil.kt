/*
 * Builds Hub REST requests as a chain of WebTarget extensions: paging, query, sort, extra
 * parameters and requested fields become escaped query parameters, ids become encoded path
 * segments, and the invocation is set to accept JSON with an optional auth header. A null input
 * consistently leaves the target unchanged, so optional filters and partials can be passed
 * straight through. A JAX-RS WebTarget is immutable, so every helper returns the new target, and
 * callers must keep using that returned value.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder
import javax.ws.rs.client.Invocation
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType
import org.glassfish.jersey.uri.UriComponent

const val SKIP_KEYWORD = "\$skip"
const val TOP_KEYWORD = "\$top"
const val QUERY_KEYWORD = "query"
const val ORDER_BY_KEYWORD = "orderBy"
const val FIELDS_KEYWORD = "fields"

internal fun WebTarget.pageParams(filter: BaseFilter<*>?): WebTarget =
        filter?.let {
            // Parameters are added in the order skip, top, query, orderBy, then the extra
            // parameters, and each null value among them is skipped.
            queryParamEscaped(SKIP_KEYWORD, it.skip)
                    .queryParamEscaped(TOP_KEYWORD, it.top)
                    .queryParamEscaped(
                            QUERY_KEYWORD,
                            it.query
                    ).queryParamEscaped(
                            ORDER_BY_KEYWORD,
                            it.orderBy.takeIf { it.isNotEmpty() }?.joinToString(",") {
                                // An empty orderBy list becomes null, so no orderBy parameter is
                                // added. Otherwise the entries are joined by commas: a field with
                                // the DEFAULT order contributes only its name, and any other order
                                // gives "field:order".
                                if (it.sortOrder != SortOrder.DEFAULT) "${it.field}:${it.sortOrder}" else it.field
                            }
                    )
                    .let { target ->
                        var r = target
                        // r is reassigned on each step because queryParam returns a new target
                        // rather than changing the old one.
                        it.queryParameters.forEach { parameterName, parameterValues ->
                            r = r.multiQueryParamEscaped(parameterName, parameterValues)
                        }

                        r
                    }
        } ?: this

/**
 * A partial that asks only for the "total" field. It is merged into the fields parameter when a
 * page request wants the total count.
 */
val totalPartial: FieldPartial<BaseField> = FieldPartial(BaseField("total"))

// When the total is requested, the "total" field is added to the requested partial
internal fun <F : BaseField> WebTarget.fieldsParam(partial: FieldPartial<F>?, includeTotalInResponse: Boolean = false): WebTarget =
        queryParamEscaped(FIELDS_KEYWORD, (if (includeTotalInResponse) partial?.union(totalPartial as FieldPartial<F>) ?: totalPartial else partial))

/**
 * A null value leaves the target unchanged. Otherwise the value's toString is escaped and added.
 */
internal fun WebTarget.queryParamEscaped(name: String, value: Any?): WebTarget =
        value?.let {
            queryParam(name, it.escapeQueryParameter())
        } ?: this

/**
 * A null list is treated as empty, and null elements are dropped before the parameter is added.
 */
internal fun WebTarget.multiQueryParamEscaped(name: String, values: List<Any>?): WebTarget =
        queryParam(name, *(values ?: emptyList()).escapeQueryParameters())

/**
 * encodeTemplateNames percent-encodes curly braces, so Jersey does not read a value such as "{x}"
 * as a URI template variable.
 */
private fun Any.escapeQueryParameter(): String = UriComponent.encodeTemplateNames(toString())

private fun List<Any?>.escapeQueryParameters(): Array<String?> =
        map {
            it?.escapeQueryParameter()
        }.filterNotNull().toTypedArray()

/**
 * The id is encoded as a single path segment, so a '/' inside the id is escaped instead of
 * starting a new segment.
 */
internal fun WebTarget.id(id: String): WebTarget = path(UriComponent.encode(id, UriComponent.Type.PATH_SEGMENT))

/**
 * A null property leaves the target unchanged.
 */
internal fun WebTarget.byProperty(byProperty: String? = null): WebTarget =
        byProperty?.let { this.path(it) } ?: this

internal fun WebTarget.requestJSON(): Invocation.Builder = request(MediaType.APPLICATION_JSON_TYPE)

/**
 * A null holder sends the request without an auth header. Otherwise the name and value of the
 * holder's header are set on the builder.
 */
internal fun Invocation.Builder.authenticate(tokenHolder: TokenHolder<*>?): Invocation.Builder =
        tokenHolder?.let {
            with(it.getHeader()) {
                header(name, value)
            }
        } ?: this
