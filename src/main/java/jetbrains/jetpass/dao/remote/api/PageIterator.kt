/*
 * Iterates a remote paged collection lazily, calling fetch for the next page only once the current
 * page's items are used up. hasNext drives all fetching, and a page with a null or empty next link
 * ends the iteration.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class PageIterator<J> @JvmOverloads constructor(pageSize: Int = DEFAULT_PAGE_SIZE, val fetch: (skip: Int, length: Int) -> Page<J>) : Iterator<J> {
    private var page = 0
    /**
     * Values below 1 become 1, so the skip offset always advances.
     */
    private val pageSize = maxOf(pageSize, 1)
    private lateinit var pageIterator: Iterator<J>
    private var hasNextPage = true

    override fun hasNext(): Boolean {
        // The first call fetches page 0, which also sets the lateinit iterator.
        if (page == 0)
            fetchNextPage()

        if (!pageIterator.hasNext()) {
            if (!hasNextPage)
                return false
            fetchNextPage()
            if (!pageIterator.hasNext())
                return false
        }
        return true
    }

    override fun next(): J {
        if (!hasNext())
            throw NoSuchElementException()
        return pageIterator.next()
    }

    private fun fetchNextPage() {
        // With pageSize 100, the third fetch asks for skip 200, length 100.
        val remotePage = fetch(page * pageSize, pageSize)
        ++page
        hasNextPage = !remotePage.next.isNullOrEmpty()
        pageIterator = remotePage.items.iterator()
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 100
    }
}
