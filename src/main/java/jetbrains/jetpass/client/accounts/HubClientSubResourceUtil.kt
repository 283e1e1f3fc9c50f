/*
 * Generic helpers for JSON sub-resources under a WebTarget: each one chains the shared builders
 * (encoded id segment, fields and paging parameters, JSON accept type, optional auth header) and
 * then issues a POST, GET or DELETE. The reified type parameters let the response be read into the
 * caller's expected class without passing a Class object.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial

/**
 * The body is sent as JSON, and the response is read back as the same type J.
 */
private inline fun <reified J> WebTarget.addSubresource(subresourceJSON: J, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): J =
        fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .post(Entity.json(subresourceJSON), J::class.java)

/**
 * A null filter adds no paging parameters, and the total field is then not added to the fields
 * parameter.
 */
private inline fun <reified Page> WebTarget.getSubresourcePage(filter: BaseFilter<*>? = null, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): Page =
        pageParams(filter)
                .fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(Page::class.java)

private inline fun <reified J> WebTarget.getSubresource(subresourceId: String, partial: FieldPartial<*>?, tokenHolder: TokenHolder<*>?): J =
        id(subresourceId)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(J::class.java)

fun WebTarget.removeSubresource(subresourceId: String, tokenHolder: TokenHolder<*>?) {
    // The response body is read as a String only to complete the call, and its value is not used.
    id(subresourceId).requestJSON().authenticate(tokenHolder).delete(String::class.java)
}
