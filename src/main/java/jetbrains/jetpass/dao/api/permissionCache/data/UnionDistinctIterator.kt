/*
 * Performs a k-way merge of ascending iterators through a priority queue ordered by each
 * iterator's current head. next returns the smallest head and advances every iterator whose head
 * equals it past all copies, requeueing only those that are not exhausted. Duplicates within and
 * across inputs are therefore emitted once. The output is ascending only if every input is, and
 * next throws from element() when nothing remains.
 */
package jetbrains.jetpass.dao.api.permissionCache.data

import java.util.PriorityQueue

// Merges several ordered iterators, returning each distinct element once.
class UnionDistinctIterator<T : Comparable<T>>(orderedIterator: Sequence<Iterator<T>>) : Iterator<T> {
    private val iteratorsQueue: PriorityQueue<Node<T>> =
            orderedIterator.mapNotNullTo(
                PriorityQueue<Node<T>>(
                    orderedIterator.count().coerceAtLeast(1),
                    compareBy { it.head }
                )
            ) {
                if (it.hasNext()) Node(it.next(), it)
                else null
            }

    override fun hasNext(): Boolean = iteratorsQueue.isNotEmpty()

    override fun next(): T {
        val next = iteratorsQueue.element().head
        while (iteratorsQueue.peek()?.head == next) {
            val node = iteratorsQueue.remove()
            var hasMore: Boolean
            do {
                hasMore = node.shift()
            } while (hasMore && node.head == next)
            if (hasMore) {
                iteratorsQueue.add(node)
            }
        }
        return next
    }

    private class Node<T>(var head: T, val orderedIterator: Iterator<T>) {

        // Advances to the next element; returns false when the iterator is exhausted
        fun shift(): Boolean =
            if (orderedIterator.hasNext()) {
                head = orderedIterator.next()
                true
            } else {
                false
            }
    }
}
