/*
 * Looks up remote item stores by type name or class. findRemoteDataStore checks each interface a
 * class directly implements, in declared order, and returns the first match or null.
 */
package jetbrains.jetpass.dao.remote.api

interface RemoteItemStoreContainer {
    fun <I : jetbrains.jetpass.api.IdItem> getRemoteDataStore(type: String): RemoteItemStore<I>?
    fun <I : jetbrains.jetpass.api.IdItem> getRemoteDataStore(type: Class<I>): RemoteItemStore<I>?

    @Suppress("UNCHECKED_CAST")
    fun <I : jetbrains.jetpass.api.IdItem> findRemoteDataStore(type: Class<*>): RemoteItemStore<I>? =
            type.interfaces.asSequence().mapNotNull {
                getRemoteDataStore<I>(it as Class<I>)
            }.firstOrNull()
}
