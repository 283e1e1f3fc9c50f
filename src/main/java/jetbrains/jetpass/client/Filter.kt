/*
 * Runs an optional configuration lambda on each new filter during construction.
 */
package jetbrains.jetpass.client

class Filter(init: Filter.() -> Unit = {}) : BaseFilter<Filter>() {

    init {
        init()
    }

}
