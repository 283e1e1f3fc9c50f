/*
 * Backs PermissionDAO with a PermissionClient. Reads, creation, updates and deletion go to the
 * client, while key lookups are done locally by filtering allItems from the base class.
 * Permissions that have no id are resolved through their key and service id, and those with an id
 * go to the base resolve.
 */
package jetbrains.jetpass.dao.remote.api.security

import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.PermissionClient
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.api.security.PermissionDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The default field selection asks for the ID, the aliases and only the ID of the linked service.
 */
class RemotePermissionDAO(var client: PermissionClient) : RemoteNamedMutableDAO<Permission, PermissionJSON, Partial.Permission>(Partial.permission(Partial.Permission.ID, Partial.Permission.ALIASES(), Partial.Permission.SERVICE(Partial.Service.ID)) as FieldPartial<Partial.Permission>), PermissionDAO {

  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Permission>): Page<PermissionJSON> {
    return client.getPermissionPage(filter, partial)
  }

  override fun fetchItem(id: String, partial: FieldPartial<Partial.Permission>): PermissionJSON? {
    return client.getPermission(id, partial)
  }

  override fun createPartial(fieldName: String): FieldPartial<Partial.Permission> {
    return Partial.permission(Partial.Permission(fieldName)) as FieldPartial<Partial.Permission>
  }

  override fun doCreate(json: PermissionJSON, partial: FieldPartial<Partial.Permission>): PermissionJSON {
    return client.createPermission(json, partial)
  }

  override fun doUpdate(id: String, change: PermissionJSON) {
    client.updatePermission(id, change)
  }

  override fun doDelete(id: String, successor: String?) {
    client.deletePermission(id)
  }

  override fun getByKey(key: String, serviceId: String): Permission? {
    // Returns the first permission with this key whose service id equals serviceId, or null when
    // none matches; when several match, the order of allItems decides which one comes back.
    return getByKey(key).asSequence().firstOrNull { it.service.id == serviceId }
  }

  override fun getByKey(key: String): jetbrains.jetpass.sequence.Sequence<Permission> {
    // all permissions whose key matches
    return allItems.filter { it.key == key }
  }

  override fun toJSON(item: Permission): PermissionJSON {
    return PermissionJSON.wrap(item)
  }

  override fun newJSON(id: String): PermissionJSON {
    val json = PermissionJSON()
    json.id = id
    return json
  }

  override fun resolve(item: Permission): Permission {
    // Without an id, the lookup needs the key, the service and the service id all to be non-null.
    // If any of them is null, or if no permission matches, ItemNotFoundException is thrown with a
    // null id.
    if (item.id == null) {
      if (item.key != null && item.service != null && item.service.id != null) {
        return getByKey(item.key, item.service.id) ?: throw ItemNotFoundException(itemAccessor.itemType.simpleName, item.id)
      }
      throw ItemNotFoundException(itemAccessor.itemType.simpleName, item.id)
    }
    return super.resolve(item)
  }
}
