/*
 * Posts a bundle of user groups as JSON to the "groups" path under the given root and returns the
 * import report the server sends back.
 */
package jetbrains.jetpass.importing.client

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget

import jetbrains.jetpass.client.accounts.authenticate
import jetbrains.jetpass.client.accounts.requestJSON
import jetbrains.jetpass.importing.dto.json.ImportReportJSON
import jetbrains.jetpass.importing.dto.json.UserGroupBundleJSON

class UsersGroupImportClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    val resource = rootResource.path("groups")

    fun post(groups: UserGroupBundleJSON): ImportReportJSON {
        // Passes tokenHolder, possibly null, to authenticate, then deserializes the response body
        // into ImportReportJSON.
        return resource.requestJSON().authenticate(tokenHolder).post(Entity.json(groups), ImportReportJSON::class.java)
    }
}
