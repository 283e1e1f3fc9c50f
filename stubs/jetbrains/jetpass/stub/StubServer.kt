// Stand-in for the accounts and authorization server, used by the tests and the example; it is not that server.
package jetbrains.jetpass.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import kotlin.math.log2
import kotlin.math.min

private val mapper = ObjectMapper()

fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

private fun parseQuery(raw: String?): Map<String, List<String>> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
    .groupBy({ URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) }, { URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) })

/** A request to the stand-in: the path segments after `api/rest`, decoded. */
class Req(val method: String, val segments: List<String>, val params: Map<String, List<String>>, private val headers: Headers, val body: ByteArray) {
    fun header(name: String): String? = headers.getFirst(name)
    fun param(name: String): String? = params[name]?.firstOrNull()
    val isJson get() = header("Content-Type").orEmpty().contains("json")
    fun json(): JsonNode? = if (isJson && body.isNotEmpty()) runCatching { mapper.readTree(body) }.getOrNull() else null
    fun form(): Map<String, String> =
        if (header("Content-Type").orEmpty().contains("form")) parseQuery(String(body, Charsets.UTF_8)).mapValues { it.value.first() } else emptyMap()
}

/** A response of the stand-in; errors carry the JSON that `ErrorJSON` reads. */
data class Resp(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json", val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(node: JsonNode, status: Int = 200) = Resp(status, mapper.writeValueAsBytes(node))
        fun text(text: String) = Resp(200, text.toByteArray(), "text/plain")
        fun bytes(bytes: ByteArray, type: String) = Resp(200, bytes, type)
        fun error(status: Int, error: String, description: String) = json(mapper.createObjectNode()
            .put("error", error).put("error_code", status).put("error_description", description), status)
    }
}

/** A request as the stand-in received it, for tests that look at what the library sent. */
data class RecordedRequest(val method: String, val path: String, val headers: Map<String, List<String>>)

/**
 * A stand-in for the accounts and authorization server that the library talks to, for the tests and the example:
 * it listens on 127.0.0.1, serves `<base>/api/rest/oauth2/...` ([StubOAuth2]) and a generic in-memory store of
 * the resource collections under `<base>/api/rest/` ([StubStore]), seeded from [seed] (see stubs/seed.json).
 * REST requests need a Bearer token it issued, except reading the guest (`<collection>/guest`).
 */
class StubServer(val seed: ObjectNode, tokenTtlSeconds: Long = 3600) {
    constructor(seedFile: File = File("stubs/seed.json"), tokenTtlSeconds: Long = 3600) :
        this(mapper.readTree(seedFile) as ObjectNode, tokenTtlSeconds)

    val store = StubStore(mapper)
    val hubScope: String = seed.text("hubScope") ?: error("The seed names no hubScope")
    val oauth = StubOAuth2(store, hubScope, tokenTtlSeconds)
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val documents = seed.get("documents") ?: mapper.createObjectNode()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    init {
        seed.fields().forEach { (coll, items) -> if (items.isArray) items.forEach { store.items(coll).add(it.deepCopy()) } }
        store.items("metrics").add(mapper.createObjectNode().put("id", store.newId())
            .put("availableProcessors", Runtime.getRuntime().availableProcessors()).put("serverStartTime", System.currentTimeMillis()))
    }

    val port: Int get() = server?.address?.port ?: error("Not started")
    val url: String get() = "http://127.0.0.1:$port"

    /** Starts listening on 127.0.0.1 at [port] (0 picks a free one); returns the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        executor = Executors.newFixedThreadPool(4).also { http.executor = it }
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        return url
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** An access token signed by this stand-in, e.g. an expired one for a test. */
    fun issueToken(client: String, user: String?, scope: List<String>, expiresAt: Long): String =
        oauth.sign(StubOAuth2.Principal(client, user, expiresAt, scope))

    private fun handle(exchange: HttpExchange) {
        val resp = try {
            requests += RecordedRequest(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.toMap())
            val segments = exchange.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { decode(it) }
            val at = segments.windowed(2).indexOf(listOf("api", "rest"))
            val r = Req(exchange.requestMethod, if (at < 0) emptyList() else segments.drop(at + 2),
                parseQuery(exchange.requestURI.rawQuery), exchange.requestHeaders, exchange.requestBody.readBytes())
            synchronized(store) { route(r) }
        } catch (e: Exception) {
            Resp.error(500, "server_error", e.toString())
        }
        exchange.responseHeaders.add("Content-Type", resp.type)
        resp.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(resp.status, if (resp.body.isEmpty()) -1 else resp.body.size.toLong())
        exchange.responseBody.use { it.write(resp.body) }
    }

