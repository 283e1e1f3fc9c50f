/*
 * Collects paging, search, sort and extra query parameters through fluent calls that each return
 * the concrete filter type T. State can be changed only through these calls. Later skip, top or
 * query calls overwrite earlier ones, while each orderBy call appends another sort key.
 */
package jetbrains.jetpass.client

import jetbrains.mps.webr.rpc.rest.json.common.runtime.OrderBy
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder
import kotlin.jvm.JvmStatic

abstract class BaseFilter<T : BaseFilter<T>> {

    var skip: Int? = null
        private set

    var top: Int? = null
        private set

    var query: String? = null
        private set

    var isTotalRequested = false
        /**
         * Renames the JVM getter so it does not clash with the isTotalRequested() function below.
         */
        @JvmName("totalRequested") get
        private set

    fun isTotalRequested() = isTotalRequested

    private val _orderBy = ArrayList<OrderBy>(2)

    private val _queryParameters = mutableMapOf<String, MutableList<Any>>()

    val orderBy: List<OrderBy>
        get() = _orderBy

    val queryParameters: Map<String, List<Any>>
        get() = _queryParameters

    fun skip(amount: Int) = chain { this.skip = amount }

    fun top(amount: Int) = chain { this.top = amount }

    // A negative top requests all entries
    fun topAll() = chain { this.top = -1 }

    fun requestTotal() = chain { this.isTotalRequested = true }

    fun query(value: String?) = chain { this.query = value }

    @JvmOverloads
    fun orderBy(field: String, order: SortOrder = SortOrder.DEFAULT) = orderBy(OrderBy(field, order))

    fun orderBy(order: OrderBy) = chain { _orderBy.add(order) }

    /**
     * Null values are dropped, and repeated names collect their values in order, so adding a=1 and
     * then a=2 gives a=[1,2].
     */
    fun addParameter(name: String, value: Any?) = chain {
        value?.let {
            _queryParameters.computeIfAbsent(name) { ArrayList() }.add(it)
        }
    }

    /**
     * The unchecked cast holds only when T is the subclass itself, as with Filter extending
     * BaseFilter<Filter>.
     */
    private fun chain(body: () -> Unit): T {
        @Suppress("UNCHECKED_CAST")
        val that = this as T
        body()
        return that
    }

    companion object {
        @JvmStatic
        @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
        fun filter() = Filter()
    }

}
