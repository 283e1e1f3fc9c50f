/*
 * Wraps the "services" REST collection: ServiceClient creates, pages, looks up, updates and
 * deletes services, runs query assist and reads the header list. It also hands out nested clients
 * for one service's project roles, resources, permissions, default roles, header-visible groups,
 * viewers and untrusted redirect URIs. Every request follows the same chain: pick the target path,
 * add paging and field parameters, call requestJSON, attach the shared tokenHolder through
 * authenticate, then send the HTTP verb and read the body into a DTO or a Page. Each Page class
 * turns one named array from the reply into a list that its getters never return as null.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.GenericType
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.AuthorityHolderJSON
import jetbrains.jetpass.rest.dto.HeaderItemJSON
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UntrustedRedirectURIJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/**
 * The tokenHolder given here is stored once and passed unchanged, null included, to authenticate
 * on every request and to each nested client this class creates.
 */
public class ServiceClient(rootResource: WebTarget, public val tokenHolder: TokenHolder<*>? = null) {
  /**
   * Base target for every call in this class and the parent of each nested client's path.
   * WebTarget.path returns a new target, so rootResource itself is left as it was.
   */
  public val resource = rootResource.path("services")
  /**
   * POSTs the new service and reads the created one back. The partial defaults to the ID field
   * only; pass a wider partial to get more of the created service in the returned ServiceJSON.
   */
  public fun createService(newService: ServiceJSON, partial: FieldPartial<Partial.Service>? = Partial.service(Partial.Service.ID)): ServiceJSON = resource
    .fieldsParam(partial)
    .requestJSON()
    .authenticate(tokenHolder)
    .post(Entity.json(newService), ServiceJSON::class.java)

