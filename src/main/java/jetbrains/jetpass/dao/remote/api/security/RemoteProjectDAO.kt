/*
 * Adapts project storage to a remote accounts service, with every read and write going through
 * ProjectClient. The RemoteNamedMutableDAO base drives paging, single fetches, creation, update
 * and deletion through the hook overrides here, and converts with toJSON and newJSON. Resource
 * links, merges and teams are handled directly, turning WebApplicationException into
 * DataAccessException through wrapClientException. Adding or removing resources, merging and
 * adding teams then call remoteAPI.syncNow() so later reads see the change. The global project's
 * id is cached in a volatile field that each doSync clears.
 */
package jetbrains.jetpass.dao.remote.api.security

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.security.Role
import jetbrains.jetpass.api.security.Team
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectClient
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.security.ProjectDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.TeamJSON
import jetbrains.jetpass.sequence.Sequence
import jetbrains.jetpass.sequence.impl.ListSequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The partial given to the base names the id, aliases and name fields of a project.
 */
class RemoteProjectDAO(
    var client: ProjectClient
) : RemoteNamedMutableDAO<Project, ProjectJSON, Partial.Project>(
    Partial.project(
        Partial.Project.ID,
        Partial.Project.ALIASES(),
        Partial.Project.NAME
    )
),
    ProjectDAO {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Project>): Page<ProjectJSON> {
        return client.getProjectPage(filter, partial)
    }

    override fun getAllItems(): Sequence<Project> {
        // Delegates with false, so the plain call leaves archived projects out.
        return getAllItems(false)
    }

    override fun getAllItems(withArchived: Boolean): Sequence<Project> {
        val all = super.getAllItems()
        // The test is != true rather than == false, so a project whose archived flag is null is
        // kept. For example, of flags true, false and null, only the true one is dropped.
        return if (withArchived) all else all.filter { it.isArchived() != true }
    }

    override fun filter(): BaseFilter<*> {
        // The base fetch asks with archived(true). Archived projects are removed later in memory
        // by getAllItems, not by this filter.
        return ProjectClient.filter().archived(true)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Project>): ProjectJSON? {
        return client.getProject(id, partial)
    }

    override fun createPartial(fieldName: String): FieldPartial<Partial.Project> {
        // Wraps a single field name. The calls below pass "id" when they only need to resolve the
        // returned entity by id.
        return Partial.project(Partial.Project(fieldName))
    }

    override fun doCreate(json: ProjectJSON, partial: FieldPartial<Partial.Project>): ProjectJSON {
        return client.createProject(json, partial)
    }

    override fun doUpdate(id: String, change: ProjectJSON) {
        client.updateProject(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        client.deleteProject(id, successor)
    }

    @Throws(DataAccessException::class)
    override fun addResource(projectID: String, resourceID: String) {
        val projectEnd = IdRemoteRelationEnd<Project, ProjectJSON, Partial.Project>(this, projectID)
        val resourceEnd = IdRemoteRelationEnd(remoteAPI.resourceDAO, resourceID)
        // Both ends must exist before the remote call. checkExists returns the id used afterwards.
        val checkedProjectId = projectEnd.checkExists()
        resourceEnd.checkExists()
        val item = try {
            // The resource is sent as JSON built from its end, and only its id is asked for in the
            // response.
            client.getResourcesClient(checkedProjectId).addResource(resourceEnd.toJSON(), resourceEnd.dao.createPartial("id"))
        } catch (ex: WebApplicationException) {
            // Client failures are reported against the checked project id.
            throw projectEnd.dao.wrapClientException(ex, checkedProjectId)
        }
        // Syncs before resolving the returned resource id, so the local copy of the new relation
        // is present when resourceEnd resolves it.
        projectEnd.dao.remoteAPI.syncNow()
        resourceEnd.resolve(item.id)
    }

    @Throws(DataAccessException::class)
    override fun removeResource(projectID: String, resourceID: String) {
        val projectEnd = IdRemoteRelationEnd<Project, ProjectJSON, Partial.Project>(this, projectID)
        val resourceEnd = IdRemoteRelationEnd(remoteAPI.resourceDAO, resourceID)
        val checkedProjectId = projectEnd.checkExists()
        val checkedResourceId = resourceEnd.checkExists()
        try {
            client.getResourcesClient(checkedProjectId).removeResource(checkedResourceId)
        } catch (ex: WebApplicationException) {
            throw projectEnd.dao.wrapClientException(ex, checkedProjectId)
        }
        // Syncs so local reads stop showing the removed link.
        projectEnd.dao.remoteAPI.syncNow()
    }

    // global project cache
    @Volatile
    private var globalProjectId: String? = null

    override fun doSync(syncStartTimestamp: Long) {
        // Cleared before the base sync runs, so the next getGlobal asks the server again.
        globalProjectId = null
        super.doSync(syncStartTimestamp)
    }

    override fun getGlobal(): Project
        {
            if (globalProjectId == null) {
                globalProjectId = client.global(defaultPartial).id
            }
            return getNotNull(globalProjectId)
        }

    @Throws(DataAccessException::class)
    override fun merge(
        projects: Iterable<Project>,
        key: String?,
        name: String?,
        description: String?,
        archived: Boolean?,
        owner: User?
    ): Project {
        // Each project is wrapped by toJSON. The response only needs an id, since the merged
        // project is read locally after syncing.
        val mergedProjects: Array<ProjectJSON> = projects.map { toJSON(it) }.toTypedArray()
        val partial = createPartial("id")
        val entity = try {
            client.merge(key, name, description, archived, owner?.id, mergedProjects, partial)
        } catch (e: WebApplicationException) {
            // No single project id applies to a merge, so null is passed as context.
            throw wrapClientException(e, null)
        }
        remoteAPI.syncNow()
        return getNotNull(entity.id)
    }

    /**
     * A new partial is built on each access. It asks for role, users and groups only as ids, which
     * fromJSON resolves through the role, user and group DAOs.
     */
    private val teamFields: Partial<Partial.Team>
        get() = Partial.team(
            Partial.Team.ROLE(Partial.Role.ID),
            Partial.Team.USERS(Partial.User.ID),
            Partial.Team.GROUPS(Partial.UserGroup.ID)
        )

    @Throws(DataAccessException::class)
    override fun getTeams(projectId: String): Sequence<Team> {
        val teamsClient = client.getTeamsClient(projectId)
        val teams = try {
            // topAll asks for the teams without a page limit, and only the page's items are used.
            teamsClient.getTeamPage(Filter().topAll(), teamFields).items
        } catch (e: WebApplicationException) {
            throw wrapClientException(e, projectId)
        }
        return ListSequence(teams).map { team: TeamJSON -> fromJSON(team) }
    }

    @Throws(DataAccessException::class)
    override fun getWholeTeam(projectId: String): Team {
        val teamsClient = client.getTeamsClient(projectId)
        val team = try {
            teamsClient.whole(teamFields)
        } catch (e: WebApplicationException) {
            throw wrapClientException(e, projectId)
        }
        return fromJSON(team)
    }

    @Throws(DataAccessException::class)
    override fun getTeam(projectId: String, roleId: String): Team {
        val teamsClient = client.getTeamsClient(projectId)
        val team = try {
            teamsClient.getTeam(roleId, teamFields)
        } catch (e: WebApplicationException) {
            throw wrapClientException(e, projectId)
        }
        return fromJSON(team)
    }

    @Throws(DataAccessException::class)
    override fun addTeam(projectId: String, team: Team): Team {
        val teamsClient = client.getTeamsClient(projectId)
        val result = try {
            teamsClient.addTeam(TeamJSON(team), teamFields)
        } catch (e: WebApplicationException) {
            throw wrapClientException(e, projectId)
        }
        // Syncs before returning, because the returned team resolves its role, users and groups
        // locally.
        remoteAPI.syncNow()
        return fromJSON(result)
    }

    /**
     * Returns a live view, not a copy: every read of role, users or groups looks the ids up again.
     * For example, iterating a team with users u1 and u2 twice makes four getNotNull calls. Null
     * user or group lists read as empty, and null totals read as 0.
     */
    private fun fromJSON(team: TeamJSON): Team {
        return object : Team {
            override val role: Role
                get() = remoteAPI.roleDAO.getNotNull(team.role?.id)
            override val users: Iterable<User>
                get() = team.users.orEmpty()
                    .asSequence()
                    .map { remoteAPI.userDAO.getNotNull(it.id) }
                    .asIterable()
            override val groups: Iterable<UserGroup>
                get() = team.groups.orEmpty()
                    .asSequence()
                    .map { remoteAPI.userGroupDAO.getNotNull(it.id) }
                    .asIterable()
            override val usersTotal: Int
                get() = team.usersTotal ?: 0
            override val groupsTotal: Int
                get() = team.groupsTotal ?: 0
        }
    }

    override fun toJSON(item: Project): ProjectJSON {
        // Wraps the domain project instead of copying its fields field by field.
        return ProjectJSON.wrap(item)
    }

    override fun newJSON(id: String): ProjectJSON {
        // Only the id is set; the other fields are left at their defaults.
        val json = ProjectJSON()
        json.id = id
        return json
    }
}
