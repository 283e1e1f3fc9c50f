/*
 * Extension functions on a JAX-RS WebTarget that send the create, read, update, delete and
 * query-assist calls of a REST resource. Each one chains target helpers such as fields, paging,
 * lookup property, id and query parameters, then calls requestJSON and authenticate, and sends the
 * request with the builder's post, get or delete. Reified type parameters let the inline functions
 * pass the response class to JAX-RS. The lookups turn a 404 WebApplicationException into null.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.Invocation
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response

/**
 * Sends resourceJSON as a JSON entity and reads the server's answer back into the same type J.
 */
internal inline fun <reified J> WebTarget.createResource(resourceJSON: J, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): J {
    val invocationBuilder: Invocation.Builder = this.fieldsParam(partial).requestJSON().authenticate(tokenHolder)
    val entity: Entity<*> = Entity.json(resourceJSON)
    return invocationBuilder.post(entity, J::class.java)
}

internal inline fun <reified Page> WebTarget.getResourcePage(filter: BaseFilter<*>?, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): Page {
    // fieldsParam gets true as its second argument only when a filter is given and asks for a
    // total; with a null filter, pageParams still gets null.
    val invocationBuilder: Invocation.Builder = this.pageParams(filter).fieldsParam(partial, filter != null && filter.isTotalRequested).requestJSON().authenticate(tokenHolder)
    return invocationBuilder.get(Page::class.java)
}

// Returns null when the server answers 404
internal inline fun <reified J> WebTarget.getResourceById(id: String, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): J? {
    return try {
        // A null byProperty gives the plain id lookup, unlike the "byname" property in
        // getResourceByName.
        val invocationBuilder: Invocation.Builder = this.byProperty(null).id(id).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
        invocationBuilder.get(J::class.java)
    } catch (ex: WebApplicationException) {
        val response: Response = ex.response
        // Only a 404 becomes null; any other failing status goes on to the caller unchanged.
        if (response.status != Response.Status.NOT_FOUND.statusCode) {
            throw ex
        }
        null
    }
}

// Returns null when the server answers 404
internal inline fun <reified J> WebTarget.getResourceByName(name: String, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): J? {
    return try {
        val invocationBuilder: Invocation.Builder = this.byProperty("byname").id(name).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
        invocationBuilder.get(J::class.java)
    } catch (ex: WebApplicationException) {
        val response: Response = ex.response
        if (response.status != Response.Status.NOT_FOUND.statusCode) {
            throw ex
        }
        null
    }
}

// Returns null when the server answers 404
private inline fun <reified J> WebTarget.getResource(byProperty: String?, key: String, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): J? {
    return try {
        val invocationBuilder: Invocation.Builder = this.byProperty(byProperty).id(key).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
        invocationBuilder.get(J::class.java)
    } catch (ex: WebApplicationException) {
        val response: Response = ex.response
        if (response.status != Response.Status.NOT_FOUND.statusCode) {
            throw ex
        }
        null
    }
}

fun <J> WebTarget.updateResource(id: String, patchJSON: J, tokenHolder: TokenHolder<*>?) {
    val invocationBuilder: Invocation.Builder = this.id(id).requestJSON().authenticate(tokenHolder)
    val entity: Entity<*> = Entity.json(patchJSON)
    // The response body is read as a String and thrown away, so callers get no updated resource
    // back.
    invocationBuilder.post(entity, String::class.java)
}

fun WebTarget.deleteResource(id: String, successorId: String?, tokenHolder: TokenHolder<*>?) {
    // successorId goes out as the "successor" query parameter, and the response body is ignored.
    val invocationBuilder: Invocation.Builder = this.id(id).queryParamEscaped("successor", successorId).requestJSON().authenticate(tokenHolder)
    invocationBuilder.delete(String::class.java)
}

fun WebTarget.queryAssist(query: String?, caret: Int?, partial: FieldPartial<Partial.QueryAssist>?, tokenHolder: TokenHolder<*>?): QueryAssistJSON {
    // Query assist is at the "queryAssist" subpath, and the query text and caret position go out
    // as escaped query parameters.
    val assistTarget: WebTarget = path("queryAssist")
    val invocationBuilder: Invocation.Builder = assistTarget
        .fieldsParam(partial)
        .queryParamEscaped("query", query)
        .queryParamEscaped("caret", caret)
        .requestJSON()
        .authenticate(tokenHolder)
    return invocationBuilder.get(QueryAssistJSON::class.java)
}
