/*
 * Wraps the REST endpoints under the projects path in typed calls. Each call builds a JAX-RS
 * request from a shared WebTarget, sends any payload as JSON and decodes the reply into DTOs.
 * ProjectClient works on projects themselves. getResourcesClient, getTeamsClient and
 * getTransitiveProjectRolesClient return nested clients rooted at one project's id, and each
 * reuses the same optional tokenHolder. Every call chains fieldsParam, requestJSON and
 * authenticate before the HTTP verb, and page calls add pageParams first. No field changes after
 * construction, so calls need no particular order.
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
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.TeamJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import kotlin.jvm.JvmStatic

/**
 * Client to work with [ProjectJSON] resources
 *
 * Operations that mutate entities:
 * [createProject], [updateProject], [deleteProject], [merge],
 * [ResourceClient.addResource], [ResourceClient.removeResource],
 * [TeamClient.addTeam], [TeamClient.removeTeam].
 *
 * Operations that query data:
 * [getProjectPage], [getProject], [queryAssist], [global],
 * [ResourceClient.getResourcePage], [ResourceClient.getResource],
 * [TeamClient.getTeamPage], [TeamClient.getTeam], [TeamClient.whole].
 */
class ProjectClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {
    /**
     * Base target for every project call; nested clients are built from resource.id(projectId), so
     * their paths sit below a single project.
     */
    val resource = rootResource.path("projects")

