/*
 * Exposes the sorted, duplicate-free union of several sets as a read-only Set. Iteration merges
 * the member sets' iterators through UnionDistinctIterator using the comparator, and membership
 * asks each member set directly.
 */
package jetbrains.jetpass.dao.api.permissionCache.uuid

class UnionSet<E>(
        val sets: Sequence<Set<E>>,
        val comparator: Comparator<E>

) : Set<E> {

    /**
     * There is no caching here, so each read walks the whole union again.
     */
    override val size: Int get() = iterator().asSequence().count()

    override fun contains(element: E): Boolean {
        return sets.any { it.contains(element) }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { contains(it) }
    }

    override fun isEmpty(): Boolean {
        return sets.all { it.isEmpty() }
    }

    override fun iterator(): Iterator<E> {
        return UnionDistinctIterator(sets.map { it.iterator() }, comparator = comparator)
    }

    companion object {

        private val STRING_COMPARATOR = Comparator<String> { o1, o2 -> o1.compareTo(o2) }

        /**
         * Builds a union of string sets ordered by String.compareTo.
         */
        operator fun invoke(sets: Sequence<Set<String>>): UnionSet<String> {
            return UnionSet(sets, comparator = STRING_COMPARATOR)
        }
    }
}
