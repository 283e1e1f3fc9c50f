/*
 * Exposes project roles held behind a ProjectRoleClient through the shared RemoteDAO machinery and
 * lets listeners be attached to it. The base class receives a default partial that asks only for
 * the role's id and the ids of its role and project. Pages and single items are loaded through the
 * client. toJSON and newJSON turn a domain object, or a bare id, into ProjectRoleJSON.
 */
package jetbrains.jetpass.dao.remote.api.security

import java.util.ArrayList

import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectRoleClient
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.api.security.ProjectRoleDAO
import jetbrains.jetpass.dao.remote.api.ObservableDAO
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class RemoteProjectRoleDAO(var client: ProjectRoleClient) : RemoteDAO<ProjectRole, ProjectRoleJSON, Partial.ProjectRole>(Partial.projectRole(Partial.ProjectRole.ID, Partial.ProjectRole.ROLE(Partial.Role.ID), Partial.ProjectRole.PROJECT(Partial.Project.ID))), ProjectRoleDAO, ObservableDAO<ProjectRole> {
    protected override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.ProjectRole>): Page<ProjectRoleJSON> = client.getProjectRolePage(filter, partial)
    protected override fun fetchItem(id: String, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON? = client.getProjectRole(id, partial)

    /**
     * Starts with zero capacity. ArrayList.add does not check for duplicates, so one listener can
     * be registered twice, and remove drops only its first occurrence.
     */
    override val listeners = ArrayList<Listener<ProjectRole>>(0)

    /**
     * Builds a partial that selects just the one named field of a project role.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.ProjectRole> = Partial.projectRole(Partial.ProjectRole(fieldName))

    override fun toJSON(item: ProjectRole) = ProjectRoleJSON.wrap(item)
    override fun newJSON(id: String) = ProjectRoleJSON().apply { this.id = id }

    override fun addListener(listener: Listener<ProjectRole>) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Listener<ProjectRole>) {
        listeners.remove(listener)
    }
}