    private fun route(r: Req): Resp {
        val s = r.segments
        if (s.isEmpty()) return notFound()
        if (s[0] == "oauth2") return oauth.handle(r, s.drop(1))
        val principal = oauth.authenticate(r.header("Authorization"))
        if (principal == null && !(r.method == "GET" && s.size == 2 && s[1] == "guest")) {
            return Resp.error(401, "invalid_token", "A valid access token is required")
        }
        val coll = s[0]
        val fields = FieldTree.parse(r.param("fields"))
        val body = r.json()
        fun render(node: ObjectNode) = Resp.json(store.render(node, fields))
        if (s.size == 1) return when {
            r.method == "GET" -> Resp.json(store.page(pageKey(coll, coll), all(coll), r.params))
            r.method == "POST" && body is ObjectNode -> render(store.create(coll, body))
            r.method == "POST" && !r.isJson -> render(store.create(coll, uploaded(r)))
            else -> Resp.error(400, "bad_request", "Expected a JSON object")
        }
        val item = when (s[1]) {
            "me" -> (if (coll == "services") principal?.client else principal?.user)?.let { store.find(coll, it) }
            "guest" -> store.items(coll).find { it.path("guest").asBoolean() }
            else -> store.find(coll, s[1]) ?: store.findNested(s[1])
        } ?: return special(r, s, fields, body)
        if (s.size == 2) return when (r.method) {
            "GET" -> render(item)
            "POST" -> render(item.also { if (body is ObjectNode) store.update(coll, it, body) })
            "DELETE" -> render(item.also { store.delete(coll, it) })
            else -> notFound()
        }
        val sub = s[2]
        if (sub == "archive" && r.method == "GET") return archive(item, s.drop(3).joinToString("/"))
        if (coll == "imports" && sub == "counters") return Resp.json(store.trim(counters(item), fields))
        if (coll == "projects" && sub == "teams" && s.getOrNull(3) == "whole") return Resp.json(store.trim(wholeTeam(item), fields))
        if (sub == "sourcedprojectroles" && s.size == 4) // one of the holder's own project roles, with the holder as its source
            return store.subEntry(item, "projectroles", s[3])?.let { entry ->
                render(store.resolve(entry).deepCopy().apply { putArray("sources").addObject().put("type", "ownProjectRoleSource") })
            } ?: notFound()
        if (s.size == 3) return when {
            r.method == "GET" -> item.get(store.key(item, sub))?.takeIf { !it.isArray }?.let { Resp.json(store.trim(it, fields)) }
                ?: Resp.json(store.page(pageKey(coll, sub), store.subEntries(item, sub).map { store.resolve(it) }, r.params))
            r.method == "POST" && body is ObjectNode -> render(store.addSub(coll, item, sub, body))
            r.method == "POST" -> render(item) // an action on the item, such as reset, test or merge
            else -> notFound()
        }
        val entry = store.subEntry(item, sub, s[3]) ?: return notFound()
        return when {
            r.method == "DELETE" -> render(entry.also { store.removeSub(coll, item, sub, it) })
            r.method == "POST" && s.size == 4 && body is ObjectNode -> render(entry.also { store.updateSub(coll, item, sub, it, body) })
            r.method == "POST" && s.getOrNull(4) == "update" && body is ObjectNode -> // a conflict's resolution
                render(entry.also { store.updateSub(coll, item, sub, it, mapper.createObjectNode().set<JsonNode>("resolution", body)) })
            else -> render(store.resolve(entry))
        }
    }

    /** Paths that name no item: look-ups by a property, a few computed answers, and the seed's fixed documents. */
    private fun special(r: Req, s: List<String>, fields: FieldTree?, body: JsonNode?): Resp {
        val path = s.joinToString("/")
        return when {
            s.size == 3 && s[1].startsWith("by") && r.method == "GET" ->
                store.findBy(s[0], s[1].removePrefix("by"), s[2])?.let { Resp.json(store.render(it, fields)) } ?: notFound()
            path == "services/header" -> Resp.json(mapper.createArrayNode().addAll(
                store.items("services").filter { it.has("homeUrl") }.map { store.render(it, fields) }))
            path == "hubfeatures/enabled" -> {
                val keys = r.params["key"].orEmpty()
                val enabled = store.items("hubfeatures").filter { it.path("enabled").asBoolean() && (keys.isEmpty() || it.text("key") in keys) }
                Resp.json(mapper.createObjectNode().also { json -> json.putArray("features").also { a -> enabled.forEach { a.add(it.text("key")) } } })
            }
            path == "authmodules/password/strength" && r.method == "POST" -> strength(body?.text("value").orEmpty(), r.params["username"].orEmpty())
            path == "widgets/preview" && r.method == "POST" -> preview(r.body)
            path == "dashboards/order" && r.method == "POST" -> Resp(204).also {
                body?.forEachIndexed { i, d -> store.find("dashboards", d.text("id").orEmpty())?.let { store.update("dashboards", it, mapper.createObjectNode().put("ordinal", i)) } }
            }
            s.size == 2 && s[1] == "queryAssist" -> queryAssist(s[0], r.param("query").orEmpty(), r.param("caret")?.toIntOrNull())
            path == "permissions/cache" -> cachedPermissions(r.param("principal").orEmpty(), r.param("query"), fields)
            (path == "dashboards/import" || s[0] == "import" && s.size == 2) && r.method == "POST" -> import(s, body)
            else -> documents.get(path)?.let { Resp.json(it) } ?: notFound()
        }
    }

