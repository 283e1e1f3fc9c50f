/*
 * Keeps a fixed-capacity binary min-heap in an array, ordered by the given comparator. add places
 * the element at the end and sifts it up toward the root. removeMin moves the last element to the
 * root and sifts it down. Both keep every parent no greater than its children, so min reads index
 * 0.
 */
package jetbrains.jetpass.dao.api.permissionCache.uuid

class BinaryHeap<E>(bufferSize: Int, val comparator: Comparator<E>) {
    /**
     * Capacity is fixed here. The array never grows, so adding beyond bufferSize fails.
     */
    val data = arrayOfNulls<Any>(bufferSize)
    var size: Int = 0
        private set

    fun add(element: E) {
        if (size >= data.size) {
            throw IndexOutOfBoundsException("Binary heap is full")
        }

        data[size] = element
        ++size

        val nodeIndex = size - 1

        if (nodeIndex > 0) {
            shiftUp(nodeIndex)
        }
    }

    fun removeMin(): E {
        if (isEmpty()) {
            throw NoSuchElementException("Binary heap is empty")
        }

        val result = elementAt(0)
        // The last element fills the hole left at the root. When the heap had one element, nothing
        // remains to reorder.
        val last = elementAt(size - 1)
        --size

        if (size > 0) {
            data[0] = last
            shiftDown(0)
        }

        return result
    }

    fun min(): E {
        if (isEmpty()) {
            throw NoSuchElementException("Binary heap is empty")
        }
        return elementAt(0)
    }

    fun isEmpty(): Boolean = size <= 0

    private fun elementAt(index: Int): E {
        @Suppress("UNCHECKED_CAST")
        return data[index] as E
    }

    private fun shiftUp(nodeIndex: Int) {
        if (nodeIndex <= 0)
            return

        // The parent of node i is ((i + 1) shr 1) - 1; for example, node 4 gives (5 shr 1) - 1 =
        // 1. Sifting up stops once the parent is no greater than the child or the root is reached.
        ifOrderIsBrokenThenSwapAnd(parentIndex = ((nodeIndex + 1) shr 1) - 1, childIndex = nodeIndex, body = {
            shiftUp(((nodeIndex + 1) shr 1) - 1)
        })
    }

    private fun shiftDown(nodeIndex: Int) {
        // This works out to 2 * nodeIndex + 1, so node 1 has children 3 and 4.
        val leftChildIndex = -((-(nodeIndex + 1)).shl(1)) - 1
        val rightChildIndex = leftChildIndex + 1

        val minChildIndex: Int
        if (rightChildIndex >= size) {
            if (leftChildIndex >= size) {
                return
            }
            minChildIndex = leftChildIndex
        } else {
            // On a tie between the children, the left child is chosen.
            minChildIndex = if (compare(leftChildIndex, rightChildIndex) <= 0) leftChildIndex else rightChildIndex
        }

        // Swapping happens only when the node is strictly greater than its smaller child, so equal
        // elements stay where they are.
        if (compare(nodeIndex, minChildIndex) > 0) {
            val tmp = data[nodeIndex]
            data[nodeIndex] = data[minChildIndex]
            data[minChildIndex] = tmp
            shiftDown(minChildIndex)
        }
    }

    private inline fun ifOrderIsBrokenThenSwapAnd(parentIndex: Int, childIndex: Int, body: () -> Unit) {
        if (compare(parentIndex, childIndex) > 0) {
            val tmp = data[parentIndex]
            data[parentIndex] = data[childIndex]
            data[childIndex] = tmp
            body()
        }
    }

    private fun compare(aIndex: Int, bIndex: Int): Int = comparator.compare(elementAt(aIndex), elementAt(bIndex))
}
