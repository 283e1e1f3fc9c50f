/*
 * Presents several sets as one read-only union set. Membership and emptiness are answered by
 * asking each member set, while iteration and size go through a UnionDistinctIterator built over
 * the member sets' iterators.
 */
package jetbrains.jetpass.dao.api.permissionCache.data

class UnionSet<E : Comparable<E>>(
        val sets: Sequence<Set<E>>

) : AbstractSet<E>() {

    /**
     * Computed once by a full iteration and cached without synchronization, so later changes to
     * the member sets do not change it.
     */
    override val size: Int by lazy(LazyThreadSafetyMode.NONE) {
        iterator().asSequence().count()
    }

    override fun contains(element: E): Boolean = sets.any { it.contains(element) }

    override fun isEmpty(): Boolean = sets.all { it.isEmpty() }

    override fun iterator(): UnionDistinctIterator<E> {
        return UnionDistinctIterator(sets.map { it.iterator() })
    }
}
