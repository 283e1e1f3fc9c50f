/*
 * Presents a stack of string-to-string-set multimaps as one read-only multimap whose keys and
 * per-key values are unions across layers. Construction flattens the layers of inherited instances
 * and appends the wrapped data as the last layer, dropping empty layers, so nesting stays one
 * level deep. orEmpty lets an instance with no layers share EMPTY.
 */
package jetbrains.jetpass.dao.api.permissionCache.data

class UnionMultiMap(inherited: Sequence<UnionMultiMap>, data: Map<String, Set<String>>):
    Iterable<Pair<String, Set<String>>> {
    companion object {
        val EMPTY = UnionMultiMap(emptySequence(), emptyMap())
    }
    private val dataWithInherited: Array<MultiMap<String, String>> =
        (inherited.flatMap { it.dataWithInherited.asSequence() } + sequenceOf(MultiMap(data)))
            .filterNot { it.isEmpty() }
            .toList().toTypedArray()

    val keys: Set<String>
        get() = UnionSet(dataWithInherited.asSequence().map(MultiMap<String, String>::keySet))

    operator fun get(key: String): Set<String> =
        UnionSet(dataWithInherited.asSequence().mapNotNull { it.get(key) })

    override fun iterator(): Iterator<Pair<String, Set<String>>> =
        keys.asSequence().map { it to get(it) }.iterator()

    fun orEmpty(): UnionMultiMap =
        if (dataWithInherited.isNotEmpty()) this
        else UnionMultiMap.EMPTY
}
