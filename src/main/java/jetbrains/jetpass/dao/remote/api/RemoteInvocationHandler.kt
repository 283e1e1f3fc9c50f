/*
 * Backs proxies of a remote item type: every call on a proxy lands in invoke, which answers
 * toString, hashCode and equals itself and serves field getters from a cache of values plus a
 * bitmask of loaded fields. Fields that are not loaded are requested through the accessor by id.
 * When the shared store's version has moved past the one this handler last saw, the handler first
 * adopts the cache of the proxy now stored under its id.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.reflect.jvm.javaMethod

class RemoteInvocationHandler<I : IdItem>(
    private val accessor: RemoteItemAccessor<I, *>,
    private val id: PackedID,
    fieldsCount: Int
) : InvocationHandler {
    private var loadedFieldsBitSet: Long = 0L
    private var version: Long = this.accessor.dataStore.dataStore.version
    private var fieldValues: Array<Any?> = arrayOfNulls(fieldsCount)

    companion object {
        // Object methods that are answered by the handler itself
        private val predefinedMethods: Map<Method?, Method?> = mapOf(
            Any::toString.javaMethod to RemoteInvocationHandler<*>::toString.javaMethod,
            Any::hashCode.javaMethod to RemoteInvocationHandler<*>::hashCode.javaMethod,
            Any::equals.javaMethod to RemoteInvocationHandler<*>::equals.javaMethod
        )
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val store = this.accessor.dataStore.dataStore

        // Example: a handler built at version 4 while the store is now at 5; the stored item must
        // itself be such a proxy, and its value array is taken by reference, so both handlers then
        // share it.
        if (store.version > version) {
            val data = (store[id] as IdItem?) ?: throw IllegalStateException("Entity was removed!")
            val handler = invocationHandler(data) ?: throw IllegalStateException("Entity is not a proxy")

            this.fieldValues = handler.fieldValues
            this.loadedFieldsBitSet = handler.loadedFieldsBitSet
            this.version = handler.version
        }

        val predefinedMethod = predefinedMethods[method]
        if (predefinedMethod != null)
            return predefinedMethod(this, *(args ?: emptyArray()))

        val fieldGetterIndex = this.accessor.getFieldGetterIndex(method)
        if (fieldGetterIndex < 0)
            throw UnsupportedOperationException("Cannot invoke method $method")

        // A cleared bit means the value was never loaded or was reset, so the accessor is asked
        // for it before the array slot is read.
        if (fieldGetterIndex >= 0 && !this.isFieldSet(fieldGetterIndex))
            accessor.requestFieldValue(id, method)
        val rawResult: Any? = fieldValues[fieldGetterIndex]
        return accessor.getValueWrapper(method).decode(rawResult)
    }

    private fun isFieldSet(fieldIndex: Int) =
        this.loadedFieldsBitSet.shr(fieldIndex).and(1) == 1L

    fun resetField(fieldName: String) {
        val fieldIndex = this.accessor.getFieldIndex(fieldName)
        if (fieldIndex != null)
            // Clears only the bit and leaves the cached value in place, so the next getter call
            // requests the field again.
            this.loadedFieldsBitSet = this.loadedFieldsBitSet and (1L shl fieldIndex).inv()
    }

    fun setFieldValue(fieldIndex: Int, value: Any?) {
        this.loadedFieldsBitSet = this.loadedFieldsBitSet or (1L shl fieldIndex)
        this.fieldValues[fieldIndex] = value
    }

    override fun toString(): String {
        return this.accessor.itemType.name + '[' + id + ']'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // A proxy argument is compared through its handler, so two proxies with equal ids are
        // equal, and hashCode uses the same id to stay consistent.
        val deproxiedOther = if (other != null) this.invocationHandler(other) ?: other else other
        if (deproxiedOther !is RemoteInvocationHandler<*>)
            return false
        if (this.id != deproxiedOther.id)
            return false
        return true
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    private fun invocationHandler(receiver: Any): RemoteInvocationHandler<*>? {
        if (!Proxy.isProxyClass(receiver.javaClass))
            return null
        return Proxy.getInvocationHandler(receiver) as? RemoteInvocationHandler<*>
    }
}
