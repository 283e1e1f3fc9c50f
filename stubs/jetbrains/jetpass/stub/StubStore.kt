// Stand-in for the accounts and authorization server, used by the tests and the example; it is not that server.
package jetbrains.jetpass.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/** Event target types, by collection, as the DAO layer names its item interfaces. */
private val TARGET_TYPES = mapOf(
    "users" to "User", "usergroups" to "UserGroup", "projectteams" to "ProjectTeam", "services" to "Service",
    "roles" to "Role", "permissions" to "Permission", "projects" to "Project", "resources" to "Resource",
    "keystores" to "KeyStore", "certificates" to "Certificate", "authmodules" to "AuthModule",
    "settings" to "Settings", "userdetails" to "UserDetails", "widgets" to "Widget", "dashboards" to "Dashboard",
    "metrics" to "Metrics", "projectroles" to "ProjectRole", "hubfeatures" to "HubFeature", "imports" to "Import"
)

/** Membership kept on both sides: the sub-collection of the item an entry names, by the collection and sub-collection of the entry. */
private val MIRRORS = mapOf(("usergroups" to "users") to ("users" to "groups"), ("users" to "groups") to ("usergroups" to "users"))

fun JsonNode.text(field: String): String? = get(field)?.takeIf { !it.isNull }?.asText()

/**
 * The stand-in's in-memory store: every collection is a list of JSON objects kept as sent, sub-collections are
 * arrays inside their parent item, and every create, update and delete is added to the "events" collection.
 */
class StubStore(val mapper: ObjectMapper) {
    private val collections = LinkedHashMap<String, MutableList<ObjectNode>>()
    private val random = SecureRandom()
    private var lastEventId = 0L
    private val deleted = HashSet<String>()
    /** Uploaded archives (widget previews, imports) by archive id. */
    val blobs = HashMap<String, ByteArray>()

    fun newId(): String = UUID.randomUUID().toString()

    fun secret(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also { random.nextBytes(it) })

    fun items(coll: String): MutableList<ObjectNode> = collections.getOrPut(coll) { mutableListOf() }

    fun find(coll: String, id: String): ObjectNode? = items(coll).find { it.text("id") == id }

    fun findAnywhere(id: String): ObjectNode? = collections.values.asSequence().flatten().find { it.text("id") == id }

    /** An object of that id held inside some item (a part of its own, such as a project's team) when no item has that id. */
    fun findNested(id: String): ObjectNode? = if (findAnywhere(id) != null || id in deleted) null else collections.values.asSequence().flatten()
        .flatMap { it.findParents("id") }.filterIsInstance<ObjectNode>().find { it.text("id") == id }

    /** The item whose [field] equals [value] (for "name" the login first), at the top level or else deeper in it. */
    fun findBy(coll: String, field: String, value: String): ObjectNode? {
        val fields = if (field == "name") listOf("login", "name") else listOf(field)
        return fields.firstNotNullOfOrNull { f -> items(coll).find { it.text(f) == value } }
            ?: items(coll).find { item -> fields.any { f -> item.findValues(f).any { it.isValueNode && it.asText() == value } } }
    }

    fun create(coll: String, item: ObjectNode): ObjectNode {
        clean(item)
        if (item.text("id").isNullOrEmpty()) item.put("id", newId())
        if (coll == "projects") createTeam(item)
        items(coll).add(item)
        record("CREATE", coll, item, item.fieldNames().asSequence().toList())
        return item
    }

    /** A project's team is an item of "projectteams" made with it: the team sent (or a new one named as the project), referenced by the project. */
    private fun createTeam(project: ObjectNode) {
        val team = project.get("team") as? ObjectNode ?: mapper.createObjectNode()
        if (team.text("name") == null) team.put("name", project.text("name"))
        team.putObject("project").put("id", project.text("id"))
        val id = create("projectteams", team).text("id")
        project.putObject("team").put("id", id)
    }

