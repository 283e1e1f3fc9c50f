/*
 * A REST client for project teams and for the groups, users, own users and project roles inside
 * each team, built as a chain of JAX-RS WebTarget paths. ProjectTeamClient owns the "projectteams"
 * target. Each sub-client factory hands a nested client the team's id target, and that client
 * appends its own segment. Every request goes through the same chain: fieldsParam, requestJSON,
 * and then authenticate with the shared tokenHolder. Responses are read into nested Page types,
 * whose getItems falls back to an empty list when the server sends no list element.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * tokenHolder may be null and is passed unchanged to authenticate on every request and to each
 * sub-client, so a team client and its sub-clients always share one credential source.
 */
class ProjectTeamClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {

  /**
   * All team URLs are built from this target. For example, a root of /api gives /api/projectteams,
   * and team id t1 with the groups client gives the path projectteams, then the team id, then
   * groups.
   */
  val resource = rootResource.path("projectteams")

  /**
   * The default partial is built from Partial.ProjectTeam.ID. The second fieldsParam argument is
   * true only when a filter is given and its isTotalRequested is true, so a null filter never
   * passes true.
   */
  fun getProjectTeamPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.ProjectTeam>? = Partial.projectTeam(Partial.ProjectTeam.ID)): Page = try {
    resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested == true)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)
  } catch (ex: WebApplicationException) {
    // a missing collection is reported as an empty page
    if (ex.response.status == Response.Status.NOT_FOUND.statusCode) Page() else throw ex
  }

  /**
   * Unlike the getters in the sub-clients, this returns null on HTTP 404 instead of throwing. Any
   * other WebApplicationException status is rethrown.
   */
  fun getProjectTeam(projectTeamId: String, partial: FieldPartial<Partial.ProjectTeam>? = Partial.projectTeam(Partial.ProjectTeam.ID)): ProjectTeamJSON? = try {
    // byProperty(null) leaves the path as it is, so a single team is read from the same path that
    // absorb and the sub-clients build from resource.id().
    resource
      .byProperty(null)
      .id(projectTeamId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(ProjectTeamJSON::class.java)
  } catch (ex: WebApplicationException) {
    if (ex.response.status == Response.Status.NOT_FOUND.statusCode) null else throw ex
  }

  /**
   * Sends the patch through updateResource with the same tokenHolder. This method adds no 404
   * handling of its own.
   */
  fun updateProjectTeam(projectTeamId: String, patch: ProjectTeamJSON) =
    resource.updateResource(projectTeamId, patch, tokenHolder)

  /**
   * POSTs the groups array as the JSON body to the team's absorb path, with absorbMembers as a
   * query parameter, and reads the reply as the team. A failure status propagates as
   * WebApplicationException.
   */
  fun absorb(projectTeamId: String, groups: Array<UserGroupJSON>, absorbMembers: Boolean, partial: FieldPartial<Partial.ProjectTeam>? = Partial.projectTeam(Partial.ProjectTeam.ID)): ProjectTeamJSON = resource
    .id(projectTeamId)
    .path("absorb")
    .fieldsParam(partial)
    .queryParamEscaped("absorbMembers", absorbMembers)
    .requestJSON()
    .authenticate(tokenHolder)
    .post(Entity.json(groups), ProjectTeamJSON::class.java)

  /**
   * Each call builds a new sub-client on the team's id target. Nothing is cached, so calling it
   * again with the same id gives a separate but equivalent client.
   */
  fun getGroupsClient(projectTeamId: String): GroupClient = GroupClient(resource.id(projectTeamId), tokenHolder)

  fun getUsersClient(projectTeamId: String): UserClient = UserClient(resource.id(projectTeamId), tokenHolder)

  fun getOwnUsersClient(projectTeamId: String): OwnUserClient = OwnUserClient(resource.id(projectTeamId), tokenHolder)

  fun getProjectRolesClient(projectTeamId: String): ProjectRoleClient = ProjectRoleClient(resource.id(projectTeamId), tokenHolder)

  @Deprecated(message = "Replace with getProjectRolesClient()", replaceWith = ReplaceWith("getProjectRolesClient(projectTeamId)"))
  fun getProjectrolesClient(projectTeamId: String): ProjectRoleClient = getProjectRolesClient(projectTeamId)

  /**
   * Works on groups under one team. None of its methods catch WebApplicationException, so a 404
   * from getGroup reaches the caller, unlike getProjectTeam.
   */
  class GroupClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("groups")

    // Each call to filter returns a new Filter. It is kept only for callers that have not yet
    // moved to the Filter constructor named in the deprecation.
    companion object {
      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      fun filter() = Filter()
    }

    // The group is POSTed to the collection path itself, with no id segment. The server's reply,
    // limited by the partial, is returned.
    fun addGroup(userGroup: UserGroupJSON, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(
        Entity.json(userGroup),
        UserGroupJSON::class.java
      )

    fun getGroupPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested == true)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    fun getGroup(groupId: String, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON = resource
      .id(groupId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(UserGroupJSON::class.java)

    // keepUsers defaults to false and is always sent as a query parameter. The DELETE response is
    // read as a String and then discarded.
    fun removeGroup(id: String, keepUsers: Boolean = false) {
      resource
        .id(id)
        .queryParamEscaped("keepUsers", keepUsers)
        .requestJSON()
        .authenticate(tokenHolder)
        .delete(String::class.java)
    }

    // FIELD access means JAXB/JSON binding reads the private list directly, under the name given
    // in XmlElement, instead of through the getters below.
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserGroupJSON>() {

      /**
       * This stays null when the response has no "groups" element. Both accessors turn that into
       * an empty list, so callers never see null.
       */
      @XmlElement(name = "groups")
      private var groups: List<UserGroupJSON>? = null

      fun getGroups(): List<UserGroupJSON> = groups.orEmpty()

      override fun getItems(): List<UserGroupJSON>
        = groups.orEmpty()
    }
  }

  /**
   * Same request pattern as GroupClient, but on the "users" segment. Removal goes through
   * removeSubresource instead of an inline DELETE.
   */
  class UserClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("users")

    companion object {
      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      fun filter() = Filter()
    }

    fun addUser(user: UserJSON, partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(user), UserJSON::class.java)

    fun getUserPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested == true)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    fun getUser(userId: String, partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON = resource
      .id(userId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(UserJSON::class.java)

    /**
     * The return value is whatever removeSubresource returns, which this method passes through
     * unchanged.
     */
    fun removeUser(userId: String) = resource.removeSubresource(userId, tokenHolder)

    /**
     * The items are bound from the "users" element. A page with no such element yields an empty
     * list from both getUsers and getItems.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserJSON>() {

      @XmlElement(name = "users")
      private var users: List<UserJSON>? = null

      fun getUsers(): List<UserJSON> = users.orEmpty()

      override fun getItems(): List<UserJSON>
        = users.orEmpty()
    }
  }

  /**
   * Identical in shape to UserClient. It differs only in the path segment and in the element name
   * its Page binds.
   */
  class OwnUserClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

    /**
     * "ownUsers" is both the path segment here and the element name in Page. If either one
     * changes, the other must change with it.
     */
    val resource = idResource.path("ownUsers")

    companion object {
      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      fun filter() = Filter()
    }

    fun addUser(user: UserJSON, partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(user), UserJSON::class.java)

    fun getUserPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested == true)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    fun getUser(id: String, partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON = resource
      .id(id)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(UserJSON::class.java)

    fun removeUser(id: String) = resource.removeSubresource(id, tokenHolder)

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserJSON>() {

      // The field is named users, but it binds from the "ownUsers" element. A response keyed
      // "users" would leave it null and give an empty page.
      @XmlElement(name = "ownUsers")
      private var users: List<UserJSON>? = null

      fun getUsers(): List<UserJSON> = users.orEmpty()

      override fun getItems(): List<UserJSON>
        = users.orEmpty()
    }
  }

  /**
   * Manages roles within one team on the "projectroles" segment. Its Page exposes the list as a
   * property instead of a get method.
   */
  class ProjectRoleClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {

    val resource = idResource.path("projectroles")

    companion object {
      @JvmStatic
      @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
      fun filter() = Filter()
    }

    fun addProjectRole(projectRole: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON = resource
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .post(Entity.json(projectRole), ProjectRoleJSON::class.java)

    fun getProjectRolePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): Page = resource
      .pageParams(filter)
      .fieldsParam(partial, filter?.isTotalRequested == true)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(Page::class.java)

    fun getProjectRole(projectRoleId: String, partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON = resource
      .id(projectRoleId)
      .fieldsParam(partial)
      .requestJSON()
      .authenticate(tokenHolder)
      .get(ProjectRoleJSON::class.java)

    fun removeProjectRole(projectRoleId: String) = resource.removeSubresource(projectRoleId, tokenHolder)

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<ProjectRoleJSON>() {

      // The lowercase element name has to match the response key exactly. A mismatch gives an
      // empty list and no error.
      @XmlElement(name = "projectroles")
      private var projectRoles: List<ProjectRoleJSON>? = null

      // This read-only view never returns null and returns the same items as getItems.
      val projectroles: List<ProjectRoleJSON>
        get() = projectRoles.orEmpty()

      override fun getItems(): List<ProjectRoleJSON>
        = projectRoles.orEmpty()
    }
  }

  companion object {
    @JvmStatic
    @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    fun filter() = Filter()
  }

  /**
   * Top-level page for team listings. When getProjectTeamPage turns a 404 into a new empty Page,
   * this list is null, so both accessors return an empty list.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<ProjectTeamJSON>() {

    @XmlElement(name = "projectteams")
    private var projectTeams: List<ProjectTeamJSON>? = null

    val projectteams: List<ProjectTeamJSON>
      get() = projectTeams.orEmpty()

    /**
     * Returns the same non-null list as projectteams, so code that uses BasePage generically gets
     * empty results on a missing list, not null.
     */
    override fun getItems(): List<ProjectTeamJSON>
      = projectTeams.orEmpty()
  }
}
