/*
 * Packs a SourcedProjectRole into a form holding only the role's ID and one tagged ID per source.
 * Decoding rebuilds it by looking up the role, groups and teams in remote data stores taken from
 * storeContainer. The public encode and decode handle the whole role and call private per-source
 * helpers for each source.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.api.security.access.GroupProjectRoleSource
import jetbrains.jetpass.api.security.access.OwnProjectRoleSource
import jetbrains.jetpass.api.security.access.ProjectRoleSource
import jetbrains.jetpass.api.security.access.SourcedProjectRole
import jetbrains.jetpass.api.security.access.TeamProjectRoleSource
import jetbrains.jetpass.dao.remote.api.RemoteItemStoreContainer
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

internal class RemoteSourcedProjectRoleWrapper(private val storeContainer: RemoteItemStoreContainer) : RemoteValueWrapper<SourcedProjectRole> {

  /**
   * Each packed source holds only an ID, or nothing for Own, so the packed value keeps no store
   * objects.
   */
  sealed class PackedSource {

    class Group(val groupID: PackedID) : PackedSource()
    class Team(val teamID: PackedID) : PackedSource()
    object Own : PackedSource()
  }

  class PackedSourcedProjectRole(
    val projectRoleID: PackedID,
    val sources: Array<PackedSource>
  )

  /**
   * Forwards every ProjectRole member to the role fetched from the store and adds the decoded
   * sources.
   */
  class DecodedSourcedProjectRole(
    projectRole: ProjectRole,
    override val sources: List<ProjectRoleSource>
  ) : ProjectRole by projectRole, SourcedProjectRole

  override fun decode(value: Any?): SourcedProjectRole? {
    // Input of any other type, including null, decodes to null, and so does a missing ProjectRole
    // store.
    if (value !is PackedSourcedProjectRole) {
      return null
    }
    // A role missing from the remote store decodes to null
    storeContainer.getRemoteDataStore(ProjectRole::class.java)
      ?.get(value.projectRoleID.toString())
      ?.let { role -> DecodedSourcedProjectRole(role, value.sources.map { decode(it) }) }
      ?.let { return it }
    return null
  }

  override fun encode(value: SourcedProjectRole?): Any? {
    if (value == null) {
      return null
    }
    return PackedSourcedProjectRole(
      PackedID(value.id),
      (value.sources?.mapNotNull { encode(it) } ?: emptyList()).toTypedArray()
    )
  }

  private fun encode(source: ProjectRoleSource) = when (source) {
    is OwnProjectRoleSource -> PackedSource.Own
    is GroupProjectRoleSource -> source.group?.id?.let { PackedSource.Group(PackedID(it)) }
    is TeamProjectRoleSource -> source.team?.id?.let { PackedSource.Team(PackedID(it)) }
    else -> null
  }

  private fun decode(source: PackedSource) = when (source) {
    is PackedSource.Own -> object : OwnProjectRoleSource {}
    is PackedSource.Group -> object : GroupProjectRoleSource {
      // The group is looked up on each read, not at decode time, so it is null while the store
      // lacks it.
      override val group: UserGroup?
        get() = storeContainer.getRemoteDataStore(UserGroup::class.java)
          ?.get(source.groupID.toString())
    }
    is PackedSource.Team -> object : TeamProjectRoleSource {
      override val team: ProjectTeam?
        get() = storeContainer.getRemoteDataStore(ProjectTeam::class.java)
          ?.get(source.teamID.toString())
    }
  }
}
