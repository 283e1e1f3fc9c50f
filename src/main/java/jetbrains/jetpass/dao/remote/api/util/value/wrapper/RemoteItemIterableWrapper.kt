/*
 * Extends an element wrapper to collections. Encoding drops elements that encode to null and
 * stores zero, one or several results as null, the bare value or an array. Decoding reverses that
 * shape.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

internal class RemoteItemIterableWrapper<I>(private val wrapper: RemoteValueWrapper<I>) : RemoteValueWrapper<Iterable<I>> {

    override fun decode(value: Any?): Iterable<I>? {
        return when {
            value == null -> {
                // Null decodes to an empty list, so an iterable that encoded to null comes back
                // empty, not null.
                emptyList()
            }

            // The result is lazy, so each iteration of the returned iterable runs decode on the
            // array elements again.
            value is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                (value as Array<Any?>)
                    .asSequence()
                    .map { wrapper.decode(it) }
                    .filterNotNull()
                    .asIterable()
            }

            // A single element that decodes to null is dropped too.
            else -> {
                listOfNotNull(wrapper.decode(value))
            }
        }
    }

    // A single encoded value is stored as is, several as an array
    override fun encode(value: Iterable<I>?): Any? {
        if (value == null) {
            return null
        }
        val list = value.asSequence()
            .map { wrapper.encode(it) }
            .filterNotNull()
            .toList()
        return when {
            list.isEmpty() -> null
            // For example, a one-element list encodes to the bare element value, which decode's
            // else branch turns back into a one-element list.
            list.size == 1 -> list.first()
            else -> list.toTypedArray()
        }
    }

}
