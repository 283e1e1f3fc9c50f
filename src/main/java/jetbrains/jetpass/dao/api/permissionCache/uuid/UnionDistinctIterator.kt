/*
 * Merges iterators, each expected to yield ascending values under the comparator, into one
 * ascending stream with no repeats. A heap of Nodes, keyed by each iterator's current head, picks
 * the smallest head. next then advances every iterator whose head equals that value and puts back
 * only those that still have elements.
 */
package jetbrains.jetpass.dao.api.permissionCache.uuid

class UnionDistinctIterator<T>(
        orderedIterator: Sequence<Iterator<T>>,
        val comparator: Comparator<T>

) : Iterator<T> {

    /**
     * count() walks the sequence once and mapNotNull walks it again, so the sequence must be
     * re-iterable. Iterators that start out empty are never added.
     */
    private val iteratorsQueue = BinaryHeap(orderedIterator.count(), NodeComparator(this.comparator)).apply {
        orderedIterator.mapNotNull { if (it.hasNext()) Node(it.next(), it) else null }.forEach { add(it) }
    }

    override fun hasNext(): Boolean = iteratorsQueue.isEmpty().not()

    override fun next(): T {
        if (iteratorsQueue.isEmpty()) {
            throw NoSuchElementException()
        }

        val next = iteratorsQueue.min().head
        // Repeats are dropped both across iterators and within a single iterator, because the
        // inner loop keeps advancing while the head still equals the returned value.
        while (!iteratorsQueue.isEmpty() && comparator.compare(iteratorsQueue.min().head, next) == 0) {
            val node = iteratorsQueue.removeMin()

            var hasMore: Boolean
            do {
                hasMore = node.shift()
            } while (hasMore && comparator.compare(node.head, next) == 0)

            if (hasMore) {
                iteratorsQueue.add(node)
            }
        }

        return next
    }

    class Node<T>(var head: T, val orderedIterator: Iterator<T>) {

        fun shift(): Boolean {
            if (orderedIterator.hasNext()) {
                head = orderedIterator.next()
                return true
            }
            return false
        }
    }

    private class NodeComparator<T>(val comparator: Comparator<T>) : Comparator<Node<T>> {

        override fun compare(o1: Node<T>?, o2: Node<T>?): Int {
            val n1 = o1 ?: throw NullPointerException()
            val n2 = o2 ?: throw NullPointerException()
            return comparator.compare(n1.head, n2.head)
        }
    }
}
