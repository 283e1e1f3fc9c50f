// Stand-in for the accounts and authorization server, used by the tests and the example; it is not that server.
package jetbrains.jetpass.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/**
 * The stand-in's OAuth 2.0 endpoints under `oauth2/`: token, auth, hubScope, publicKey and tokenInfo. Access tokens
 * are signed with a DSA key pair made at start, in the format that com.intellij.hub.auth.oauth2.token.AccessToken reads.
 */
class StubOAuth2(private val store: StubStore, val hubScope: String, private val ttlSeconds: Long) {
    private val keyPair = KeyPairGenerator.getInstance("DSA").apply { initialize(2048) }.generateKeyPair()
    /**
     * Codes here stay valid until used once and never expire, whereas OAuth 2.0 requires
     * authorization codes to expire shortly after they are issued.
     */
    private val codes = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, Grant>()
    val publicKeyText = "1:" + Base64.getEncoder().encodeToString(keyPair.public.encoded)

    /** What a token grants: the client (service id), the user id or null, the scope; id only for permanent tokens. */
    data class Principal(val client: String, val user: String?, val expiresAt: Long, val scope: List<String>, val id: String? = null)

    private data class Grant(val client: String, val user: String?, val scope: List<String>, val offline: Boolean)

    fun handle(r: Req, path: List<String>): Resp = when (path.joinToString("/")) {
        "hubScope" -> Resp.text(hubScope)
        "publicKey" -> Resp.text(publicKeyText)
        "token" -> token(r)
        "auth" -> auth(r)
        "tokenInfo" -> authenticate(r.header("Authorization"))?.let { p ->
            val info = store.mapper.createObjectNode().put("id", p.id).put("client", p.client).put("user", p.user)
            info.putArray("scope").also { list -> p.scope.forEach { list.add(it) } }
            Resp.json(info)
        } ?: Resp.error(401, "invalid_token", "The token is not valid")
        else -> Resp.error(404, "not_found", "No such OAuth 2.0 endpoint")
    }

    fun sign(p: Principal): String {
        val payload = b64("${p.client}\n${p.user ?: ""}\n${p.expiresAt}\n${p.scope.joinToString(" ")}".toByteArray())
        return payload + "." + b64(signature().apply { initSign(keyPair.private); update(payload.toByteArray()) }.sign())
    }

    /** The principal of a "Bearer" header with an access token this stand-in signed and that has not expired, or a permanent token. */
    fun authenticate(header: String?): Principal? {
        val token = header?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim() ?: return null
        return permanent(token) ?: runCatching {
            val (payload, sig) = token.split(".").also { require(it.size == 2) }
            val verified = signature().apply { initVerify(keyPair.public); update(payload.toByteArray()) }.verify(Base64.getUrlDecoder().decode(sig))
            val parts = String(Base64.getUrlDecoder().decode(payload), Charsets.UTF_8).split("\n")
            Principal(parts[0], parts[1].ifEmpty { null }, parts[2].toLong(), parts[3].split(" ").filter { it.isNotEmpty() })
                .takeIf { verified && it.expiresAt > System.currentTimeMillis() }
        }.getOrNull()
    }

    /** A permanent token is an entry with that "token" in a list of a user; its scope holds services (or their ids). */
    private fun permanent(token: String): Principal? {
        for (user in store.items("users")) for (entry in user.flatMap { if (it.isArray) it.toList() else emptyList() }) {
            if (entry.text("token") != token && entry.text("token") != "perm:$token") continue
            val scope = entry.get("scope")?.map { it.text("id") ?: it.asText() }.orEmpty()
            return Principal(hubScope, user.text("id"), Long.MAX_VALUE, scope.ifEmpty { listOf(hubScope) }, entry.text("id"))
        }
        return null
    }

