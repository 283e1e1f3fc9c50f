/*
 * Two-way conversion between domain values and their packed remote form.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

internal interface RemoteValueWrapper<T> {

  fun decode(value: Any?): T?
  fun encode(value: T?): Any?

  fun createIterableWrapper() = RemoteItemIterableWrapper(this)
}
