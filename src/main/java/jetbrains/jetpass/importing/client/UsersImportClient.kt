/*
 * Posts a bundle of users as JSON to the "users" path under the given root and returns the import
 * report the server sends back.
 */
package jetbrains.jetpass.importing.client

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget

import jetbrains.jetpass.client.accounts.authenticate
import jetbrains.jetpass.client.accounts.requestJSON
import jetbrains.jetpass.importing.dto.json.ImportReportJSON
import jetbrains.jetpass.importing.dto.json.UserBundleJSON

class UsersImportClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

    val resource = rootResource.path("users")

    fun post(users: UserBundleJSON): ImportReportJSON {
        // Passes tokenHolder, possibly null, to authenticate, then deserializes the response body
        // into ImportReportJSON.
        return resource.requestJSON().authenticate(tokenHolder).post(Entity.json(users), ImportReportJSON::class.java)
    }

}
