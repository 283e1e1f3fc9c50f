package jetbrains.jetpass.sequence.impl

import jetbrains.jetpass.sequence.BaseSequence

/**
 * Sequence over any Iterable; each iteration reads the source again.
 */
open class IterableSequence<T>(

    private val iterable: Iterable<T>

) : BaseSequence<T>() {

    override fun iterator(): Iterator<T> {
        return iterable.iterator()
    }

    override fun size(): Int {
        // count() walks the whole source, so every call costs a full pass.
        return iterable.count()
    }
}
