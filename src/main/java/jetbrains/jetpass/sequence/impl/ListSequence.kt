/*
 * Wraps a fixed List as a BaseSequence, delegating iteration, size and text to it.
 */
package jetbrains.jetpass.sequence.impl

import jetbrains.jetpass.sequence.BaseSequence

open class ListSequence<T>(

    private val list: List<T>

) : BaseSequence<T>() {

    /**
     * Copies the iterable into a list once; later changes to the source are not seen.
     */
    constructor(source: Iterable<T>) : this(source.toList())

    /**
     * No conversion is needed, so the same instance is returned.
     */
    override fun toListSequence(): ListSequence<T> {
        return this
    }

    override fun iterator(): Iterator<T> {
        return list.iterator()
    }

    fun toList(): List<T> = list

    override fun size(): Int {
        return list.size
    }

    override fun toString(): String {
        return list.toString()
    }
}
