/*
 * Wraps the "usergroups" REST collection in typed calls. Each method builds a request on a
 * WebTarget under that path, adds field-selection and paging parameters, authenticates it with the
 * optional token holder, and sends or reads JSON. The get...Client methods build nested clients
 * for one group's project roles, transitive roles, sourced roles, subgroups and users, and these
 * share the same token holder. Each collection has a JAXB Page class that turns the paged response
 * into a list. Each client also keeps a deprecated static filter() factory.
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
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.SourcedProjectRoleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/**
 * tokenHolder may be null. Every request passes it to authenticate, and every nested client
 * receives it unchanged, so all calls made through one instance share it.
 */
class UserGroupClient(
  rootResource: WebTarget,
  val tokenHolder: TokenHolder<*>? = null
) {

  /**
   * Base target for every call in this class and for the nested clients. It is built once, at
   * construction.
   */
  val resource = rootResource.path("usergroups")

  /**
   * Each get...Client call creates a new nested client. The nested client appends its own sub-path
   * to resource.id(userGroupId) and reuses this client's tokenHolder.
   */
  fun getProjectrolesClient(userGroupId: String): ProjectRoleClient {
    return ProjectRoleClient(resource.id(userGroupId), tokenHolder)
  }

  fun getTransitiveprojectrolesClient(userGroupId: String): TransitiveProjectRoleClient {
    return TransitiveProjectRoleClient(resource.id(userGroupId), tokenHolder)
  }

  fun getSourcedProjectRolesClient(userGroupId: String): SourcedProjectRoleClient {
    return SourcedProjectRoleClient(resource.id(userGroupId), tokenHolder)
  }

  fun getSubgroupsClient(userGroupId: String): SubgroupClient {
    return SubgroupClient(resource.id(userGroupId), tokenHolder)
  }

  fun getUsersClient(userGroupId: String): UserClient {
    return UserClient(resource.id(userGroupId), tokenHolder)
  }

  /**
   * Posts newGroup as a JSON body and reads the created group back. By default only the ID field
   * is requested, so callers who need other fields must pass a wider partial.
   */
  fun createUserGroup(newGroup: UserGroupJSON,
      partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
    return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(
	    Entity.json(newGroup), UserGroupJSON::class.java)
  }

  /**
   * With a null filter, pageParams receives null and fieldsParam receives false for the total
   * flag, because filter?.isTotalRequested ?: false falls back to false.
   */
  fun getUserGroupPage(filter: BaseFilter<*>? = null,
      partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page {
    return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(
	    tokenHolder).get(Page::class.java)
  }

  fun getUserGroup(userGroupId: String,
      partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON? {
    // A 404 is turned into a null result, so a missing group is not an error here. Any other
    // status, such as 403 or 500, is rethrown unchanged.
    try {
      return resource.byProperty(null).id(userGroupId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	      UserGroupJSON::class.java)
    } catch (ex: WebApplicationException) {
      if (ex.response.status == Response.Status.NOT_FOUND.statusCode) {
        return null
      } else {
        throw ex
      }
    }

  }

  /**
   * Same request chain as getUserGroup, but byProperty gets "byname" and the name goes where the
   * id went. A 404 again yields null and other statuses are rethrown.
   */
  fun getUserGroupByName(name: String,
      partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON? {
    try {
      return resource.byProperty("byname").id(name).fieldsParam(partial).requestJSON().authenticate(
	      tokenHolder).get(UserGroupJSON::class.java)
    } catch (ex: WebApplicationException) {
      if (ex.response.status == Response.Status.NOT_FOUND.statusCode) {
        return null
      } else {
        throw ex
      }
    }

  }

  /**
   * Delegates to updateResource on this client's base target, passing the id, the patch body and
   * the token holder.
   */
  fun updateUserGroup(userGroupId: String, patch: UserGroupJSON) {
    resource.updateResource(userGroupId, patch, tokenHolder)
  }

  /**
   * successorId may be null and is passed through to deleteResource as is.
   */
  fun deleteUserGroup(userGroupId: String, successorId: String?) {
    resource.deleteResource(userGroupId, successorId, tokenHolder)
  }

  /**
   * caret defaults to the end of query: for "abc" it is 3, and for a null query it is 0. A caller
   * can still pass null for caret explicitly.
   */
  fun queryAssist(query: String? = null, caret: Int? = query?.length ?: 0,
      partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON {
    return resource.queryAssist(query, caret, partial, tokenHolder)
  }

  /**
   * Returns a plain list, not a Page. The anonymous GenericType subclass keeps the
   * List<UserGroupJSON> element type that erasure would otherwise lose, so the JSON array binds to
   * UserGroupJSON items.
   */
  fun forest(
      partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): List<UserGroupJSON> {
    return resource.path("forest").fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	    object : GenericType<List<UserGroupJSON>>() {})
  }

  /**
   * method("GET", type) issues the same GET request that get(type) would.
   */
  fun root(partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
    return resource.path("root").fieldsParam(partial).requestJSON().authenticate(tokenHolder).method(
	    "GET", UserGroupJSON::class.java)
  }

  /**
   * groups is the only required argument and is sent as the JSON body. The five optional values
   * are each handed to queryParamEscaped, even when they are left null.
   */
  fun merge(
      name: String? = null,
      description: String? = null,
      authJoin: Boolean? = null,
      project: String? = null,
      parentGroup: String? = null,
      groups: Array<UserGroupJSON>,
      partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)
  ): UserGroupJSON {
    return resource.path("merge").fieldsParam(partial).queryParamEscaped("name",
	    name).queryParamEscaped("description", description).queryParamEscaped("authJoin",
	    authJoin).queryParamEscaped("project",
	    project).queryParamEscaped("parentGroup",
	    parentGroup).requestJSON().authenticate(tokenHolder).post(
	    Entity.json(groups), UserGroupJSON::class.java)
  }

  /**
   * FIELD access lets JAXB fill the private val directly from the "usergroups" element. When that
   * element is absent the field stays null, and both getters return an empty list instead.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<UserGroupJSON>() {
    @XmlElement(name = "usergroups")
    private val usergroups: List<UserGroupJSON>? = null

    override fun getItems(): List<UserGroupJSON>
      = usergroups ?: emptyList()

    fun getUsergroups(): List<UserGroupJSON> {
      return usergroups ?: emptyList()
    }
  }

  /**
   * Handles the "projectroles" sub-path of one group: add, page, fetch and remove. Unlike
   * getUserGroup, getProjectRole has no 404 handling, so a missing role reaches the caller as the
   * JAX-RS exception.
   */
  class ProjectRoleClient(idResource: WebTarget,
      val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("projectroles")

    fun addProjectRole(projectRole: ProjectRoleJSON,
        partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON {
      return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(
	      Entity.json(projectRole), ProjectRoleJSON::class.java)
    }

    fun getProjectRolePage(filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): Page {
      // Same paging rule as getUserGroupPage: a null filter sends no total request.
      return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(
	      tokenHolder).get(Page::class.java)
    }

    fun getProjectRole(projectRoleId: String, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(
	Partial.ProjectRole.ID)): ProjectRoleJSON {
      return resource.id(projectRoleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	      ProjectRoleJSON::class.java)
    }

    /**
     * Removal goes through removeSubresource, with the role id and the shared token holder.
     */
    fun removeProjectRole(projectRoleId: String) {
      resource.removeSubresource(projectRoleId, tokenHolder)
    }

    /**
     * Bound to the "projectroles" element. An absent element yields an empty list, not null.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<ProjectRoleJSON>() {
      @XmlElement(name = "projectroles")
      private val projectroles: List<ProjectRoleJSON>? = null

      override fun getItems(): List<ProjectRoleJSON>
        = projectroles ?: emptyList()

      fun getProjectroles(): List<ProjectRoleJSON> {
        return projectroles ?: emptyList()
      }
    }

    companion object {

      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith(
	      expression = "Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
      fun filter(): Filter {
        return Filter()
      }
    }
  }

  /**
   * Read-only client for the "transitiveprojectroles" sub-path. It offers paging and single
   * lookup, with no add or remove.
   */
  class TransitiveProjectRoleClient(idResource: WebTarget,
      val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("transitiveprojectroles")

    fun getTransitiveProjectRolePage(filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): Page {
      return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(
	      tokenHolder).get(Page::class.java)
    }

    fun getTransitiveProjectRole(projectRoleId: String,
        partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON {
      return resource.id(projectRoleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	      ProjectRoleJSON::class.java)
    }

    /**
     * Bound to the "transitiveprojectroles" element. An absent element gives an empty list.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<ProjectRoleJSON>() {
      @XmlElement(name = "transitiveprojectroles")
      private val transitiveprojectroles: List<ProjectRoleJSON>? = null

      override fun getItems(): List<ProjectRoleJSON>
        = transitiveprojectroles ?: emptyList()

      fun getTransitiveprojectroles(): List<ProjectRoleJSON> {
        return transitiveprojectroles ?: emptyList()
      }
    }

    companion object {

      /**
       * Same deprecated factory as in ProjectRoleClient; it returns a fresh Filter each call.
       */
      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith(
	      expression = "Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
      fun filter(): Filter {
        return Filter()
      }
    }
  }

  /**
   * Read-only like the transitive client. Its calls use the SourcedProjectRole partial and return
   * SourcedProjectRoleJSON instead of ProjectRoleJSON.
   */
  class SourcedProjectRoleClient(idResource: WebTarget,
      val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("sourcedprojectroles")

    fun getSourcedProjectRolePage(filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.SourcedProjectRole>? = Partial.sourcedProjectRole(Partial.SourcedProjectRole.ID)): Page {
      return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(
	      tokenHolder).get(Page::class.java)
    }

    /**
     * The lookup has no 404 handling, so a missing role surfaces as the JAX-RS exception thrown by
     * get.
     */
    fun getSourcedProjectRole(projectRoleId: String,
        partial: FieldPartial<Partial.SourcedProjectRole>? = Partial.sourcedProjectRole(Partial.SourcedProjectRole.ID)): SourcedProjectRoleJSON {
      return resource.id(projectRoleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	      SourcedProjectRoleJSON::class.java)
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<SourcedProjectRoleJSON>() {
      /**
       * The Kotlin field name is camel-cased while the XML name is "sourcedprojectroles". Binding
       * follows the XmlElement name, not the field name.
       */
      @XmlElement(name = "sourcedprojectroles")
      private val sourcedProjectRoles: List<SourcedProjectRoleJSON>? = null

      override fun getItems(): List<SourcedProjectRoleJSON>
        = sourcedProjectRoles ?: emptyList()

      fun getSourcedProjectRoles(): List<SourcedProjectRoleJSON> {
        return sourcedProjectRoles ?: emptyList()
      }
    }

    companion object {

      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith(
	      expression = "Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
      fun filter(): Filter {
        return Filter()
      }
    }
  }

  /**
   * Manages the "subgroups" sub-path of one group. A subgroup is posted as a UserGroupJSON body
   * and removed through removeSubresource.
   */
  class SubgroupClient(idResource: WebTarget,
      val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("subgroups")

    fun addSubgroup(group: UserGroupJSON,
        partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
      return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(
	      Entity.json(group), UserGroupJSON::class.java)
    }

    fun getSubgroupPage(filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page {
      return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(
	      tokenHolder).get(Page::class.java)
    }

    /**
     * There is no 404 handling here, unlike the outer getUserGroup.
     */
    fun getSubgroup(groupId: String,
        partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
      return resource.id(groupId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	      UserGroupJSON::class.java)
    }

    fun removeSubgroup(groupId: String) {
      resource.removeSubresource(groupId, tokenHolder)
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserGroupJSON>() {
      /**
       * Bound to the "subgroups" element, with the same null-to-empty rule as the other pages.
       */
      @XmlElement(name = "subgroups")
      private val subgroups: List<UserGroupJSON>? = null

      override fun getItems(): List<UserGroupJSON>
        = subgroups ?: emptyList()

      fun getSubgroups(): List<UserGroupJSON> {
        return subgroups ?: emptyList()
      }
    }

    companion object {

      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith(
	      expression = "Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
      fun filter(): Filter {
        return Filter()
      }
    }
  }

  /**
   * Follows the same add, page, fetch and remove shape as SubgroupClient, applied to the "users"
   * sub-path with UserJSON bodies and the User partial.
   */
  class UserClient(idResource: WebTarget,
      val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("users")

    fun addUser(user: UserJSON,
        partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
      return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(
	      Entity.json(user), UserJSON::class.java)
    }

    fun getUserPage(filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): Page {
      return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested ?: false).requestJSON().authenticate(
	      tokenHolder).get(Page::class.java)
    }

    /**
     * A missing user surfaces as the exception thrown by get; no null is returned.
     */
    fun getUser(userId: String,
        partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
      return resource.id(userId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(
	      UserJSON::class.java)
    }

    fun removeUser(userId: String) {
      resource.removeSubresource(userId, tokenHolder)
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserJSON>() {
      /**
       * Bound to the "users" element. Both getters give an empty list when it is absent.
       */
      @XmlElement(name = "users")
      private val users: List<UserJSON>? = null

      override fun getItems(): List<UserJSON>
        = users ?: emptyList()

      fun getUsers(): List<UserJSON> {
        return users ?: emptyList()
      }
    }

    companion object {

      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith(
	      expression = "Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
      fun filter(): Filter {
        return Filter()
      }
    }
  }

  /**
   * Outer factory carrying the same deprecation and ReplaceWith as the nested ones.
   */
  companion object {

    @JvmStatic
    @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith(
	    expression = "Filter()", imports = ["jetbrains.jetpass.client.Filter"]))
    fun filter(): Filter {
      return Filter()
    }
  }
}
