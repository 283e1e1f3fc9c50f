/*
 * Wraps the "resources" endpoint under a given root target. Each create, read, update, delete and
 * query-assist call goes to the matching extension function on that target, along with the
 * optional token holder. Page holds one page of listed resources.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.client.WebTarget
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

import kotlin.jvm.JvmStatic

class ResourceClient(
  rootResource: WebTarget,
  val tokenHolder: TokenHolder<*>? = null,
) {
  /**
   * Built once from the root, and shared by every call in this class.
   */
  val resource: WebTarget = rootResource.path("resources")

  /**
   * By default only the ID partial is requested, so the returned object may carry little beyond
   * its ID.
   */
  fun createResource(newResource: ResourceJSON, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): ResourceJSON =
    resource.createResource(newResource, partial, tokenHolder)

  /**
   * With no filter given, null is passed through to the page request.
   */
  fun getResourcePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): Page =
    resource.getResourcePage(filter, partial, tokenHolder)

  fun getResource(resourceId: String, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): ResourceJSON? =
    resource.getResourceById(resourceId, partial, tokenHolder)

  fun getResourceByName(name: String, partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID)): ResourceJSON? =
    resource.getResourceByName(name, partial, tokenHolder)

  fun updateResource(resourceId: String, patch: ResourceJSON) =
    resource.updateResource(resourceId, patch, tokenHolder)

  fun deleteResource(resourceId: String, successorId: String? = null) =
    resource.deleteResource(resourceId, successorId, tokenHolder)

  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<ResourceJSON>() {

    @XmlElement(name = "resources")
    private var rawResources: List<ResourceJSON>? = null

    // Falls back to an empty list when the "resources" element is absent, so callers and getItems
    // never receive null.
    val resources get() = rawResources.orEmpty()

    override fun getItems() = rawResources.orEmpty()
  }

  companion object {
    @JvmStatic
    @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    fun filter() = Filter()
  }

  /**
   * The caret defaults to the end of the query, so "abc" gives 3; a null query gives 0.
   */
  fun queryAssist(
    query: String?,
    caret: Int? = query?.length ?: 0,
    partial: FieldPartial<Partial.QueryAssist>? = null,
  ): QueryAssistJSON = resource.queryAssist(query, caret, partial, tokenHolder)
}
