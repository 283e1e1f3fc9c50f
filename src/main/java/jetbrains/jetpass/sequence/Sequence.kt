package jetbrains.jetpass.sequence

import jetbrains.jetpass.sequence.impl.ListSequence

/**
 * An iterable of items with chainable paging, filtering, mapping and (where the source supports
 * it) server-side query and ordering. Covariant, so a sequence of DTOs serves as a sequence of
 * their interface.
 */
interface Sequence<out T> : Iterable<T> {

    val isEmpty: Boolean

    val isNotEmpty: Boolean

    /**
     * True when the source was queried for a single item.
     */
    val isQueriedSingleton: Boolean

    /**
     * Implementations may walk the whole source to answer this.
     */
    fun size(): Int

    fun drop(count: Int): Sequence<T>

    fun take(count: Int): Sequence<T>

    fun query(query: String?): Sequence<T>

    fun orderBy(fieldName: String, asc: Boolean?): Sequence<T>

    fun <P> map(transform: (T) -> P): Sequence<P>

    fun filter(filter: (T) -> Boolean): Sequence<T>

    fun toListSequence(): ListSequence<@UnsafeVariance T>

    fun first(): T?

    @Deprecated("User drop(count) instead", ReplaceWith("drop(count)"))
    fun skip(count: Int): Sequence<T>

    @Deprecated("User map(transform) instead", ReplaceWith("map(transform)"))
    fun <P> select(transform: (T) -> P): Sequence<P>

    @Deprecated("Use filter() instead", ReplaceWith("filter"))
    fun where(filter: (T) -> Boolean): Sequence<T>
}