    /**
     * Posts the new project as the JSON body; the field selection defaults to Partial.Project.ID
     * unless the caller passes a wider partial or null.
     */
    fun createProject(
        newProject: ProjectJSON,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID),
    ): ProjectJSON = resource
        .fieldsParam(partial)
        .requestJSON()
        .authenticate(tokenHolder)
        .post(Entity.json(newProject), ProjectJSON::class.java)

    /**
     * includeTotalInResponse is true only when a filter is given and reports isTotalRequested; a
     * null filter gives false, so the default call sends no total request.
     */
    fun getProjectPage(
        filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID),
    ): Page = resource
        .pageParams(filter)
        .fieldsParam(partial, includeTotalInResponse = filter?.isTotalRequested() ?: false)
        .requestJSON()
        .authenticate(tokenHolder)
        .get(Page::class.java)

    /**
     * Unlike the other single-item getters in this file, this one returns null instead of throwing
     * when the server answers with status 404.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getProject(
        projectId: String,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID),
    ): ProjectJSON? = try {
        resource
            .byProperty(null)
            .id(projectId)
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(ProjectJSON::class.java)
    } catch (ex: WebApplicationException) {
        // A missing project is reported as null, other errors propagate
        if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
            // Any other status, for example 401 or 500, reaches the caller as the original
            // WebApplicationException.
            throw ex
        }
        null
    }

    /**
     * Delegates to the shared updateResource helper with this client's target and tokenHolder;
     * patch is passed unchanged.
     */
    fun updateProject(projectId: String, patch: ProjectJSON) {
        resource.updateResource(projectId, patch, tokenHolder)
    }

    /**
     * successorId is optional and is handed to deleteResource as null when the caller omits it.
     */
    fun deleteProject(projectId: String, successorId: String? = null) {
        resource.deleteResource(projectId, successorId, tokenHolder)
    }

    /**
     * The caret defaults to the end of the query: for "name: Foo" it is 9, and for a null query it
     * is 0.
     */
    fun queryAssist(
        query: String?,
        caret: Int? = query?.length ?: 0,
        partial: FieldPartial<Partial.QueryAssist>? = null,
    ): QueryAssistJSON = resource.queryAssist(query, caret, partial, tokenHolder)

    /**
     * Reads the project at the fixed sub-path global instead of at an id, with the same default
     * field selection as getProject.
     */
    fun global(
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID),
    ): ProjectJSON = resource
        .path("global")
        .fieldsParam(partial)
        .requestJSON()
        .authenticate(tokenHolder)
        .get(ProjectJSON::class.java)

    /**
     * Convenience overload that forwards to the full merge with ownerId set to null.
     */
    fun merge(
        key: String?,
        name: String?,
        description: String?,
        archived: Boolean?,
        projects: Array<ProjectJSON>,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID),
    ) = merge(key, name, description, archived, null, projects, partial)

    /**
     * Scalar options go as escaped query parameters (key, name, description, archived, owner),
     * while the projects to merge form the JSON array body of the POST.
     */
    fun merge(
        key: String?,
        name: String?,
        description: String?,
        archived: Boolean?,
        ownerId: String?,
        projects: Array<ProjectJSON>,
        partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID),
    ): ProjectJSON = resource
        .path("merge")
        .fieldsParam(partial)
        .queryParamEscaped("key", key)
        .queryParamEscaped("name", name)
        .queryParamEscaped("description", description)
        .queryParamEscaped("archived", archived)
        .queryParamEscaped("owner", ownerId)
        .requestJSON()
        .authenticate(tokenHolder)
        .post(Entity.json(projects), ProjectJSON::class.java)

    /**
     * Filter for getProjectPage that adds an archived query parameter on top of the BaseFilter
     * parameters.
     */
    class Filter : BaseFilter<Filter>() {
        fun archived(archived: Boolean?) = addParameter("archived", archived)
    }

    companion object {
        @JvmStatic
        fun filter() = Filter()
    }

    /**
     * Field access lets JAXB fill the private list directly from the element named projects.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<ProjectJSON>() {
        @XmlElement(name = "projects")
        private var projectList: MutableList<ProjectJSON>? = null

        /**
         * Reads an absent list as empty, so callers never see null; getItems returns the same
         * contents to BasePage.
         */
        val projects: List<ProjectJSON>
            get() = projectList ?: emptyList()

        override fun getItems(): List<ProjectJSON> = projectList ?: emptyList()
    }

    /**
     * Client for the resources of one project; idResource is expected to already point at that
     * project's id.
     */
    class ResourceClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("resources")

        fun addResource(
            resourceJSON: ResourceJSON,
            partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID),
        ): ResourceJSON = resource
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.json(resourceJSON), ResourceJSON::class.java)

        /**
         * Same paging rule as getProjectPage: the total is requested only for a non-null filter
         * that asks for it.
         */
        fun getResourcePage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID),
        ): Page = resource
            .pageParams(filter)
            .fieldsParam(partial, includeTotalInResponse = filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(Page::class.java)

        /**
         * Unlike getProject, this getter does not catch WebApplicationException, so a missing
         * resource reaches the caller as an exception.
         */
        fun getResource(
            resourceId: String,
            partial: FieldPartial<Partial.Resource>? = Partial.resource(Partial.Resource.ID),
        ): ResourceJSON = resource
            .id(resourceId)
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(ResourceJSON::class.java)

        /**
         * Removal goes through removeSubresource with the resource id, not through the
         * deleteResource helper used for projects.
         */
        fun removeResource(resourceId: String) {
            resource.removeSubresource(resourceId, tokenHolder)
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @Suppress("DeprecatedCallableAddReplaceWith")
            @JvmStatic
            fun filter() = Filter()
        }

        /**
         * JAXB binds the resources element to the private list, and a missing element reads as an
         * empty list.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ResourceJSON>() {
            @XmlElement(name = "resources")
            private var resourceList: MutableList<ResourceJSON>? = null

            val resources: List<ResourceJSON>
                get() = resourceList ?: emptyList()

            override fun getItems(): List<ResourceJSON> = resourceList ?: emptyList()
        }
    }

    /**
     * Client for the teams of one project; its defaults select Partial.Team.ROLE() instead of an
     * ID field.
     */
    class TeamClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("teams")

        fun addTeam(
            team: TeamJSON,
            partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE()),
        ): TeamJSON = resource
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.json(team), TeamJSON::class.java)

        /**
         * Paging here follows the same filter and total rule as the other page calls.
         */
        fun getTeamPage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE()),
        ): Page = resource
            .pageParams(filter)
            .fieldsParam(partial, includeTotalInResponse = filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(Page::class.java)

        fun getTeam(
            teamId: String,
            partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE()),
        ): TeamJSON = resource
            .id(teamId)
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(TeamJSON::class.java)

        fun removeTeam(teamId: String) {
            resource.removeSubresource(teamId, tokenHolder)
        }

        /**
         * Fetches the team at the fixed sub-path whole instead of by team id.
         */
        fun whole(
            partial: FieldPartial<Partial.Team>? = Partial.team(Partial.Team.ROLE()),
        ): TeamJSON = resource
            .path("whole")
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(TeamJSON::class.java)

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @Suppress("DeprecatedCallableAddReplaceWith")
            @JvmStatic
            fun filter() = Filter()
        }

        /**
         * The teams element fills the private list; a null list is returned as empty from both
         * teams and getItems.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<TeamJSON>() {
            @XmlElement(name = "teams")
            private var teamList: MutableList<TeamJSON>? = null

            val teams: List<TeamJSON>
                get() = teamList ?: emptyList()

            override fun getItems(): List<TeamJSON> = teamList ?: emptyList()
        }
    }

    /**
     * Only builds a new WebTarget path and sends no request; the child client shares this client's
     * tokenHolder.
     */
    fun getResourcesClient(projectId: String): ResourceClient =
            ResourceClient(resource.id(projectId), tokenHolder)

    fun getTeamsClient(projectId: String): TeamClient =
            TeamClient(resource.id(projectId), tokenHolder)

    /**
     * Kept for its older spelling; it only forwards to getTransitiveProjectRolesClient.
     */
    @Deprecated("Replace with getTransitiveProjectRolesClient()", ReplaceWith("getTransitiveProjectRolesClient(projectId)"))
    fun getTransitiveprojectrolesClient(projectId: String): TransitiveProjectRoleClient = getTransitiveProjectRolesClient(projectId)
    fun getTransitiveProjectRolesClient(projectId: String): TransitiveProjectRoleClient =
            TransitiveProjectRoleClient(resource.id(projectId), tokenHolder)

    /**
     * Read-only client for the transitiveprojectroles of one project, with page and single-item
     * lookups only.
     */
    class TransitiveProjectRoleClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("transitiveprojectroles")

        fun getTransitiveProjectRolePage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID),
        ): Page = resource
            .pageParams(filter)
            .fieldsParam(partial, includeTotalInResponse = filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(Page::class.java)

        fun getTransitiveProjectRole(
            projectRoleId: String,
            partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID),
        ): ProjectRoleJSON = resource
            .id(projectRoleId)
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(ProjectRoleJSON::class.java)

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @Suppress("DeprecatedCallableAddReplaceWith")
            @JvmStatic
            fun filter() = Filter()
        }

        // The element name transitiveprojectroles maps onto the private list, and a missing list
        // reads as empty.
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ProjectRoleJSON>() {
            @XmlElement(name = "transitiveprojectroles")
            private var transitiveProjectRoleList: MutableList<ProjectRoleJSON>? = null

            val transitiveprojectroles: List<ProjectRoleJSON>
                get() = transitiveProjectRoleList ?: emptyList()

            override fun getItems(): List<ProjectRoleJSON> = transitiveProjectRoleList ?: emptyList()
        }
    }
}