  /**
   * Paging comes from the filter. When the filter is null, pageParams receives null and the total
   * flag given to fieldsParam is false. When the filter's isTotalRequested is true, that flag is
   * passed on with the field selection.
   */
  public fun getServicePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Service>? = Partial.service(Partial.Service.ID)): Page = resource
    .pageParams(filter)
    .fieldsParam(partial, filter?.isTotalRequested ?: false)
    .requestJSON()
    .authenticate(tokenHolder)
    .get(Page::class.java)

  /**
   * Looks a service up by id. A 404 reply becomes null instead of an exception, and any other
   * error status is rethrown. For example, an unknown id yields null, while a 403 still throws,
   * because JAX-RS raises a WebApplicationException subclass for each non-success status.
   */
  public fun getService(serviceId: String, partial: FieldPartial<Partial.Service>? = Partial.service(Partial.Service.ID)): ServiceJSON? = try {
    resource
      .byProperty(null)
      .id(serviceId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(ServiceJSON::class.java)
  } catch (ex: WebApplicationException) {
    when (ex.response.status) {
      Response.Status.NOT_FOUND.statusCode -> null
      else -> throw ex
    }
  }
  /**
   * Same lookup as getService, except that "byname" is passed to byProperty instead of null and
   * the name goes into id(). The same rule applies: a 404 gives null and any other error status
   * throws.
   */
  public fun getServiceByName(name: String, partial: FieldPartial<Partial.Service>? = Partial.service(Partial.Service.ID)): ServiceJSON? = try {
    resource
      .byProperty("byname")
      .id(name)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(ServiceJSON::class.java)
  } catch (ex: WebApplicationException) {
    when (ex.response.status) {
      Response.Status.NOT_FOUND.statusCode -> null
      else -> throw ex
    }
  }
  /**
   * Sends the patch through the shared updateResource helper on this collection for the given
   * serviceId, using this client's tokenHolder.
   */
  public fun updateService(serviceId: String, patch: ServiceJSON): Unit = resource.updateResource(serviceId, patch, tokenHolder)
  /**
   * deleteResource receives the optional successorId unchanged; null is the default when the
   * caller names no successor.
   */
  public fun deleteService(serviceId: String, successorId: String? = null): Unit = resource.deleteResource(serviceId, successorId, tokenHolder)

  /**
   * The caret defaults to the end of the query. For "name: ab" it is 8, and for a null query it is
   * 0. Kotlin evaluates defaults from left to right, so the caret default can read query.
   */
  public fun queryAssist(query: String?, caret: Int? = query?.length ?: 0, partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON =
    resource.queryAssist(query, caret, partial, tokenHolder)

  /**
   * Reads the "header" subpath as a list. The anonymous GenericType subclass keeps the
   * List<HeaderItemJSON> element type at runtime, which a plain class literal would lose to
   * erasure.
   */
  public fun header(partial: FieldPartial<Partial.HeaderItem>? = null): List<HeaderItemJSON> = resource
    .path("header")
    .fieldsParam(partial)
    .requestJSON()
    .authenticate(tokenHolder)
    .get(object : GenericType<List<HeaderItemJSON>>() {})

  //convenience methods
  public fun me(partial: FieldPartial<Partial.Service>? = Partial.service(Partial.Service.ID)): ServiceJSON? = getService("me", partial)

  /**
   * Each nested client gets resource.id(serviceId), the target for that one service, together with
   * this client's tokenHolder. Building a nested client only computes paths; nothing is sent until
   * one of its methods is called.
   */
  public fun getProjectRolesClient(serviceId: String): ProjectRoleClient = ProjectRoleClient(resource.id(serviceId), tokenHolder)
  /**
   * Deprecated lower-case alias that forwards to getProjectRolesClient. ReplaceWith lets the IDE
   * rewrite callers to the new name.
   */
  @Deprecated("Replace with getProjectRolesClient()", ReplaceWith("getProjectRolesClient(serviceId)"))
  public fun getProjectrolesClient(serviceId: String): ProjectRoleClient = getProjectRolesClient(serviceId)
  public fun getResourcesClient(serviceId: String): ResourceClient = ResourceClient(resource.id(serviceId), tokenHolder)
  public fun getPermissionsClient(serviceId: String): PermissionClient = PermissionClient(resource.id(serviceId), tokenHolder)
  public fun getDefaultRolesClient(serviceId: String): DefaultRoleClient = DefaultRoleClient(resource.id(serviceId), tokenHolder)
  /**
   * Forwarding alias in the same form as the one above, kept under the deprecated spelling.
   */
  @Deprecated("Replace with getDefaultRolesClient()",  ReplaceWith("getDefaultRolesClient(serviceId)"))
  public fun getDefaultrolesClient(serviceId: String): DefaultRoleClient = getDefaultRolesClient(serviceId)
  public fun getHeadervisiblegroupsClient(serviceId: String): HeaderVisibleGroupClient = HeaderVisibleGroupClient(resource.id(serviceId), tokenHolder)
  public fun getViewersClient(serviceId: String): ViewersClient = ViewersClient(resource.id(serviceId), tokenHolder)
  public fun getUntrustedRedirectUrisClient(serviceId: String): UntrustedRedirectURIClient = UntrustedRedirectURIClient(resource.id(serviceId), tokenHolder)
  /**
   * Forwarding alias for getUntrustedRedirectUrisClient, deprecated in the same way as the other
   * aliases.
   */
  @Deprecated("Replace with getUntrustedRedirectUrisClient()", ReplaceWith("getUntrustedRedirectUrisClient(serviceId)"))
  public fun getUntrustedredirecturisClient(serviceId: String): UntrustedRedirectURIClient = getUntrustedRedirectUrisClient(serviceId)

  @Suppress("PublicApiImplicitType")
  public companion object {
    @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    @JvmStatic
    public fun filter(): Filter = Filter()
  }

  /**
   * Filled from a page reply. FIELD access makes JAXB bind the private field itself rather than
   * going through getters and setters.
   */
  @Suppress("PublicApiImplicitType")
  @XmlAccessorType(XmlAccessType.FIELD)
  public class Page: BasePage<ServiceJSON>() {
    /**
     * The element name must match the array key in the reply. If the key is absent, the field
     * stays null.
     */
    @XmlElement(name = "services")
    private val services: List<ServiceJSON>? = null
    /**
     * Both getters fall back to an empty list, so callers never see null. getItems is the BasePage
     * hook and returns the same list as getServices.
     */
    public fun getServices(): List<ServiceJSON> = services ?: emptyList()
    public override fun getItems(): List<ServiceJSON> = services ?: emptyList()
  }

  /**
   * Targets the projectroles collection under one service. The same add, page, get and remove
   * shape repeats in each nested client below, differing only in path, DTO type and default
   * partial.
   */
  public class ProjectRoleClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("projectroles")

    public fun addProjectRole(projectRole: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(projectRole), ProjectRoleJSON::class.java)

    public fun getProjectRolePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    /**
     * Unlike ServiceClient.getService, this getter does not catch WebApplicationException, so a
     * 404 reaches the caller as an exception rather than as null.
     */
    public fun getProjectRole(projectRoleId: String, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON =
      resource
        .id(projectRoleId)
        .fieldsParam(partial)
        .requestJSON()
        .authenticate(tokenHolder)
        .get(ProjectRoleJSON::class.java)

    /**
     * Removal goes through the shared removeSubresource helper, with the role id under this
     * service's projectroles path.
     */
    public fun removeProjectRole(projectRoleId: String): Unit = resource.removeSubresource(projectRoleId, tokenHolder)

    @Suppress("PublicApiImplicitType")
    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic
      public fun filter(): Filter = Filter()
    }

    @Suppress("PublicApiImplicitType")
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<ProjectRoleJSON>() {
      /**
       * The array key "projectroles" is read from the reply; a missing key leaves both getters
       * returning an empty list.
       */
      @XmlElement(name = "projectroles")
      private val projectroles: List<ProjectRoleJSON>? = null
      public fun getProjectroles(): List<ProjectRoleJSON> = projectroles ?: emptyList()
      override fun getItems(): List<ProjectRoleJSON> = projectroles ?: emptyList()
    }
  }

  /**
   * Targets the resources collection under one service and follows the same request chain as the
   * project-role client.
   */
  public class ResourceClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("resources")

    public fun addResource(resourceJSON: ResourceJSON, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): ResourceJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(resourceJSON), ResourceJSON::class.java)

    public fun getResourcePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    /**
     * No 404 handling here, so an unknown resourceId throws from get.
     */
    public fun getResource(resourceId: String, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): ResourceJSON = resource
      .id(resourceId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(ResourceJSON::class.java)

    public fun removeResource(resourceId: String): Unit = resource.removeSubresource(resourceId, tokenHolder)

    @Suppress("PublicApiImplicitType")
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<ResourceJSON>() {
      // A missing "resources" key in the reply leaves the field null, and both getters then return
      // an empty list.
      @XmlElement(name = "resources")
      private val resources: List<ResourceJSON>? = null
      public fun getResources(): List<ResourceJSON> = resources ?: emptyList()
      override fun getItems(): List<ResourceJSON> = resources ?: emptyList()
    }

    @Suppress("PublicApiImplicitType")
    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic public fun filter(): Filter = Filter()
    }
  }

  /**
   * Targets the permissions collection under one service; add, page, get and remove work as in the
   * clients above.
   */
  public class PermissionClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("permissions")

    public fun addPermission(permission: PermissionJSON, partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)): PermissionJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(permission), PermissionJSON::class.java)

    public fun getPermissionPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    /**
     * An unknown permissionId throws here instead of returning null.
     */
    public fun getPermission(permissionId: String, partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)): PermissionJSON = resource
      .id(permissionId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(PermissionJSON::class.java)

    public fun removePermission(permissionId: String): Unit = resource.removeSubresource(permissionId, tokenHolder)

    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<PermissionJSON>() {
      // Bound to the "permissions" key; a missing key leaves the list empty through both getters.
      @XmlElement(name = "permissions")
      private val permissions: List<PermissionJSON>? = null

      public fun getPermissions(): List<PermissionJSON> = permissions ?: emptyList()

      override fun getItems(): List<PermissionJSON> = permissions ?: emptyList()
    }

    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic public fun filter(): Filter = Filter()
    }
  }

  /**
   * Default roles are sent and read as plain RoleJSON, not ProjectRoleJSON, so the partials and
   * the Page use the Role types.
   */
  public class DefaultRoleClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("defaultroles")

    public fun addDefaultRole(role: RoleJSON, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(role), RoleJSON::class.java)

    public fun getDefaultRolePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    /**
     * Fetches one default role by id; any error status, including 404, throws.
     */
    public fun getDefaultRole(roleId: String, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON = resource
      .id(roleId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(RoleJSON::class.java)

    public fun removeDefaultRole(roleId: String): Unit = resource.removeSubresource(roleId, tokenHolder)

    @Suppress("PublicApiImplicitType")
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<RoleJSON>() {
      // Bound to the "defaultroles" key; a missing key leaves the list empty through both getters.
      @XmlElement(name = "defaultroles")
      private val defaultroles: List<RoleJSON>? = null
      public fun getDefaultroles(): List<RoleJSON> = defaultroles ?: emptyList()
      override fun getItems(): List<RoleJSON> = defaultroles ?: emptyList()
    }

    @Suppress("PublicApiImplicitType")
    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic public fun filter(): Filter = Filter()
    }
  }

  /**
   * Groups are UserGroupJSON values under the headervisiblegroups path, and the default partial
   * requests the group ID only.
   */
  public class HeaderVisibleGroupClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("headervisiblegroups")

    public fun addHeaderVisibleGroup(group: UserGroupJSON, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(group), UserGroupJSON::class.java)

    public fun getHeaderVisibleGroupPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    /**
     * Fetches one group by id under this service; an error status throws.
     */
    public fun getHeaderVisibleGroup(groupId: String, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON = resource
      .id(groupId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(UserGroupJSON::class.java)

    public fun removeHeaderVisibleGroup(groupId: String): Unit = resource.removeSubresource(groupId, tokenHolder)

    @Suppress("PublicApiImplicitType")
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<UserGroupJSON>() {
      // Bound to the "headervisiblegroups" key; a missing key leaves the list empty through both
      // getters.
      @XmlElement(name = "headervisiblegroups")
      private val headervisiblegroups: List<UserGroupJSON>? = null
      public fun getHeadervisiblegroups(): List<UserGroupJSON> = headervisiblegroups ?: emptyList()
      override fun getItems(): List<UserGroupJSON> = headervisiblegroups ?: emptyList()
    }

    @Suppress("PublicApiImplicitType")
    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic public fun filter(): Filter = Filter()
    }
  }

  /**
   * Viewers are AuthorityHolderJSON values. getViewer and removeViewer address one of them by its
   * authority holder id under this service's viewers path.
   */
  public class ViewersClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("viewers")

    public fun addViewer(viewer: AuthorityHolderJSON, partial: FieldPartial<Partial.AuthorityHolder>? = Partial.authorityHolder(Partial.AuthorityHolder.ID)): AuthorityHolderJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(viewer), AuthorityHolderJSON::class.java)

    public fun getViewersPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.AuthorityHolder>? = Partial.authorityHolder(Partial.AuthorityHolder.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    public fun getViewer(authorityHolderId: String, partial: FieldPartial<Partial.AuthorityHolder>? = Partial.authorityHolder(Partial.AuthorityHolder.ID)): AuthorityHolderJSON = resource
      .id(authorityHolderId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(AuthorityHolderJSON::class.java)

    public fun removeViewer(authorityHolderId: String): Unit = resource.removeSubresource(authorityHolderId, tokenHolder)

    @Suppress("PublicApiImplicitType")
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<AuthorityHolderJSON>() {
      // Bound to the "viewers" key; a missing key leaves the list empty through both getters.
      @XmlElement(name = "viewers")
      private val viewers: List<AuthorityHolderJSON>? = null
      public fun getViewers(): List<AuthorityHolderJSON> = viewers ?: emptyList()
      override fun getItems(): List<AuthorityHolderJSON> = viewers ?: emptyList()
    }

    @Suppress("PublicApiImplicitType")
    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic public fun filter(): Filter = Filter()
    }
  }

  /**
   * Entries here are keyed by the redirect URI string itself, which the get, remove and accept
   * methods pass to id(). The default partial requests REDIRECT_U_R_I rather than an ID field.
   */
  public class UntrustedRedirectURIClient(idResource: WebTarget, public val tokenHolder: TokenHolder<*>?) {
    public val resource = idResource.path("untrustedredirecturis")

    public fun addUntrustedRedirectURI(untrustedRedirectURI: UntrustedRedirectURIJSON, partial: FieldPartial<Partial.UntrustedRedirectURI>? = Partial.untrustedRedirectURI(Partial.UntrustedRedirectURI.REDIRECT_U_R_I)): UntrustedRedirectURIJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(untrustedRedirectURI), UntrustedRedirectURIJSON::class.java)

    public fun getUntrustedRedirectURIPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.UntrustedRedirectURI>? = Partial.untrustedRedirectURI(Partial.UntrustedRedirectURI.REDIRECT_U_R_I)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested ?: false)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    /**
     * The redirect URI string is passed unchanged to id() as the path segment; any error status
     * throws.
     */
    public fun getUntrustedRedirectURI(redirectUri: String, partial: FieldPartial<Partial.UntrustedRedirectURI>? = Partial.untrustedRedirectURI(Partial.UntrustedRedirectURI.REDIRECT_U_R_I)): UntrustedRedirectURIJSON = resource
      .id(redirectUri)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(UntrustedRedirectURIJSON::class.java)

    public fun removeUntrustedRedirectURI(redirectUri: String): Unit = resource.removeSubresource(redirectUri, tokenHolder)
    /**
     * Posts to the URI's "accept" subpath with an empty JSON string body; the reply is read and
     * dropped, and an error status throws.
     */
    public fun accept(untrustedRedirectUri: String) {
      resource.id(untrustedRedirectUri).path("accept").requestJSON().authenticate(tokenHolder).post(Entity.json(""), String::class.java)
    }

    @Suppress("PublicApiImplicitType")
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page: BasePage<UntrustedRedirectURIJSON>() {
      /**
       * Bound to the "untrustedredirecturis" key; a missing key leaves the list empty through both
       * getters.
       */
      @XmlElement(name = "untrustedredirecturis")
      private val untrustedredirecturis: List<UntrustedRedirectURIJSON>? = null
      public fun getUntrustedredirecturis(): List<UntrustedRedirectURIJSON> = untrustedredirecturis ?: emptyList()
      override fun getItems(): List<UntrustedRedirectURIJSON> = untrustedredirecturis ?: emptyList()
    }

    @Suppress("PublicApiImplicitType")
    public companion object {
      @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      @JvmStatic public fun filter(): Filter = Filter()
    }
  }
}
