/*
 * Exposes user storage through a remote REST user client, plugging its calls into the generic
 * paging, lookup, create, update and delete flow inherited from RemoteAuthHolderNamedMutableDAO.
 * Each mutating method follows the same order: optional existence checks on the involved items,
 * the client request, conversion of any WebApplicationException into a DataAccessException via
 * wrapClientException, then remoteAPI.syncNow(). Methods that return an entity mostly ask the
 * server only for its id and then resolve it through getNotNull or a relation end's resolve, which
 * runs after the sync. Related DAOs (user details, settings, projects, user groups) and the
 * permission cache are all reached through the shared remoteAPI.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.EndUserAgreementConsent
import jetbrains.jetpass.api.authority.Profile
import jetbrains.jetpass.api.authority.SshPublicKey
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.auth.ApprovedScope
import jetbrains.jetpass.api.authority.auth.PermanentToken
import jetbrains.jetpass.api.authority.auth.RefreshToken
import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.api.authority.totp.ApplicationPassword
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserClient
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.authority.UserDAO
import jetbrains.jetpass.dao.remote.api.RemoteAuthHolderNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.rest.dto.ApplicationPasswordJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ProfileJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.rest.dto.UserJSON

/**
 * The partial passed to the base class requests the user's id, aliases, profile, and only the ids
 * of its groups, teams, transitive teams and project roles; related objects are therefore
 * referenced by id rather than embedded.
 */
