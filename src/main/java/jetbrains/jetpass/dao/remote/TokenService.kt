/*
 * Validates tokens through the RemoteAPI request validator and answers permission checks for the
 * user or service behind a token. hasPermission resolves the token to a user id or client id, or
 * to the guest user for an empty token when that is allowed. buildQuery then picks a
 * PermissionQuery for that id. The query treats the target id first as a resource and, if none is
 * found, as a project.
 */
package jetbrains.jetpass.dao.remote

import com.intellij.hub.auth.InvalidTokenException
import com.intellij.hub.auth.oauth2.token.AccessToken

import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.dao.api.authority.AuthorityHolderDAO
import jetbrains.jetpass.dao.remote.api.RemoteAPI

/**
 * Service to validate tokens.
 */
class TokenService(
        private val treatEmptyTokenAsGuest: Boolean,
        private val api: RemoteAPI
) {
    @Deprecated("User checkTokenInfo() instead, it supports permanent tokens",
            ReplaceWith("checkTokenInfo(header)")
    )
    @Throws(InvalidTokenException::class)
    fun checkToken(header: String?): AccessToken = api.requestValidator.getAccessToken(header)
    @Throws(InvalidTokenException::class)
    fun checkTokenInfo(header: String?): TokenInfo = api.requestValidator.getTokenInfo(header)
    /**
     * Returns false instead of throwing when validation raises InvalidTokenException; other
     * exceptions propagate.
     */
    fun hasPermission(token: String?,
                      permissionId: String,
                      resourceOrProjectId: String): Boolean {
        return try {
            val (userId, serviceId) = when {
                // Example: with treatEmptyTokenAsGuest true, a null or "" token takes the guest
                // branch. With it false, the same token is passed to checkTokenInfo and answered
                // by validation.
                !token.isNullOrEmpty() || !treatEmptyTokenAsGuest -> {
                    val tokenInfo = checkTokenInfo(token)
                    tokenInfo.user to tokenInfo.client
                }
                else -> {
                    // The service id is null, so the guest check always goes through userDAO.
                    api.userDAO.guest.id to null
                }
            }
            buildQuery(userId, serviceId).hasPermission(permissionId, resourceOrProjectId)
        } catch (e: InvalidTokenException) {
            false
        }
    }

    private fun buildQuery(userId: String?, serviceId: String?): PermissionQuery {
        // When the token info carries both ids, the user id wins over the client id.
        return when {
            userId != null -> {
                PermissionQuery.DAO(userId, api, api.userDAO)
            }
            serviceId != null -> {
                PermissionQuery.DAO(serviceId, api, api.serviceDAO)
            }
            else -> {
                // With neither id there is no authority holder to check, so the answer is false.
                PermissionQuery.False()
            }
        }
    }

    private sealed class PermissionQuery {
        abstract fun hasPermission(permissionId: String, resourceOrProjectId: String): Boolean
        class DAO(private val authHolderId: String,
                  private val api: RemoteAPI,
                  private val dao: AuthorityHolderDAO<*>) : PermissionQuery() {
            override fun hasPermission(permissionId: String, resourceOrProjectId: String): Boolean {
                // When resourceDAO has no entry for the id, the same id is looked up in projectDAO
                // instead.
                return api.resourceDAO[resourceOrProjectId]?.let { resource ->
                    dao.hasPermission(authHolderId, api.permissionDAO[permissionId], resource)
                } ?: run {
                    dao.hasPermission(authHolderId, api.permissionDAO[permissionId], api.projectDAO[resourceOrProjectId])
                }
            }
        }

        class False : PermissionQuery() {
            override fun hasPermission(permissionId: String, resourceOrProjectId: String): Boolean {
                return false
            }
        }
    }
}