    /** Project roles of their own, held by users, groups and teams. */
    fun heldProjectRoles(): List<ObjectNode> = collections.values.flatten().flatMap { subEntries(it, "projectroles") }

    fun update(coll: String, item: ObjectNode, patch: JsonNode) {
        val changed = merge(item, patch)
        if (changed.isNotEmpty()) record("UPDATE", coll, item, changed)
    }

    /** Removes the item and the references to it from the sub-collections of the other items. */
    fun delete(coll: String, item: ObjectNode) {
        items(coll).removeIf { it === item }
        item.text("id")?.let { deleted += it }
        record("REMOVE", coll, item, emptyList())
        for ((other, owner) in collections.flatMap { (c, list) -> list.map { it to c } }) for (key in other.fieldNames().asSequence().toList()) {
            val list = other.get(key) as? ArrayNode ?: continue
            val refs = (list.size() - 1 downTo 0).filter { list[it].text("id") == item.text("id") }
            refs.forEach { list.remove(it) }
            if (refs.isNotEmpty()) record("UPDATE", owner, other, listOf(key))
        }
    }

    /** Sets the non-null fields of [patch] (but the id) on [target]; returns the names of those that changed. */
    fun merge(target: ObjectNode, patch: JsonNode): List<String> {
        val changed = patch.fieldNames().asSequence()
            .filter { it != "id" && !patch.get(it).isNull && target.get(it) != patch.get(it) }.toList()
        changed.forEach { target.set<JsonNode>(it, clean(patch.get(it).deepCopy())) }
        return changed
    }

    /**
     * The field of [item] that holds the sub-collection [sub]: an existing one of that name in any case, or else the
     * plural of its items' type as the DTOs name it (`projectroles` → `projectRoles`), or [sub].
     */
    fun key(item: ObjectNode, sub: String): String = item.fieldNames().asSequence().find { it.equals(sub, ignoreCase = true) }
        ?: TARGET_TYPES[sub]?.let { it.replaceFirstChar(Char::lowercaseChar) + "s" }?.takeIf { it.equals(sub, ignoreCase = true) } ?: sub

    fun subEntries(item: ObjectNode, sub: String): List<ObjectNode> =
        (item.get(key(item, sub)) as? ArrayNode)?.filterIsInstance<ObjectNode>() ?: emptyList()

    /** The entry of [sub] whose id, or else some text field (a fingerprint, a name, a URI) or the id of an object in it (a team's role), equals [key]. */
    fun subEntry(item: ObjectNode, sub: String, key: String): ObjectNode? = subEntries(item, sub).let { list ->
        list.find { it.text("id") == key } ?: list.find { e -> e.fieldNames().asSequence().any { e.get(it).isTextual && e.get(it).asText() == key } }
            ?: list.find { e -> e.elements().asSequence().any { it.isObject && it.text("id") == key } }
    }

    /**
     * Adds a reference (an entry whose id names an item of some collection) or an item of its own (given a new id)
     * to [sub]; a permanent token gets its secret here. Returns the referenced item or the entry.
     */
    fun addSub(coll: String, item: ObjectNode, sub: String, entry: ObjectNode): ObjectNode {
        clean(entry)
        val key = key(item, sub)
        val list = item.get(key) as? ArrayNode ?: item.putArray(key)
        val id = entry.text("id") ?: newId().also { entry.put("id", it) }
        // A permanent token made here is "perm:" followed by one random URL-safe string, and other
        // clients receive no copy of it; the server's own permanent tokens have several
        // dot-separated parts after "perm:".
        if (sub.equals("permanenttokens", ignoreCase = true) && !entry.has("token")) entry.put("token", "perm:" + secret())
        (list.size() - 1 downTo 0).filter { list[it].text("id") == id }.forEach { list.remove(it) }
        list.add(entry)
        record("UPDATE", coll, item, listOf(key))
        MIRRORS[coll to sub.lowercase()]?.let { (other, otherSub) ->
            find(other, id)?.takeIf { o -> subEntries(o, otherSub).none { it.text("id") == item.text("id") } }
                ?.let { addSub(other, it, otherSub, mapper.createObjectNode().put("id", item.text("id"))) }
        }
        return findAnywhere(id) ?: entry
    }

