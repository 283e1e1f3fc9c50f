package jetbrains.jetpass.sequence.impl

import jetbrains.jetpass.sequence.BaseSequence
import jetbrains.jetpass.sequence.Sequence

/**
 * Lazily maps each element of the source sequence; the size is the source's size.
 */
class TransformSequence<S, T>(

    private val source: Sequence<S>,
    private val transform: (S) -> T

) : BaseSequence<T>() {

    override fun iterator(): Iterator<T> {
        val input = source.iterator()
        return object : Iterator<T> {
            override fun hasNext(): Boolean = input.hasNext()
            // The transform runs again on every iteration, once per element read. Nothing is
            // cached, so it should have no side effects that matter.
            override fun next(): T = transform(input.next())
        }
    }

    override fun size(): Int {
        // The size is taken from the source without calling the transform.
        return source.size()
    }
}
