/*
 * Gives read-only access to the "projectroles" resource below a root target through a paged
 * listing, a lookup by id and query assist. Each request is built from resource with helper
 * extensions, asks for JSON and passes tokenHolder to authenticate. It then reads a typed result.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.WebApplicationException
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

import kotlin.jvm.JvmStatic

class ProjectRoleClient(
  rootResource: javax.ws.rs.client.WebTarget,
  val tokenHolder: TokenHolder<*>? = null
) {

  companion object {
    @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    @JvmStatic
    fun filter() = Filter()
  }

  /**
   * All three calls start here, under rootResource/projectroles.
   */
  val resource = rootResource.path("projectroles")

  /**
   * A null filter makes isTotalRequested fall back to false.
   */
  fun getProjectRolePage(filter: BaseFilter<*>? = null,
                         partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)
  ): ProjectRoleClient.Page = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(tokenHolder).get(ProjectRoleClient.Page::class.java)

  fun getProjectRole(projectRoleId: String,
                     partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)
  ): jetbrains.jetpass.rest.dto.ProjectRoleJSON? =
    try {
      resource.byProperty(null).id(projectRoleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(jetbrains.jetpass.rest.dto.ProjectRoleJSON::class.java)
    } catch (ex: WebApplicationException) {
      val response = ex.response
      // A 404 yields null; any other HTTP error is rethrown.
      if (response.status != Response.Status.NOT_FOUND.statusCode) throw ex
      null
    }

  /**
   * Here query may be omitted: caret is then 0, and otherwise the query length.
   */
  fun queryAssist(query: String? = null,
                  caret: Int? = query?.length ?: 0,
                  partial: FieldPartial<Partial.QueryAssist>? = null
  ): jetbrains.jetpass.rest.dto.QueryAssistJSON =
    resource.queryAssist(query, caret, partial, tokenHolder)

  /**
   * Field access binds the private projectRoles field to the "projectroles" element; both getters
   * return an empty list when it is absent.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<jetbrains.jetpass.rest.dto.ProjectRoleJSON>() {
    @XmlElement(name = "projectroles")
    private var projectRoles: List<jetbrains.jetpass.rest.dto.ProjectRoleJSON>? = null

    fun getProjectroles(): List<jetbrains.jetpass.rest.dto.ProjectRoleJSON> = projectRoles ?: emptyList()

    override fun getItems(): List<jetbrains.jetpass.rest.dto.ProjectRoleJSON> = projectRoles ?: emptyList()
  }

}