    fun updateSub(coll: String, item: ObjectNode, sub: String, entry: ObjectNode, patch: JsonNode) {
        if (merge(entry, patch).isNotEmpty()) record("UPDATE", coll, item, listOf(key(item, sub)))
    }

    fun removeSub(coll: String, item: ObjectNode, sub: String, entry: ObjectNode) {
        val list = item.get(key(item, sub)) as ArrayNode
        (list.size() - 1 downTo 0).filter { list[it] === entry }.forEach { list.remove(it) }
        record("UPDATE", coll, item, listOf(key(item, sub)))
        MIRRORS[coll to sub.lowercase()]?.let { (other, otherSub) ->
            entry.text("id")?.let { find(other, it) }?.let { o -> subEntries(o, otherSub).find { it.text("id") == item.text("id") }?.let { removeSub(other, o, otherSub, it) } }
        }
    }

    private fun record(type: String, coll: String, target: ObjectNode, changes: List<String>) {
        if (coll == "events") return
        val event = mapper.createObjectNode().put("id", (++lastEventId).toString()).put("type", type)
            .put("targetType", TARGET_TYPES[coll] ?: coll).put("targetId", target.text("id"))
            .put("targetPresentation", target.text("login") ?: target.text("name") ?: target.text("id"))
            .put("timestamp", System.currentTimeMillis())
        val list = event.putArray("changes")
        changes.forEach { list.addObject().put("fieldName", it) }
        items("events").add(event)
    }

    /** An entry that only references an item answers as that item. */
    fun resolve(node: ObjectNode): ObjectNode = node.text("id")?.let { findAnywhere(it) } ?: node

    /** A copy of [node] with referenced items filled in one level deep, cut to [fields]. */
    fun render(node: ObjectNode, fields: FieldTree?): JsonNode {
        val copy = node.deepCopy()
        copy.fieldNames().asSequence().toList().forEach { copy.set<JsonNode>(it, fill(copy.get(it))) }
        return trim(copy, fields)
    }

    private fun fill(value: JsonNode): JsonNode = when (value) {
        is ObjectNode -> resolve(value).deepCopy()
        is ArrayNode -> mapper.createArrayNode().also { out -> value.forEach { out.add(fill(it)) } }
        else -> value
    }

    /** Keeps the requested fields (matched in any case, answered under the requested name) and the "type" property. */
    fun trim(node: JsonNode, tree: FieldTree?): JsonNode = when {
        tree == null -> node
        node is ArrayNode -> mapper.createArrayNode().also { out -> node.forEach { out.add(trim(it, tree)) } }
        node is ObjectNode -> mapper.createObjectNode().also { out ->
            node.get("type")?.let { out.set<JsonNode>("type", it) }
            tree.children.forEach { (name, sub) ->
                node.fieldNames().asSequence().find { it.equals(name, ignoreCase = true) }?.let { out.set<JsonNode>(name, trim(node.get(it), sub)) }
            }
        }
        else -> node
    }

