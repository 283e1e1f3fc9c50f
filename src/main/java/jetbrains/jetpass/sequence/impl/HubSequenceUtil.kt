/*
 * Turns nullable iterables, Kotlin sequences and varargs into ListSequence-backed Sequences, using
 * the shared EmptySequence for null input or empty varargs.
 */
package jetbrains.jetpass.sequence.impl

import jetbrains.jetpass.sequence.Sequence

fun <T> Iterable<T>?.asHubSequence(): Sequence<T> {
    return when {
        this == null -> EmptySequence
        // An existing Sequence is returned as is, without copying.
        this is Sequence<*> -> this as Sequence<T>
        else -> ListSequence(this)
    }
}

fun <T> kotlin.sequences.Sequence<T>?.asHubSequence(): ListSequence<T> {
    return if (this == null) EmptySequence as ListSequence<T> else ListSequence(this.asIterable())
}

fun <T> hubSequenceOf(vararg elements: T): ListSequence<T> {
    return if (elements.isEmpty()) EmptySequence as ListSequence<T> else ListSequence(elements.toList())
}
