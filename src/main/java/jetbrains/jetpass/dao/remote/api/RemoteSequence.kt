/*
 * Exposes remote DAO results as a lazy Sequence. Every traversal asks the DAO for a new iterator
 * over the given filter with the DAO's default partial. RemoteSequenceIterator then passes each
 * fetched JSON item through dao.put before returning it.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.sequence.Sequence
import jetbrains.jetpass.sequence.impl.IterableSequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.OrderBy
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder

private class RemoteSequenceIterator<out I : IdItem, out J : I>(
    private val dao: RemoteDAO<I, J, *>,
    private val input: Iterator<J>
) : Iterator<I> {
    override fun hasNext() = input.hasNext()

    // Each fetched item is registered in the DAO before being handed out
    override fun next() = input.next().let {
        // If dao.put returns null, the !! operator throws a NullPointerException here.
        dao.put(it)!!
    }
}

class RemoteSequence<I : IdItem, J : I> @JvmOverloads constructor(
    private val dao: RemoteDAO<I, J, BaseField>,
    filter: BaseFilter<*> = dao.filter()
) : IterableSequence<I>(Iterable {
    /**
     * This lambda runs on each iterator() call, so iterating the sequence twice fetches from the
     * remote side twice.
     */
    RemoteSequenceIterator(dao, dao.createIterator(filter, dao.defaultPartial))
}) {

    // Builds a new sequence on a filter taken from dao.filter(), not a modified copy of this one.
    override fun query(query: String?): Sequence<I> =
        RemoteSequence(dao, dao.filter().query(query))

    override fun orderBy(fieldName: String, asc: Boolean?): Sequence<I> =
        RemoteSequence(
            dao,
            dao.filter().orderBy(
                OrderBy(
                    fieldName,
                    when (asc) {
                        // Maps the nullable flag to a sort order: null gives DEFAULT, true
                        // ASCENDING, false DESCENDING, so orderBy("name", false) sorts descending.
                        null -> SortOrder.DEFAULT
                        true -> SortOrder.ASCENDING
                        else -> SortOrder.DESCENDING
                    }
                )
            )
        )

}