    private fun token(r: Req): Resp {
        val form = r.form()
        val (clientId, secret) = basic(r.header("Authorization")) ?: (form["client_id"] to form["client_secret"])
        val client = clientId?.let { store.find("services", it) }?.text("id") ?: return Resp.error(401, "invalid_client", "Unknown client: $clientId")
        // A wrong secret gets 400 invalid_grant in this stub, whereas an OAuth 2.0 token endpoint
        // reports failed client authentication as invalid_client, with 401 when the client sent a
        // Basic header.
        if (store.find("services", client)?.text("secret") != secret) return Resp.error(400, "invalid_grant", "Wrong client secret")
        val scope = scope(form["scope"])
        val grant = when (form["grant_type"]) {
            "client_credentials" -> Grant(client, null, scope, false)
            "password" -> Grant(client, login(form["username"], form["password"]) ?: return Resp.error(400, "invalid_grant", "Wrong user name or password"),
                scope, form["access_type"] == "offline")
            "authorization_code" -> codes.remove(form["code"])?.takeIf { it.client == client }
                ?: return Resp.error(400, "invalid_grant", "Unknown authorization code")
            "refresh_token" -> refreshTokens[form["refresh_token"]]?.takeIf { it.client == client }?.copy(offline = false)
                ?: return Resp.error(400, "invalid_grant", "Unknown refresh token")
            else -> return Resp.error(400, "unsupported_grant_type", "Unsupported grant type: ${form["grant_type"]}")
        }
        return Resp.json(issue(grant))
    }

    /** The code and implicit flows: a user's credentials in a Basic header answer with a redirect carrying a code or a token. */
    private fun auth(r: Req): Resp {
        val p = r.params.mapValues { it.value.first() } + r.form()
        val clientId = p["client_id"]?.takeIf { store.find("services", it) != null } ?: return Resp.error(400, "invalid_client", "Unknown client")
        val redirect = p["redirect_uri"] ?: return Resp.error(400, "invalid_request", "No redirect_uri")
        val user = basic(r.header("Authorization"))?.let { (name, password) -> login(name, password) }
            ?: return Resp.error(401, "access_denied", "User credentials are required").copy(headers = mapOf("WWW-Authenticate" to "Basic realm=\"stand-in\""))
        val grant = Grant(clientId, user, scope(p["scope"]), p["access_type"] == "offline")
        val state = p["state"]?.let { "&state=" + enc(it) } ?: ""
        val location = when (p["response_type"]) {
            "code" -> redirect + (if ('?' in redirect) "&" else "?") + "code=" + store.secret().also { codes[it] = grant } + state
            "token" -> issue(grant.copy(offline = false)).let { t ->
                "$redirect#access_token=${enc(t.text("access_token")!!)}&token_type=bearer&expires_in=$ttlSeconds&scope=${enc(t.text("scope")!!)}$state"
            }
            else -> return Resp.error(400, "unsupported_response_type", "Unsupported response type: ${p["response_type"]}")
        }
        return Resp(302, headers = mapOf("Location" to location))
    }

    private fun issue(g: Grant): ObjectNode {
        val expiresAt = System.currentTimeMillis() + ttlSeconds * 1000
        val json = store.mapper.createObjectNode().put("access_token", sign(Principal(g.client, g.user, expiresAt, g.scope)))
            .put("token_type", "bearer").put("expires_in", ttlSeconds).put("scope", g.scope.joinToString(" "))
        if (g.offline) json.put("refresh_token", store.secret().also { refreshTokens[it] = g })
        return json
    }

    /** The id of the user, not banned, with that login and password (top-level or in one of its details). */
    private fun login(login: String?, password: String?): String? = store.items("users").find { user ->
        val places = listOf<JsonNode>(user) + user.get("details")?.toList().orEmpty()
        places.any { it.text("login") == login } && password != null && !user.path("banned").asBoolean() &&
            places.firstNotNullOfOrNull { it.get("password")?.let { pw -> if (pw.isTextual) pw.asText() else pw.text("value") } } == password
    }?.text("id")

    private fun scope(text: String?): List<String> =
        text?.split(" ")?.filter { it.isNotEmpty() }?.map { decode(it) }?.ifEmpty { null } ?: listOf(hubScope)

    private fun basic(header: String?): Pair<String, String>? =
        header?.takeIf { it.startsWith("Basic ", ignoreCase = true) }?.let { String(Base64.getDecoder().decode(it.substring(6).trim()), Charsets.UTF_8) }
            ?.takeIf { ':' in it }?.let { it.substringBefore(':') to it.substringAfter(':') }

    private fun signature() = Signature.getInstance("SHA256withDSA")

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)
}