    /** The items of [coll], with the project roles held by users, groups and teams for "projectroles". */
    private fun all(coll: String) = if (coll == "projectroles") store.items(coll) + store.heldProjectRoles() else store.items(coll)

    /** The import's conflicts counted by the kind of item each names in its type (a "UserGroup" conflict counts in "groups"). */
    private fun counters(import: ObjectNode): ObjectNode = mapper.createObjectNode().also { json ->
        val types = store.subEntries(import, "conflicts").map { it.text("type").orEmpty().lowercase() }
        listOf("users", "groups", "roles", "projects", "services", "authModules").forEach { kind ->
            json.put(kind, types.count { it.endsWith(kind.lowercase().removeSuffix("s")) })
        }
    }

    /** The project's team as one: the users and groups of its team and of all its role teams. */
    private fun wholeTeam(project: ObjectNode): ObjectNode {
        val teams = store.subEntries(project, "teams") + listOfNotNull((project.get("team") as? ObjectNode)?.let(store::resolve))
        val whole = mapper.createObjectNode()
        listOf("users", "groups").forEach { kind ->
            val members = teams.flatMap { store.subEntries(it, kind) }.map { store.resolve(it) }.distinctBy { it.text("id") }
            whole.putArray(kind).addAll(members.map { store.render(it, null) })
            whole.put(kind + "Total", members.size)
        }
        return whole
    }

    /** A suggestion for each field name of the collection's items that starts with the word before the caret. */
    private fun queryAssist(coll: String, query: String, caret: Int?): Resp {
        val at = (caret ?: query.length).coerceIn(0, query.length)
        val word = query.substring(0, at).takeLastWhile { it.isLetterOrDigit() }
        val names = all(coll).flatMap { it.fieldNames().asSequence().toList() }.distinct().filter { it.startsWith(word, ignoreCase = true) }.sorted()
        val json = mapper.createObjectNode().put("query", query).put("caret", at)
        val suggestions = json.putArray("suggestions")
        names.forEach {
            suggestions.addObject().put("option", it).put("suffix", ": ").put("matchingStart", 0).put("matchingEnd", word.length)
                .put("completionStart", at - word.length).put("completionEnd", at).put("caret", at - word.length + it.length + 2)
        }
        return Resp.json(json)
    }

    /**
     * Each permission that the user or group [principal] holds through the roles it has in projects, directly and
     * through its groups (and the all-users group for a user), with those projects; global when one is the global project.
     */
    private fun cachedPermissions(principal: String, query: String?, fields: FieldTree?): Resp {
        val user = store.find("users", principal)
        val holder = user ?: store.find("usergroups", principal) ?: return notFound()
        val groups = store.subEntries(holder, "groups").map(store::resolve) +
            store.items("usergroups").filter { user != null && it.path("allUsers").asBoolean() }
        val projects = LinkedHashMap<String, MutableSet<String>>() // permission id -> project ids
        (listOf(holder) + groups).flatMap { store.subEntries(it, "projectroles") }.forEach { grant ->
            val role = store.find("roles", grant.get("role")?.text("id").orEmpty()) ?: return@forEach
            val project = grant.get("project")?.text("id") ?: return@forEach
            store.subEntries(role, "permissions").forEach { projects.getOrPut(it.text("id").orEmpty()) { LinkedHashSet() } += project }
        }
        val list = mapper.createArrayNode()
        projects.forEach { (id, projectIds) ->
            val permission = store.find("permissions", id)?.takeIf { store.matches(it, query) } ?: return@forEach
            val global = projectIds.any { store.find("projects", it)?.path("global")?.asBoolean() == true }
            val json = mapper.createObjectNode().put("global", global)
            json.putObject("permission").put("id", permission.text("id"))
            json.putArray("projects").also { a -> projectIds.forEach { a.addObject().put("id", it) } }
            list.add(store.render(json, fields))
        }
        return Resp.json(list)
    }

