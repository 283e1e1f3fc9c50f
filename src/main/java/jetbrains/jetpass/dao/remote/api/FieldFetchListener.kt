package jetbrains.jetpass.dao.remote.api

/**
 * Is told each time a field of a stored item is fetched from the server on demand.
 */
interface FieldFetchListener {
    /**
     * fieldName names the single field that was fetched for the item id.
     */
    fun fetchRequested(dao: RemoteDAO<*, *, *>, id: String, fieldName: String)
}
