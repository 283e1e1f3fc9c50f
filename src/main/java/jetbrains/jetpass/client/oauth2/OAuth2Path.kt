package jetbrains.jetpass.client.oauth2

/**
 * The endpoints of the server's OAuth 2.0 resource, relative to its base (`<api>/rest/oauth2`).
 */
enum class OAuth2Path(val path: String) {
    /**
     * Each path is appended to the OAuth 2.0 base, so TOKEN gives <api>/rest/oauth2/token.
     */
    AUTH("auth"),
    TOKEN("token"),
    HUB_SCOPE("hubScope"),
    PUBLIC_KEY("publicKey"),
    TOKEN_INFO("tokenInfo")
}