    /** A crude estimate: entropy from the length and the kinds of characters; a password holding a user name scores 0. */
    private fun strength(password: String, usernames: List<String>): Resp {
        val alphabet = listOf("[a-z]" to 26, "[A-Z]" to 26, "[0-9]" to 10, "[^a-zA-Z0-9]" to 33)
            .filter { Regex(it.first).containsMatchIn(password) }.sumOf { it.second }
        val entropy = if (alphabet == 0) 0.0 else password.length * log2(alphabet.toDouble())
        val weak = usernames.any { it.isNotEmpty() && password.contains(it, ignoreCase = true) }
        val score = if (weak) 0 else min(4, (entropy / 20).toInt())
        val json = mapper.createObjectNode().put("score", score).put("maxScore", 4).put("entropy", entropy).put("maxEntropy", 128.0)
        if (score < 3) json.put("feedbackMessage", if (weak) "The password contains the user name" else "The password is too weak")
        return Resp.json(json)
    }

    /** Stores an uploaded widget archive and answers with its archiveId and the manifest.json it holds. */
    private fun preview(zip: ByteArray): Resp {
        val json = mapper.createObjectNode().put("archiveId", store.newId().also { store.blobs[it] = zip })
        zipEntry(zip, "manifest.json")?.let { mapper.readTree(it) }?.let { manifest ->
            json.set<JsonNode>("manifest", manifest)
            listOf("key", "version").forEach { f -> manifest.text(f)?.let { json.put(f, it) } }
        }
        return Resp.json(json)
    }

    /** An uploaded (non-JSON) body makes an item of the query parameters with the body as its archive. */
    private fun uploaded(r: Req): ObjectNode = mapper.createObjectNode().also { item ->
        r.params.filterKeys { it != "fields" }.forEach { (name, values) -> item.put(name, values.first()) }
        if (r.body.isNotEmpty()) item.put("archiveId", store.newId().also { store.blobs[it] = r.body })
    }

    private fun archive(item: ObjectNode, file: String): Resp {
        val zip = item.text("archiveId")?.let { store.blobs[it] } ?: return notFound()
        if (file.isEmpty()) return Resp.bytes(zip, "application/zip")
        return zipEntry(zip, file)?.let { Resp.bytes(it, "application/octet-stream") } ?: notFound()
    }

    private fun zipEntry(zip: ByteArray, name: String): ByteArray? = runCatching {
        ZipInputStream(zip.inputStream()).use { z -> generateSequence { z.nextEntry }.find { it.name == name }?.let { z.readBytes() } }
    }.getOrNull()

    /**
     * Bulk import (`import/users`, `import/groups`, `dashboards/import`): every object in the arrays of the body is
     * created in its collection unless one of that login or name exists; answers the report of what was done.
     */
    private fun import(s: List<String>, body: JsonNode?): Resp {
        val coll = if (s[0] == "dashboards") "dashboards" else if (s[1] == "groups") "usergroups" else s[1]
        val messages = mutableListOf<Triple<String, String, String>>() // type, name, text
        val missing = mapper.createArrayNode()
        val items = if (body is ArrayNode) body.toList() else body?.filter { it.isArray }?.flatten().orEmpty()
        items.filterIsInstance<ObjectNode>().forEach { item ->
            val name = item.text("login") ?: item.text("name") ?: item.text("id") ?: ""
            if (store.findBy(coll, "name", name) != null) {
                messages += Triple("warning", name, "$name already exists")
                return@forEach
            }
            item.get("owner")?.text("id")?.takeIf { store.findAnywhere(it) == null }?.let { missing.addObject().put("entityType", "User").put("id", it) }
            store.create(coll, item.deepCopy())
            messages += Triple("info", name, "$name imported")
        }
        if (coll != "dashboards") return Resp.json(mapper.createObjectNode().also { report ->
            val list = report.putArray("messages")
            messages.forEach { (type, _, text) -> list.addObject().put("type", type).put("text", text) }
        })
        val result = mapper.createObjectNode().put("success", messages.all { it.first == "info" } && missing.isEmpty)
        val events = result.putArray("events")
        messages.forEach { (type, name, text) -> events.addObject().put("severity", type).put("message", text).put("path", name) }
        result.set<JsonNode>("missing", missing)
        return Resp.json(result)
    }

    private fun pageKey(coll: String, sub: String) = if (coll == "dashboards") "items" else sub

    private fun notFound() = Resp.error(404, "not_found", "Not found")

    companion object {
        /** `StubServer [port] [seed file]`: starts the stand-in (default port 8080, seed stubs/seed.json) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(File(args.getOrElse(1) { "stubs/seed.json" }))
            val url = server.start(args.getOrNull(0)?.toInt() ?: 8080)
            println("Stand-in accounts and authorization server listening on $url (hub scope ${server.hubScope})")
        }
    }
}
