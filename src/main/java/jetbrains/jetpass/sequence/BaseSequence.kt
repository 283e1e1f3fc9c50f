/*
 * Gives the project's own Sequence interface default behaviour built only on iteration. drop, take
 * and filter run through Kotlin sequences and are wrapped back into IterableSequence, so nothing
 * is evaluated until the result is iterated. map goes through TransformSequence instead.
 * Subclasses supply the iterator and may override query and orderBy, which throw here.
 */
package jetbrains.jetpass.sequence

import jetbrains.jetpass.sequence.impl.IterableSequence
import jetbrains.jetpass.sequence.impl.ListSequence
import jetbrains.jetpass.sequence.impl.TransformSequence

import kotlin.collections.asSequence
import kotlin.sequences.asIterable
import kotlin.sequences.asSequence
import kotlin.sequences.firstOrNull

abstract class BaseSequence<T> : Sequence<T> {

    override val isEmpty: Boolean
        get() = !isNotEmpty

    /**
     * Starts a fresh iterator on every call, so each check re-reads the source.
     */
    override val isNotEmpty: Boolean
        get() = iterator().hasNext()

    override val isQueriedSingleton: Boolean
        get() = false

    /**
     * A negative count returns this unchanged instead of letting Kotlin's drop throw, so drop(-1)
     * on [a, b] still yields [a, b].
     */
    override fun drop(count: Int): Sequence<T> = if (count >= 0) withKotlin { it.drop(count) } else this

    override fun take(count: Int): Sequence<T> = if (count >= 0) withKotlin { it.take(count) } else this

    override fun query(query: String?): Sequence<T> {
        throw UnsupportedOperationException()
    }

    override fun orderBy(fieldName: String, asc: Boolean?): Sequence<T> {
        throw UnsupportedOperationException()
    }

    override fun <P> map(transform: (T) -> P): Sequence<P> {
        return TransformSequence(this, transform)
    }

    override fun filter(filter: (T) -> Boolean): Sequence<T> = withKotlin { it.filter(filter) }

    override fun toListSequence(): ListSequence<T> =
        ListSequence(this)

    /**
     * Returns null for an empty sequence, which cannot be told apart from a null first element.
     */
    override fun first(): T? = asSequence().firstOrNull()

    // Applies a kotlin.sequences transformation to this sequence and wraps the result back
    protected fun <S> withKotlin(body: (kotlin.sequences.Sequence<T>) -> kotlin.sequences.Sequence<S>): Sequence<S> {
        return IterableSequence(body(asSequence()).asIterable())
    }

    /**
     * These deprecated aliases delegate to the current methods, so subclass overrides of those
     * apply here too.
     */
    @Deprecated("User drop(count) instead", ReplaceWith("drop(count)"))
    override fun skip(count: Int): Sequence<T> {
        return drop(count)
    }

    @Deprecated("User map(transform) instead", ReplaceWith("map(transform)"))
    override fun <P> select(transform: (T) -> P): Sequence<P> {
        return map(transform)
    }

    @Deprecated("Use filter() instead", ReplaceWith("filter"))
    override fun where(filter: (T) -> Boolean): Sequence<T> {
        return filter(filter)
    }

    override fun toString(): String {
        // Iterates the whole sequence, so [1, 2] prints as "[1, 2]".
        return iterator().asSequence().joinToString(prefix = "[", postfix = "]") { it.toString() }
    }
}
