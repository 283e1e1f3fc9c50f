/*
 * Creates dynamic proxy instances of an item interface whose fields, derived from its getters, are
 * filled from remote data. init() must run first. It builds the proxy constructor and, for each
 * getter on the interface, records a field index, a field name and a value wrapper chosen from the
 * getter's return type. newRemoteItemData then makes a proxy for a packed id, with a handler sized
 * to the field count. setFieldValue copies one field from a DTO through its wrapper into that
 * handler, and requestFieldValue asks the lazily resolved store for a field by name.
 */
package jetbrains.jetpass.dao.remote.api

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.security.access.SourcedProjectRole
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.dao.remote.api.util.proxyInvocationHandler
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.IdentityItemWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteDynamicItemWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteIDValueWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteItemWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteSourcedProjectRoleWrapper
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteValueWrapper

/**
 * J is the DTO type that setFieldValue reads values from by invoking I's getters on it. Field
 * names in fieldWrapExclusions get IdentityItemWrapper whatever their return type.
 */
class RemoteItemAccessor<I : jetbrains.jetpass.api.IdItem, out J : I>(
        val itemType: Class<I>,
        private val storeContainer: RemoteItemStoreContainer,
        vararg fieldWrapExclusions: String) {

    /**
     * Assigned only in init(); calling newRemoteItemData before init fails, and that failure is
     * rethrown as a RuntimeException.
     */
    private lateinit var proxyConstructor: java.lang.reflect.Constructor<I>
    private val fieldWrapExclusions: Set<String> = fieldWrapExclusions.toSet()

    /**
     * These four maps are filled once by init and keyed by the Method objects from
     * itemType.methods, so lookups only succeed for those exact methods.
     */
    private val getter2fieldIndex = HashMap<java.lang.reflect.Method, Int>()
    private val getter2fieldName = HashMap<java.lang.reflect.Method, String>()
    private val getter2wrapper = HashMap<java.lang.reflect.Method, RemoteValueWrapper<*>>()
    private val fieldName2getter = HashMap<String, java.lang.reflect.Method>()

    @Suppress("UNCHECKED_CAST")
    val dataStore: RemoteItemStore<I> by lazy {
        storeContainer.getRemoteDataStore(itemType) as RemoteItemStore<I>
    }

    fun init() {
        val proxyClass = Proxy.getProxyClass(itemType.classLoader, itemType)
        try {
            @Suppress("UNCHECKED_CAST")
            proxyConstructor = proxyClass.getConstructor(InvocationHandler::class.java) as java.lang.reflect.Constructor<I>
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        }
        // Counts only methods accepted as getters, so for getName(), setName(String) and
        // isActive() in that order, name gets 0 and active gets 1.
        var fieldIndex = 0
        for (itemMethod in itemType.methods) {
            val fieldName = itemMethod.getGetterFieldName()
            if (fieldName != null) {
                getter2fieldIndex[itemMethod] = fieldIndex
                getter2fieldName[itemMethod] = fieldName
                fieldName2getter[fieldName] = itemMethod
                // getter2fieldName is filled before this call because createRemoteValueWrapper
                // looks up the field name to detect the "id" field.
                getter2wrapper[itemMethod] = createRemoteValueWrapper(itemMethod, fieldName in fieldWrapExclusions)

                ++fieldIndex
            }
        }
    }

    fun newRemoteItemData(id: PackedID): I =
            try {
                // The handler gets one slot per recorded getter field.
                val handler = RemoteInvocationHandler(this, id, getter2fieldIndex.size)
                proxyConstructor.newInstance(handler)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

    /**
     * Finds the getter for fieldName, reads the value from dto, encodes it with that getter's
     * wrapper and stores it at the field's index in _this's handler. Any failure in these steps,
     * including _this not being a proxy, surfaces as a RuntimeException.
     */
    fun setFieldValue(_this: I, fieldName: String, dto: @UnsafeVariance J) {
        fieldName2getter[fieldName]?.let { getter ->
            getter2fieldIndex[getter]?.let { fieldIndex ->
                try {
                    val value = getter.invoke(dto)
                    val rawValue = getValueWrapper(getter).encode(value)

                    val handler = _this.proxyInvocationHandler()
                            ?: throw IllegalArgumentException("$this is not a proxy")
                    handler.setFieldValue(fieldIndex, rawValue)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }

                // Returning here skips the throw below, which is reached only when the name or its
                // index is not recorded.
                return

            }

        }
        throw IllegalStateException("Unknown field $fieldName")
    }

    /**
     * Fails with IllegalArgumentException for any method init did not record, such as setters or
     * getClass.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getValueWrapper(getter: java.lang.reflect.Method): RemoteValueWrapper<Any?> =
            (getter2wrapper[getter] ?:
                    throw IllegalArgumentException(
                            "RemoteItemAccessor for type $itemType does not defined value wrapper for getter ${getter.name}: " +
                                    getter.genericReturnType)) as RemoteValueWrapper<Any?>

    /**
     * Yields -1 for methods that are not recorded getters.
     */
    internal fun getFieldGetterIndex(method: Method) = getter2fieldIndex[method] ?: -1

    internal fun getFieldIndex(fieldName: String) = fieldName2getter[fieldName]?.let { getter2fieldIndex[it] }

    internal fun requestFieldValue(id: PackedID, getter: java.lang.reflect.Method) {
        // Does nothing when the method is not a recorded getter.
        getter2fieldName[getter]?.let { dataStore.requestFieldValue(id, it) }
    }

    // field name derived from a getter name, or null if the method is not a getter
    private fun Method.getGetterFieldName(): String? {
        val methodName = name
        return when {
            // Only methods with no parameters and a non-void return type other than getClass count
            // as getters.
            parameterTypes.isNotEmpty() -> null
            Void.TYPE == returnType -> null
            "getClass" == methodName -> null
            // Any name starting with "is" and at least three characters long is accepted, whatever
            // the case of its third character.
            methodName.startsWith("is") && methodName.length >= 3 ->
                // "isX" -> "x"
                "${java.lang.Character.toLowerCase(methodName[2])}${methodName.substring(3)}"
            // A bare "get" has no field and falls through to null.
            methodName.startsWith("get") && methodName.length >= 4 ->
                if (methodName.length >= 5 && java.lang.Character.isUpperCase(methodName[4]))
                // "getHTML" -> "HTML"
                    methodName.substring(3)
                else
                // "getText" -> "text"
                    "${java.lang.Character.toLowerCase(methodName[3])}${methodName.substring(4)}"
            else -> null
        }
    }

    // value wrappers for item fields

    private fun createRemoteValueWrapper(getter: Method, doNotWrap: Boolean): RemoteValueWrapper<*> =
            when {
                // Branch order matters: exclusions win, then any Iterable return type, then a
                // String "id" field, then the plain return type.
                doNotWrap -> IdentityItemWrapper
                Iterable::class.java.isAssignableFrom(getter.returnType) -> {
                    // When no single element class can be found, getItemWrapper(null) gives
                    // IdentityItemWrapper for the elements.
                    val elementType = getter.genericReturnType.getElementType()
                    getItemWrapper(elementType).createIterableWrapper()
                }
                getter2fieldName[getter]?.equals("id") ?: false
                        && (String::class.java.isAssignableFrom(getter.returnType)) -> RemoteIDValueWrapper()
                else -> getItemWrapper(getter.returnType)
            }

    @Suppress("UNCHECKED_CAST")
    private fun getItemWrapper(valueType: Class<*>?): RemoteValueWrapper<*> =
            when {
                // Checked before IdItem, so a type that is both gets the role wrapper.
                valueType != null && SourcedProjectRole::class.java.isAssignableFrom(valueType) ->
                    RemoteSourcedProjectRoleWrapper(storeContainer)
                // If the container has a store for this exact type, values are bound to it;
                // otherwise they go through a dynamic wrapper that uses the container.
                valueType != null && IdItem::class.java.isAssignableFrom(valueType) ->
                    storeContainer.getRemoteDataStore<IdItem>(valueType as Class<IdItem>)?.let {
                        RemoteItemWrapper(it)
                    } ?: RemoteDynamicItemWrapper<IdItem>(storeContainer)
                else -> IdentityItemWrapper
            }

    /**
     * For example, List<User> gives User and Collection<? extends Role> gives Role. A raw type, a
     * type variable or a nested generic argument gives null.
     */
    private fun Type.getElementType(): Class<*>? {
        if (this !is ParameterizedType) return null
        val typeArgs = actualTypeArguments
        if (typeArgs.size != 1) return null
        return when (val elementType = typeArgs[0]) {
            is Class<*> -> elementType
            is WildcardType ->
                elementType.upperBounds.run {
                    // Because run is inline, these returns leave getElementType itself.
                    if (size != 1) return null
                    this[0] as? Class<*> ?: return null
                }
            else -> null
        }
    }
}
