/*
 * Manages resources through a ResourceClient by supplying the fetch, create, update and delete
 * calls that RemoteNamedMutableDAO drives. The default partial asks only for id and aliases. Key
 * lookups happen locally: all items are fetched and filtered by key, then optionally narrowed by
 * service id.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Resource
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ResourceClient
import jetbrains.jetpass.dao.api.security.ResourceDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.sequence.Sequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class RemoteResourceDAO(var client: ResourceClient) : RemoteNamedMutableDAO<Resource, ResourceJSON, Partial.Resource>(Partial.resource(Partial.Resource.ID, Partial.Resource.ALIASES())), ResourceDAO {
    protected override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Resource>): Page<ResourceJSON> = client.getResourcePage(filter, partial)
    protected override fun fetchItem(id: String, partial: FieldPartial<Partial.Resource>): ResourceJSON? = client.getResource(id, partial)

    override fun createPartial(fieldName: String): FieldPartial<Partial.Resource> = Partial.resource(Partial.Resource(fieldName))

    override fun doCreate(json: ResourceJSON, partial: FieldPartial<Partial.Resource>) = client.createResource(json, partial)

    override fun doUpdate(id: String, change: ResourceJSON) {
        client.updateResource(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        // Deletion is requested by id alone, and the successor is not passed to the client.
        client.deleteResource(id)
    }

    /**
     * Loads every resource via getAllItems and filters in memory, so cost grows with the total
     * count. When nothing matches, the sequence is empty.
     */
    override fun getByKey(key: String): Sequence<Resource> = getAllItems().filter { it.key == key }
    /**
     * Returns the first key match whose service id equals serviceId, or null. If several match,
     * iteration order decides which one is returned.
     */
    override fun getByKey(key: String, serviceId: String): Resource? = getByKey(key).asSequence().firstOrNull { it.service.id == serviceId }

    override fun toJSON(item: Resource) = ResourceJSON.wrap(item)
    override fun newJSON(id: String) = ResourceJSON().apply { this.id = id }
}