class RemoteUserDAO(
  var client: UserClient,
) : RemoteAuthHolderNamedMutableDAO<User, UserJSON, Partial.User>(Partial.user(
  Partial.User.ID,
  Partial.User.ALIASES(),
  Partial.User.GROUPS(Partial.UserGroup.ID),
  Partial.User.TEAMS(Partial.ProjectTeam.ID),
  Partial.User.TRANSITIVE_TEAMS(Partial.ProjectTeam.ID),
  Partial.User.PROJECT_ROLES(Partial.ProjectRole.ID),
  Partial.User.PROFILE())), UserDAO {
  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.User>) = client.getUserPage(filter, partial)
  override fun fetchItem(id: String, partial: FieldPartial<Partial.User>) = client.getUser(id, partial)
  /**
   * Builds a partial naming a single field, as in createPartial("id") used by merge to get back
   * just the id.
   */
  override fun createPartial(fieldName: String) = Partial.user(Partial.User(fieldName))
  override fun doCreate(json: UserJSON, partial: FieldPartial<Partial.User>) = client.createUser(json, partial)
  override fun doUpdate(id: String, change: UserJSON) = client.updateUser(id, change)
  /**
   * The successor id may be null and is forwarded to the client unchanged.
   */
  override fun doDelete(id: String, successor: String?) {
    client.deleteUser(id, successor)
  }
  override fun toJSON(item: User) = UserJSON.wrap(item)
  /**
   * Produces an otherwise empty UserJSON carrying only the given id.
   */
  override fun newJSON(id: String) = UserJSON().also { it.id = id }
  @Throws(DataAccessException::class)
  override fun invite(email: String, baseUrl: String?): User {
    // The client accepts a list of emails; a one-element list is sent and first() takes the single
    // result, which throws NoSuchElementException if the server returns an empty list.
    val json = try {
      client.invite(listOf(email), null, baseUrl, Partial.user(Partial.User.ID)).first()
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    // Sync runs before getNotNull so the lookup of the invited user happens after it.
    remoteAPI.syncNow()
    return getNotNull(json.id)
  }
  @Throws(DataAccessException::class)
  override fun invite(email: String) = invite(email, null)
  /**
   * Role operations go through a project roles client scoped to this user's id.
   */
  override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>) = client.getProjectRolesClient(id).addProjectRole(roleJSON, partial)
  override fun doDeleteRole(id: String, roleId: String) = client.getProjectRolesClient(id).removeProjectRole(roleId)
  /**
   * The server is asked only for the guest's id; the full user is then loaded through getNotNull.
   */
  override fun getGuest() = getNotNull(client.guest(Partial.user(Partial.User.ID)).id)
  @Throws(DataAccessException::class)
  override fun addUserDetails(userID: String, userDetails: UserDetails): UserDetails {
    // The details item is new, so only the parent user is checked for existence; the child end is
    // used for JSON conversion and for resolving the created id.
    val childEnd = ItemRemoteRelationEnd(remoteAPI.userDetailsDAO, userDetails)
    val parentEnd = IdRemoteRelationEnd(this, userID)
    val parentId = parentEnd.checkExists()
    val childJSON = childEnd.toJSON()
    val idPartial = childEnd.dao.createPartial("id")
    val resultJSON = try {
      client.getUserDetailsClient(parentId).addUserDetail(childJSON, idPartial)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, parentId)
    }
    remoteAPI.syncNow()
    // The server response carries only the id requested via idPartial; the full details object is
    // resolved after the sync.
    return childEnd.resolve(resultJSON.id)
  }
  @Throws(DataAccessException::class)
  override fun removeUserDetails(userID: String, userDetailsID: String) {
    val parentEnd = IdRemoteRelationEnd(this, userID)
    val childEnd = IdRemoteRelationEnd(remoteAPI.userDetailsDAO, userDetailsID)
    val parentId = parentEnd.checkExists()
    val childId = childEnd.checkExists()
    try {
      client.getUserDetailsClient(parentId).removeUserDetail(childId)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, parentId)
    }
    remoteAPI.syncNow()
  }
  @Throws(DataAccessException::class)
  override fun addLicense(user: User, license: LicenseSettings): LicenseSettings {
    val parentEnd = ItemRemoteRelationEnd(this, user)
    val childEnd = ItemRemoteRelationEnd(remoteAPI.settingsDAO, license)
    val parentId = parentEnd.checkExists()
    childEnd.checkExists()
    val childJSON = childEnd.toJSON()
    val resultJSON = try {
      // The settings DAO's JSON is cast to LicenseJSON, so a settings item of any other JSON type
      // fails here with ClassCastException before any request is made.
      client.getLicensesClient(parentId).addLicense(childJSON as LicenseJSON, Partial.license(Partial.License.ID))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, parentId)
    }
    remoteAPI.syncNow()
    return childEnd.resolve(resultJSON.id) as LicenseSettings
  }
  @Throws(DataAccessException::class)
  override fun removeLicense(user: User, license: LicenseSettings) {
    val parentEnd = ItemRemoteRelationEnd(this, user)
    val childEnd = ItemRemoteRelationEnd(remoteAPI.settingsDAO, license)
    val parentId = parentEnd.checkExists()
    val childId = childEnd.checkExists()
    try {
      client.getLicensesClient(parentId).removeLicense(childId)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, parentId)
    }
    remoteAPI.syncNow()
  }
  @Throws(DataAccessException::class)
  override fun merge(users: Iterable<User>, login: String?, name: String?, email: String?, jabber: String?, banned: Boolean?, twoFactorAuthentication: String?): User {
    val json = try {
      client.merge(login, name, email, jabber, banned, twoFactorAuthentication, users.map(::toJSON).toTypedArray(), createPartial("id"))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    remoteAPI.syncNow()
    return getNotNull(json.id)
  }
  /**
   * Permission queries for a user come from the shared permission cache rather than from a request
   * per call.
   */
  override fun getPermissionQuery(authHolderId: String) = remoteAPI.permissionCache.user(authHolderId, true)
  @Throws(DataAccessException::class)
  override fun verifyContact(userID: String, profile: Profile): Profile {
    val user = getNotNull(userID)
    try {
      client.verifyContact(userID, ProfileJSON(profile), null)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    return user.profile
  }
  @Throws(DataAccessException::class)
  override fun addSshPublicKey(userID: String, sshPublicKey: SshPublicKey): SshPublicKey {
    getNotNull(userID)
    // Only the key data and the OpenSSH form are copied into the request; the returned object
    // carries the fingerprint and comment computed by the server.
    val keyJSON = SshPublicKeyJSON().also {
      it.data = sshPublicKey.data
      it.openSshKey = sshPublicKey.openSshKey
    }
    val json = try {
      client.getSshPublicKeysClient(userID).addSshPublicKey(keyJSON, Partial.sshPublicKey(Partial.SshPublicKey.FINGER_PRINT, Partial.SshPublicKey.COMMENT))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, userID)
    }
    remoteAPI.syncNow()
    return json
  }
  @Throws(DataAccessException::class)
  override fun removeSshPublicKey(userID: String, fingerPrint: String) {
    getNotNull(userID)
    try {
      client.getSshPublicKeysClient(userID).removeSshPublicKey(fingerPrint)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, userID)
    }
    remoteAPI.syncNow()
  }
  @Throws(DataAccessException::class)
  override fun removeRefreshToken(user: User, refreshToken: RefreshToken) {
    getNotNull(user.id)
    try {
      client.getRefreshTokensClient(user.id).removeRefreshToken(refreshToken.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
  }
  @Throws(DataAccessException::class)
  override fun removeApprovedScope(user: User, approvedScope: ApprovedScope) {
    getNotNull(user.id)
    try {
      client.getApprovedScopesClient(user.id).removeApprovedScope(approvedScope.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
  }
  override fun addPermanentToken(user: User, permanentToken: PermanentToken): PermanentToken {
    // The partial includes TOKEN so the returned object carries the token value along with id,
    // name and creation time.
    getNotNull(user.id)
    val json = try {
      client.getPermanentTokensClient(user.id).addPermanentToken(PermanentTokenJSON.wrap(permanentToken),
        Partial.permanentToken(Partial.PermanentToken.ID, Partial.PermanentToken.NAME, Partial.PermanentToken.TOKEN, Partial.PermanentToken.CREATION_TIME))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
    return json
  }
  override fun removePermanentToken(user: User, permanentToken: PermanentToken) {
    getNotNull(user.id)
    try {
      client.getPermanentTokensClient(user.id).removePermanentToken(permanentToken.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
  }
  override fun addApplicationPassword(user: User, applicationPassword: ApplicationPassword): ApplicationPassword {
    // As with permanent tokens, PASSWORD is requested so the created password value is present in
    // the returned object.
    getNotNull(user.id)
    val json = try {
      client.getApplicationPasswordsClient(user.id).addApplicationPassword(ApplicationPasswordJSON.wrap(applicationPassword),
        Partial.applicationPassword(Partial.ApplicationPassword.ID, Partial.ApplicationPassword.NAME, Partial.ApplicationPassword.PASSWORD, Partial.ApplicationPassword.CREATION_TIME))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
    return json
  }
  override fun removeApplicationPassword(user: User, applicationPassword: ApplicationPassword) {
    getNotNull(user.id)
    try {
      client.getApplicationPasswordsClient(user.id).removeApplicationPassword(applicationPassword.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
  }
  @Throws(DataAccessException::class)
  override fun addFavoriteProject(user: User, project: Project): Project {
    val parentEnd = ItemRemoteRelationEnd(this, user)
    val childEnd = ItemRemoteRelationEnd(remoteAPI.projectDAO, project)
    val parentId = parentEnd.checkExists()
    childEnd.checkExists()
    val childJSON = childEnd.toJSON()
    val idPartial = childEnd.dao.createPartial("id")
    val resultJSON = try {
      client.getFavoriteProjectsClient(parentId).addFavoriteProject(childJSON, idPartial)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, parentId)
    }
    remoteAPI.syncNow()
    return childEnd.resolve(resultJSON.id)
  }
  @Throws(DataAccessException::class)
  override fun removeFavoriteProject(user: User, project: Project) {
    val parentEnd = ItemRemoteRelationEnd(this, user)
    val childEnd = ItemRemoteRelationEnd(remoteAPI.projectDAO, project)
    val parentId = parentEnd.checkExists()
    val childId = childEnd.checkExists()
    try {
      client.getFavoriteProjectsClient(parentId).removeFavoriteProject(childId)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, parentId)
    }
    remoteAPI.syncNow()
  }
  @Throws(DataAccessException::class)
  override fun acceptEndUserAgreement(): EndUserAgreementConsent {
    val json = try {
      client.acceptEndUserAgreement(Partial.endUserAgreementConsent(Partial.EndUserAgreementConsent.MAJOR_VERSION, Partial.EndUserAgreementConsent.MINOR_VERSION, Partial.EndUserAgreementConsent.TIME, Partial.EndUserAgreementConsent.ACCEPTED))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    remoteAPI.syncNow()
    return json
  }
  @Throws(DataAccessException::class)
  override fun revokeEndUserAgreementConsent() {
    try {
      client.revokeEndUserAgreementConsent()
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    remoteAPI.syncNow()
  }
  /**
   * Read-only, so no sync follows; the result is returned as a list of string rows exactly as the
   * client produced it.
   */
  override fun getPersonalData(user: User): List<List<String>> {
    val json = try {
      client.getPersonalData(user.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    return json
  }
  /**
   * After erasure the user is re-read through getNotNull from the returned id, following the sync.
   */
  override fun erasePersonalData(user: User): User {
    val json = try {
      client.erasePersonalData(user.id, Partial.user(Partial.User.ID))
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex, user.id)
    }
    remoteAPI.syncNow()
    return getNotNull(json.id)
  }
  /**
   * User creation and removal change membership of the root user group, so its user list is
   * refreshed before the base class handles the event; all other event types go straight to
   * super.newEvent.
   */
  override fun newEvent(event: Event) {
    when (Event.Type.fromString(event.type)) {
      Event.Type.CREATE, Event.Type.REMOVE -> remoteAPI.userGroupDAO.refreshGroupUsers(remoteAPI.userGroupDAO.rootUserGroup.id)
      else -> {}
    }
    super.newEvent(event)
  }
  override fun removeUserLocale(user: User) {
    // Fails on a missing user before the locale removal request is sent.
    getNotNull(user.id)
    try {
      client.removeLocale(user.id)
    } catch (ex: WebApplicationException) {
      throw wrapClientException(ex)
    }
    remoteAPI.syncNow()
  }
}