    /**
     * A page of [all] under [key]: the `query` ("field: value", "afterId: {N}" or plain text), `orderBy`,
     * `$skip`, `$top` (none or -1 for all) and `fields` (with "total" for the total count) parameters; a parameter
     * that is `true` or `false` (such as `archived`) keeps the items whose flag of that name has that value.
     */
    fun page(key: String, all: List<ObjectNode>, params: Map<String, List<String>>): ObjectNode {
        val flags = params.mapValues { it.value.first() }.filterValues { it == "true" || it == "false" }
        var list = all.filter { item -> matches(item, params["query"]?.firstOrNull()) && flags.all { (name, value) -> item.path(name).asBoolean() == value.toBoolean() } }
        params["orderBy"]?.firstOrNull()?.split(",")?.reversed()?.forEach { spec ->
            val field = spec.substringBefore(':').trim()
            val sortKey = { it: ObjectNode -> it.text(field)?.let { v -> v.toLongOrNull()?.let { "%020d".format(it) } ?: v } ?: "" }
            list = if (spec.substringAfter(':', "asc").trim().equals("desc", true)) list.sortedByDescending(sortKey) else list.sortedBy(sortKey)
        }
        val skip = params["\$skip"]?.firstOrNull()?.toIntOrNull() ?: 0
        val top = params["\$top"]?.firstOrNull()?.toIntOrNull()?.takeIf { it >= 0 }
        val fields = FieldTree.parse(params["fields"]?.firstOrNull())
        val page = mapper.createObjectNode().put("skip", skip)
        top?.let { page.put("top", it) }
        if (fields?.children?.containsKey("total") == true) page.put("total", list.size)
        val slice = list.drop(skip).let { if (top != null) it.take(top) else it }
        if (skip + slice.size < list.size) page.put("next", "?" + (params + ("\$skip" to listOf("${skip + slice.size}")))
            .flatMap { (name, values) -> values.map { URLEncoder.encode(name, Charsets.UTF_8) + "=" + URLEncoder.encode(it, Charsets.UTF_8) } }.joinToString("&"))
        page.putArray(key).addAll(slice.map { render(it, fields) })
        return page
    }

    fun matches(item: ObjectNode, query: String?): Boolean {
        if (query.isNullOrBlank()) return true
        val match = Regex("""^\s*([\w.]+)\s*:\s*\{?([^}]*)}?\s*$""").matchEntire(query)
            ?: return texts(item).any { it.contains(query.trim(), ignoreCase = true) }
        val (field, value) = match.destructured
        if (field == "afterId") return (item.text("id")?.toLongOrNull() ?: return false) > value.trim().toLong()
        return item.findValues(field).flatMap { texts(it).toList() }.any { it.equals(value.trim(), ignoreCase = true) }
    }

    private fun texts(node: JsonNode): Sequence<String> =
        if (node.isValueNode) sequenceOf(node.asText()) else node.elements().asSequence().flatMap { texts(it) }

    private fun clean(node: JsonNode): JsonNode {
        when (node) {
            is ObjectNode -> node.fieldNames().asSequence().toList().forEach { if (node.get(it).isNull) node.remove(it) else clean(node.get(it)) }
            is ArrayNode -> node.forEach { clean(it) }
        }
        return node
    }
}

/** The `fields` parameter as a tree: "a,b/c,d(e,f)" names a, b with c, and d with e and f; a null child means all of it. */
class FieldTree(val children: Map<String, FieldTree?>) {
    companion object {
        fun parse(text: String?): FieldTree? = text?.takeIf { it.isNotBlank() }?.let { Parser(it).list() }
    }

    private class Parser(val s: String) {
        var i = 0

        fun list(): FieldTree {
            val fields = LinkedHashMap<String, FieldTree?>()
            field(fields)
            while (s.getOrNull(i) == ',') {
                i++
                field(fields)
            }
            return FieldTree(fields)
        }

        fun field(into: MutableMap<String, FieldTree?>) {
            val start = i
            while (i < s.length && s[i] !in ",()/") i++
            val name = s.substring(start, i).trim()
            val sub = when (s.getOrNull(i)) {
                '/' -> { i++; FieldTree(LinkedHashMap<String, FieldTree?>().also { field(it) }) }
                '(' -> { i++; list().also { i++ } }
                else -> null
            }
            if (name.isEmpty()) return
            val old = into[name]
            into[name] = if (!into.containsKey(name)) sub else if (old == null || sub == null) null else FieldTree(old.children + sub.children)
        }
    }
}
