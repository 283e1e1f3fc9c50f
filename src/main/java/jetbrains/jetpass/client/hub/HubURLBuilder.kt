/*
 * Builds Hub web and REST URLs for users, groups, services, projects, roles and avatars from one
 * base URL. Each method starts a fresh UriBuilder from the normalized base, appends fixed segments
 * and one template, and fills the template with build. build percent-encodes the value, so an id
 * containing a slash or space stays a single path segment.
 */
package jetbrains.jetpass.client.hub

import javax.ws.rs.core.UriBuilder

import kotlin.jvm.JvmOverloads

class HubURLBuilder(baseUrl: String) {

    /**
     * The trailing slash lets getAvatarURL detect a base that already ends in api: a base ending
     * in /api becomes /api/ and does not get a second api segment.
     */
    private val baseUrl = if (baseUrl.endsWith("/")) baseUrl else baseUrl + "/"

    fun getUserProfileURL(userId: String): String = UriBuilder.fromUri(baseUrl)
            .path("users")
            .path("{userId}")
            .build(userId).toString()

    fun getMyUserProfileURL(): String = UriBuilder.fromUri(baseUrl)
            .path("users")
            .path("{userId}")
            .build("me").toString()


    fun getGroupURL(groupId: String): String = UriBuilder.fromUri(baseUrl)
            .path("groups")
            .path("{groupId}")
            .build(groupId).toString()

    fun getServiceURL(serviceId: String, wikiMessage: String?): String {
        var uriBuilder = UriBuilder.fromUri(baseUrl).path("services").path("{serviceId}")
        if (wikiMessage != null) uriBuilder = uriBuilder.queryParam("wikiMessage", wikiMessage)

        return uriBuilder.build(serviceId).toString()
    }

    fun getProjectURL(projectId: String): String = UriBuilder.fromUri(baseUrl)
            .path("projects")
            .path("{projectId}")
            .build(projectId).toString()

    fun getRoleURL(roleId: String): String = UriBuilder.fromUri(baseUrl)
            .path("roles")
            .path("{roleId}")
            .build(roleId).toString()

    /**
     * The default size of -1, or any size of zero or less, omits the s parameter. For example,
     * size 64 gives api/rest/avatar/{id}?s=64.
     */
    @JvmOverloads fun getAvatarURL(userId: String, size: Int = -1): String {
        var uriBuilder = UriBuilder.fromUri(baseUrl)
        if (!baseUrl.endsWith("/api/"))
            uriBuilder = uriBuilder.path("api")
        uriBuilder = uriBuilder.path("rest")
                .path("avatar")
                .path("{userId}")
        if (size > 0)
            uriBuilder = uriBuilder.queryParam("s", size)
        return uriBuilder.build(userId).toString()
    }
}
