/*
 * Wraps the "permissions" REST resource under a root target in typed calls to create, read, page,
 * update and delete permissions, plus query assist and a cache listing. Each call starts from
 * resource, adds path segments and query parameters through helper extensions, asks for JSON and
 * passes tokenHolder to authenticate. It then sends the request and maps the body to a DTO. Single
 * lookups turn a 404 into null and let other HTTP errors escape.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.core.GenericType
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

import kotlin.jvm.JvmStatic

/**
 * tokenHolder may be null; it is passed unchanged to every authenticate call, so all requests from
 * one client share it.
 */
class PermissionClient(
  rootResource: javax.ws.rs.client.WebTarget,
  val tokenHolder: TokenHolder<*>? = null
) {

  companion object {
    @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    @JvmStatic
    fun filter() = Filter()
  }

  /**
   * Every method builds on this target, so all requests go below rootResource/permissions.
   */
  val resource = rootResource.path("permissions")

  fun createPermission(newPermission: jetbrains.jetpass.rest.dto.PermissionJSON,
                       partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)
  ): jetbrains.jetpass.rest.dto.PermissionJSON = resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(newPermission), jetbrains.jetpass.rest.dto.PermissionJSON::class.java)

  /**
   * With a null filter, isTotalRequested falls back to false before it reaches fieldsParam.
   */
  fun getPermissionPage(filter: BaseFilter<*>? = null,
                        partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)
  ): PermissionClient.Page = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(PermissionClient.Page::class.java)

  fun getPermission(permissionId: String,
                    partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)
  ): jetbrains.jetpass.rest.dto.PermissionJSON? =
    try {
      // Passing byProperty(null) here instead of "byname" is the only difference from
      // getPermissionByName.
      resource.byProperty(null).id(permissionId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(jetbrains.jetpass.rest.dto.PermissionJSON::class.java)
    } catch(ex: WebApplicationException) {
      val response = ex.response
      // Only 404 maps to null; a 403, for example, is rethrown, so callers can tell missing from
      // forbidden.
      if (response.status != Response.Status.NOT_FOUND.statusCode) throw ex
      null
    }

  fun getPermissionByName(name: String,
                          partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)
  ): jetbrains.jetpass.rest.dto.PermissionJSON? =
    try {
      resource.byProperty("byname").id(name).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(jetbrains.jetpass.rest.dto.PermissionJSON::class.java)
    } catch(ex: WebApplicationException) {
      val response = ex.response
      if (response.status != Response.Status.NOT_FOUND.statusCode) throw ex
      null
    }

  fun updatePermission(permissionId: String, patch: jetbrains.jetpass.rest.dto.PermissionJSON) =
    resource.updateResource(permissionId, patch, tokenHolder)

  fun deletePermission(permissionId: String, successorId: String? = null) =
    resource.deleteResource(permissionId, successorId, tokenHolder)

  /**
   * caret defaults to the query length, so "abc" gives 3 and a null query gives 0.
   */
  fun queryAssist(query: String?,
                  caret: Int? = query?.length ?: 0,
                  partial: FieldPartial<Partial.QueryAssist>? = null
  ): jetbrains.jetpass.rest.dto.QueryAssistJSON =
    resource.queryAssist(query, caret, partial, tokenHolder)

  /**
   * Null query or principal values go to queryParamEscaped as they are; the anonymous GenericType
   * keeps the List element type, which a class literal would lose to erasure.
   */
  fun cache(query: String? = null,
            principal: String? = null,
            partial: FieldPartial<Partial.CachedPermission>? = null
  ): List<jetbrains.jetpass.rest.dto.CachedPermissionJSON> =
    resource
      .path("cache")
      .fieldsParam(partial)
      .queryParamEscaped("query", query)
      .queryParamEscaped("principal", principal)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(object : GenericType<List<jetbrains.jetpass.rest.dto.CachedPermissionJSON>>() {})


  /**
   * FIELD access lets the binder fill the private permissions field straight from the
   * "permissions" element.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<jetbrains.jetpass.rest.dto.PermissionJSON>() {
    @XmlElement(name = "permissions")
    private var permissions: List<jetbrains.jetpass.rest.dto.PermissionJSON>? = null

    // Both getters turn a missing element into an empty list, so callers never see null.
    fun getPermissions(): List<jetbrains.jetpass.rest.dto.PermissionJSON> = permissions ?: emptyList()

    override fun getItems(): List<jetbrains.jetpass.rest.dto.PermissionJSON> = permissions ?: emptyList()
  }
}
