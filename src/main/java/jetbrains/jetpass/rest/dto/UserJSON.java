/*
 * Carries one user account as a JSON and XML transfer object that also implements the User
 * interface, so the same object can be passed around as a User and written to the wire. The
 * copying constructor reads every User accessor and turns each nested value into its transfer
 * class. Avatar, profile, contacts, details, tokens, scopes and passwords are converted in full,
 * while groups, teams, licenses and favorite projects become objects holding only an id. Id,
 * aliases, name and project roles are kept by AuthorityHolderJSON and filled through its setters.
 * Equality and hashing depend only on the id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.SshPublicKey;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.VCSUserName;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.profile.Contact;
import jetbrains.jetpass.api.authority.totp.ApplicationPassword;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * JAXB reads and writes the private fields directly because of FIELD access, which is why every
 * setter below is marked XmlTransient. In JSON the object carries a "type" property whose value is
 * "user", and when that property is missing UserJSON is still chosen as the target class.
 */
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use =
        JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = UserJSON.class
)
@JsonTypeName("user")
public class UserJSON extends AuthorityHolderJSON implements User {
  @SuppressWarnings("unused")
  @XmlElement(name = "login")
  private String login;
  /**
   * Boxed, so it can hold null as well as true or false; the copying constructor passes the value
   * of isBanned through unchanged, null included.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "banned")
  private Boolean banned;
  @SuppressWarnings("unused")
  @XmlElement(name = "banReason")
  private String banReason;
  /**
   * Boxed like banned, so an unset guest flag stays null instead of turning into false.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "guest")
  private Boolean guest;
  @SuppressWarnings("unused")
  @XmlElement(name = "avatar")
  private AvatarJSON avatar;
  @SuppressWarnings("unused")
  @XmlElement(name = "profile")
  private ProfileJSON profile;
  @SuppressWarnings("unused")
  @XmlElement(name = "contacts")
  private List<ContactJSON> contacts;
  /**
   * The copying constructor fills this with UserGroupJSON objects that carry only the group id,
   * not full group copies.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;
  /**
   * Filled the same way as groups, with id-only references, from the source's transitive groups.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "transitiveGroups")
  private List<UserGroupJSON> transitiveGroups;
  /**
   * Holds id-only ProjectTeamJSON references when built by the copying constructor.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "teams")
  private List<ProjectTeamJSON> teams;
  @SuppressWarnings("unused")
  @XmlElement(name = "transitiveTeams")
  private List<ProjectTeamJSON> transitiveTeams;
  @SuppressWarnings("unused")
  @XmlElement(name = "details")
  private List<DetailsJSON> details;
  @SuppressWarnings("unused")
  @XmlElement(name = "VCSUserNames")
  private List<VcsUserNameJSON> VCSUserNames;
  @SuppressWarnings("unused")
  @XmlElement(name = "sshPublicKeys")
  private List<SshPublicKeyJSON> sshPublicKeys;
  /**
   * Holds id-only LicenseJSON references when built by the copying constructor, not full license
   * settings.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "licenses")
  private List<LicenseJSON> licenses;
  /**
   * Stored by reference: the setter assigns the given Calendar object without cloning it.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "creationTime")
  private Calendar creationTime;
  @SuppressWarnings("unused")
  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;
  /**
   * Unlike the id-only lists, each token here is converted in full through the RefreshTokenJSON
   * constructor.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "refreshTokens")
  private List<RefreshTokenJSON> refreshTokens;
  @SuppressWarnings("unused")
  @XmlElement(name = "permanentTokens")
  private List<PermanentTokenJSON> permanentTokens;
  @SuppressWarnings("unused")
  @XmlElement(name = "approvedScopes")
  private List<ApprovedScopeJSON> approvedScopes;
  @SuppressWarnings("unused")
  @XmlElement(name = "applicationPasswords")
  private List<ApplicationPasswordJSON> applicationPasswords;
  /**
   * Holds id-only ProjectJSON references when built by the copying constructor.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "favoriteProjects")
  private List<ProjectJSON> favoriteProjects;
  @SuppressWarnings("unused")
  @XmlElement(name = "endUserAgreementConsent")
  private EndUserAgreementConsentJSON endUserAgreementConsent;
  /**
   * Timestamp for the scheduled erase of the user data.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "eraseTimestamp")
  private Calendar eraseTimestamp;
  @SuppressWarnings("unused")
  @XmlElement(name = "twoFactorAuthentication")
  private TwoFactorAuthenticationJSON twoFactorAuthentication;
  /**
   * Set by the copying constructor only when the source reports a pending two-factor secret,
   * through TwoFactorAuthenticationSecretJSON.wrap.
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "pendingTwoFactorAuthentication")
  private TwoFactorAuthenticationSecretJSON pendingTwoFactorAuthentication;

  /**
   * Leaves every field null. JAXB needs a no-argument constructor to create the object before it
   * fills the fields from input.
   */
  public UserJSON() {
    super();
  }

  /**
   * Copies a User by checking each collection and nested object for null. A null in the source
   * leaves the matching field null, since fields start null, so it does not become an empty list.
   * Each list keeps the source's iteration order. Example: a user in groups g1 then g2 yields
   * groups holding two UserGroupJSON objects, g1 then g2, each with only its id set.
   */
  public UserJSON(@NotNull final User that) {
    // These four setters are inherited from AuthorityHolderJSON. The alias ids are handed over as
    // the source Iterable, while each alias is rebuilt as an AliasJSON.
    this.setId(that.getId());
    this.setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      final List<AliasJSON> aggregated = new ArrayList<>();
      for (final Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      this.setAliases(aggregated);
    }
    this.setName(that.getName());
    // Direct and transitive project roles are converted separately into ProjectRoleJSON lists, so
    // a role that appears in both sources appears in both lists.
    if (that.getProjectRoles() != null) {
      final List<ProjectRoleJSON> aggregated = new ArrayList<>();
      for (final ProjectRole it : that.getProjectRoles()) {
        aggregated.add(new ProjectRoleJSON(it));
      }
      this.setProjectRoles(aggregated);
    }
    if (that.getTransitiveProjectRoles() != null) {
      final List<ProjectRoleJSON> aggregated = new ArrayList<>();
      for (final ProjectRole it : that.getTransitiveProjectRoles()) {
        aggregated.add(new ProjectRoleJSON(it));
      }
      this.setTransitiveProjectRoles(aggregated);
    }
    // Scalar values are copied as they are, so a null login or a null Boolean flag in the source
    // stays null here.
    this.setLogin(that.getLogin());
    this.setBanned(that.isBanned());
    this.setBanReason(that.getBanReason());
    this.setGuest(that.isGuest());
    if (that.getAvatar() != null) {
      this.setAvatar(new AvatarJSON(that.getAvatar()));
    }
    if (that.getProfile() != null) {
      this.setProfile(new ProfileJSON(that.getProfile()));
    }
    if (that.getContacts() != null) {
      final List<ContactJSON> aggregated = new ArrayList<>();
      for (final Contact it : that.getContacts()) {
        aggregated.add(ContactJSON.wrap(it));
      }
      this.setContacts(aggregated);
    }
    if (that.getGroups() != null) {
      // Only the id goes into each fresh UserGroupJSON, so the group's other data from the source
      // is dropped. A reader of groups has to resolve each group by its id.
      final List<UserGroupJSON> references = new ArrayList<>();
      for (final UserGroup it : that.getGroups()) {
        final UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setGroups(references);
    }
    if (that.getTransitiveGroups() != null) {
      final List<UserGroupJSON> references = new ArrayList<>();
      for (final UserGroup it : that.getTransitiveGroups()) {
        final UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setTransitiveGroups(references);
    }
    if (that.getTeams() != null) {
      final List<ProjectTeamJSON> references = new ArrayList<>();
      for (final ProjectTeam it : that.getTeams()) {
        final ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setTeams(references);
    }
    if (that.getTransitiveTeams() != null) {
      final List<ProjectTeamJSON> references = new ArrayList<>();
      for (final ProjectTeam it : that.getTransitiveTeams()) {
        final ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setTransitiveTeams(references);
    }
    if (that.getDetails() != null) {
      final List<DetailsJSON> aggregated = new ArrayList<>();
      for (final UserDetails it : that.getDetails()) {
        aggregated.add(new DetailsJSON(it));
      }
      this.setDetails(aggregated);
    }
    // Each VCS user name is converted into a VcsUserNameJSON through its constructor, in source
    // order.
    if (that.getVCSUserNames() != null) {
      final List<VcsUserNameJSON> aggregated = new ArrayList<>();
      for (final VCSUserName it : that.getVCSUserNames()) {
        aggregated.add(new VcsUserNameJSON(it));
      }
      this.setVCSUserNames(aggregated);
    }
    if (that.getSshPublicKeys() != null) {
      final List<SshPublicKeyJSON> aggregated = new ArrayList<>();
      for (final SshPublicKey it : that.getSshPublicKeys()) {
        aggregated.add(new SshPublicKeyJSON(it));
      }
      this.setSshPublicKeys(aggregated);
    }
    if (that.getLicenses() != null) {
      // Licenses are reduced to ids in the same way as groups and teams, through new LicenseJSON
      // objects with only setId called.
      final List<LicenseJSON> references = new ArrayList<>();
      for (final LicenseSettings it : that.getLicenses()) {
        final LicenseJSON ref = new LicenseJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setLicenses(references);
    }
    // The source's Calendar objects are shared, not cloned, so changing one through either object
    // changes it for both.
    this.setCreationTime(that.getCreationTime());
    this.setLastAccessTime(that.getLastAccessTime());
    // Refresh tokens, permanent tokens, approved scopes and application passwords are each
    // converted in full into their transfer classes when present.
    if (that.getRefreshTokens() != null) {
      final List<RefreshTokenJSON> aggregated = new ArrayList<>();
      for (final RefreshToken it : that.getRefreshTokens()) {
        aggregated.add(new RefreshTokenJSON(it));
      }
      this.setRefreshTokens(aggregated);
    }
    if (that.getPermanentTokens() != null) {
      final List<PermanentTokenJSON> aggregated = new ArrayList<>();
      for (final PermanentToken it : that.getPermanentTokens()) {
        aggregated.add(new PermanentTokenJSON(it));
      }
      this.setPermanentTokens(aggregated);
    }
    if (that.getApprovedScopes() != null) {
      final List<ApprovedScopeJSON> aggregated = new ArrayList<>();
      for (final ApprovedScope it : that.getApprovedScopes()) {
        aggregated.add(new ApprovedScopeJSON(it));
      }
      this.setApprovedScopes(aggregated);
    }
    if (that.getApplicationPasswords() != null) {
      final List<ApplicationPasswordJSON> aggregated = new ArrayList<>();
      for (final ApplicationPassword it : that.getApplicationPasswords()) {
        aggregated.add(new ApplicationPasswordJSON(it));
      }
      this.setApplicationPasswords(aggregated);
    }
    if (that.getFavoriteProjects() != null) {
      final List<ProjectJSON> references = new ArrayList<>();
      for (final Project it : that.getFavoriteProjects()) {
        final ProjectJSON ref = new ProjectJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setFavoriteProjects(references);
    }
    if (that.getEndUserAgreementConsent() != null) {
      this.setEndUserAgreementConsent(EndUserAgreementConsentJSON.wrap(that.getEndUserAgreementConsent()));
    }
    // The null check leaves eraseTimestamp unset when the source has none. Since the field starts
    // null, the result is the same as copying it directly.
    if (that.getEraseTimestamp() != null) {
      this.setEraseTimestamp(that.getEraseTimestamp());
    }
    // Both two-factor values go through the wrap helpers of their transfer classes, and each is
    // set only when present in the source.
    if (that.getTwoFactorAuthentication() != null) {
      this.setTwoFactorAuthentication(TwoFactorAuthenticationJSON.wrap(that.getTwoFactorAuthentication()));
    }
    if (that.getPendingTwoFactorAuthentication() != null) {
      this.setPendingTwoFactorAuthentication(TwoFactorAuthenticationSecretJSON.wrap(that.getPendingTwoFactorAuthentication()));
    }
  }

  /**
   * User's login
   */
  @Override
  public @Nullable String getLogin() {
    return login;
  }

  /**
   * Is user banned
   */
  @Override
  public @Nullable Boolean isBanned() {
    return banned;
  }

  /**
   * Ban reason
   */
  @Override
  public @Nullable String getBanReason() {
    return banReason;
  }

  /**
   * true for guest user
   */
  @Override
  public @Nullable Boolean isGuest() {
    return guest;
  }

  @Override
  public @Nullable AvatarJSON getAvatar() {
    return avatar;
  }

  @Override
  public @Nullable ProfileJSON getProfile() {
    return profile;
  }

  /**
   * Contact ids
   */
  @Override
  public @Nullable Iterable<ContactJSON> getContacts() {
    // Returns the stored list itself, not a copy, typed as Iterable. It is null when nothing was
    // set.
    return contacts;
  }

  /**
   * User group ids
   */
  @Override
  public @Nullable Iterable<UserGroupJSON> getGroups() {
    return groups;
  }

  /**
   * User group ids with transitive groups
   */
  @Override
  public Iterable<UserGroupJSON> getTransitiveGroups() {
    // Unlike the other collection getters, this one has no Nullable annotation, yet it returns
    // null whenever the field was never set.
    return transitiveGroups;
  }

  /**
   * Project team ids
   */
  @Override
  public @Nullable Iterable<ProjectTeamJSON> getTeams() {
    return teams;
  }

  /**
   * Project team ids including ids from group, that the user belongs to
   */
  @Override
  public @Nullable Iterable<ProjectTeamJSON> getTransitiveTeams() {
    return transitiveTeams;
  }

  /**
   * User details
   */
  @Override
  public @Nullable Iterable<DetailsJSON> getDetails() {
    return details;
  }

  /**
   * User VCS user name
   */
  @Override
  public @Nullable Iterable<VcsUserNameJSON> getVCSUserNames() {
    return VCSUserNames;
  }

  @Override
  public @Nullable Iterable<SshPublicKeyJSON> getSshPublicKeys() {
    return sshPublicKeys;
  }

  /**
   * User licences
   */
  @Override
  public @Nullable Iterable<LicenseJSON> getLicenses() {
    return licenses;
  }

  /**
   * User creation time
   */
  @Override
  public @Nullable Calendar getCreationTime() {
    return creationTime;
  }

  /**
   * User last access time
   */
  @Override
  public @Nullable Calendar getLastAccessTime() {
    return lastAccessTime;
  }

  /**
   * Refresh tokens allocated for the user
   */
  @Override
  public @Nullable Iterable<RefreshTokenJSON> getRefreshTokens() {
    return refreshTokens;
  }

  @Override
  public @Nullable Iterable<PermanentTokenJSON> getPermanentTokens() {
    return permanentTokens;
  }

  /**
   * Scopes approved by the user.
   */
  @Override
  public @Nullable Iterable<ApprovedScopeJSON> getApprovedScopes() {
    return approvedScopes;
  }

  @Override
  public List<ApplicationPasswordJSON> getApplicationPasswords() {
    // Declared as List rather than Iterable and returns the stored field, which is null if never
    // set.
    return applicationPasswords;
  }

  /**
   * List of favorite projects
   */
  @Override
  public @Nullable Iterable<ProjectJSON> getFavoriteProjects() {
    return favoriteProjects;
  }

  @Override
  public EndUserAgreementConsentJSON getEndUserAgreementConsent() {
    return endUserAgreementConsent;
  }

  /**
   * Timestamp for the scheduled erase of the user data.
   */
  @Override
  @Nullable
  public Calendar getEraseTimestamp() {
    return eraseTimestamp;
  }

  @Override
  public TwoFactorAuthenticationJSON getTwoFactorAuthentication() {
    return twoFactorAuthentication;
  }

  @Override
  @Nullable
  public TwoFactorAuthenticationSecretJSON getPendingTwoFactorAuthentication() {
    return pendingTwoFactorAuthentication;
  }

  /**
   * User's login
   */
  @XmlTransient
  public void setLogin(@Nullable final String login) {
    this.login = login;
  }

  /**
   * Is user banned
   */
  @XmlTransient
  public void setBanned(@Nullable final Boolean banned) {
    this.banned = banned;
  }

  /**
   * Ban reason
   */
  @XmlTransient
  public void setBanReason(@Nullable final String banReason) {
    this.banReason = banReason;
  }

  /**
   * true for guest user
   */
  @XmlTransient
  public void setGuest(@Nullable final Boolean guest) {
    this.guest = guest;
  }

  @XmlTransient
  public void setAvatar(@Nullable final AvatarJSON avatar) {
    this.avatar = avatar;
  }

  @XmlTransient
  public void setProfile(@Nullable final ProfileJSON profile) {
    this.profile = profile;
  }

  /**
   * Contact ids
   */
  @XmlTransient
  public void setContacts(@Nullable final Iterable<ContactJSON> contacts) {
    // Stores the List produced by JsonUtils.iterableToList from the given Iterable. The same step
    // runs for every collection setter in this class, including when the copying constructor
    // passes in its ArrayLists.
    this.contacts = JsonUtils.iterableToList(contacts);
  }

  /**
   * User group ids
   */
  @XmlTransient
  public void setGroups(@Nullable final Iterable<UserGroupJSON> groups) {
    this.groups = JsonUtils.iterableToList(groups);
  }

  /**
   * User group ids with transitive groups
   */
  @XmlTransient
  public void setTransitiveGroups(@Nullable final Iterable<UserGroupJSON> transitiveGroups) {
    this.transitiveGroups = JsonUtils.iterableToList(transitiveGroups);
  }

  /**
   * Project team ids
   */
  @XmlTransient
  public void setTeams(@Nullable final Iterable<ProjectTeamJSON> teams) {
    this.teams = JsonUtils.iterableToList(teams);
  }

  /**
   * Project team ids including ids from group, that the user belongs to
   */
  @XmlTransient
  public void setTransitiveTeams(@Nullable final Iterable<ProjectTeamJSON> transitiveTeams) {
    this.transitiveTeams = JsonUtils.iterableToList(transitiveTeams);
  }

  /**
   * User details
   */
  @XmlTransient
  public void setDetails(@Nullable final Iterable<DetailsJSON> details) {
    this.details = JsonUtils.iterableToList(details);
  }

  /**
   * User VCS user name
   */
  @XmlTransient
  public void setVCSUserNames(@Nullable final Iterable<VcsUserNameJSON> VCSUserNames) {
    this.VCSUserNames = JsonUtils.iterableToList(VCSUserNames);
  }

  @XmlTransient
  public void setSshPublicKeys(@Nullable final Iterable<SshPublicKeyJSON> sshPublicKeys) {
    this.sshPublicKeys = JsonUtils.iterableToList(sshPublicKeys);
  }

  /**
   * User licences
   */
  @XmlTransient
  public void setLicenses(@Nullable final Iterable<LicenseJSON> licenses) {
    this.licenses = JsonUtils.iterableToList(licenses);
  }

  /**
   * User creation time
   */
  @XmlTransient
  public void setCreationTime(@Nullable final Calendar creationTime) {
    this.creationTime = creationTime;
  }

  /**
   * User last access time
   */
  @XmlTransient
  public void setLastAccessTime(@Nullable final Calendar lastAccessTime) {
    this.lastAccessTime = lastAccessTime;
  }

  /**
   * Refresh tokens allocated for the user
   */
  @XmlTransient
  public void setRefreshTokens(@Nullable final Iterable<RefreshTokenJSON> refreshTokens) {
    this.refreshTokens = JsonUtils.iterableToList(refreshTokens);
  }

  @XmlTransient
  public void setPermanentTokens(@Nullable final Iterable<PermanentTokenJSON> permanentTokens) {
    this.permanentTokens = JsonUtils.iterableToList(permanentTokens);
  }

  /**
   * Scopes approved by the user.
   */
  @XmlTransient
  public void setApprovedScopes(@Nullable final Iterable<ApprovedScopeJSON> approvedScopes) {
    this.approvedScopes = JsonUtils.iterableToList(approvedScopes);
  }

  @XmlTransient
  public void setApplicationPasswords(@Nullable Iterable<ApplicationPasswordJSON> applicationPasswords) {
    this.applicationPasswords = JsonUtils.iterableToList(applicationPasswords);
  }

  /**
   * List of favorite projects
   */
  @XmlTransient
  public void setFavoriteProjects(@Nullable final Iterable<ProjectJSON> favoriteProjects) {
    this.favoriteProjects = JsonUtils.iterableToList(favoriteProjects);
  }

  @XmlTransient
  public void setEndUserAgreementConsent(EndUserAgreementConsentJSON endUserAgreementConsent) {
    this.endUserAgreementConsent = endUserAgreementConsent;
  }

  /**
   * Timestamp for the scheduled erase of the user data.
   */
  @XmlTransient
  public void setEraseTimestamp(Calendar eraseTimestamp) {
    // Assigns the Calendar by reference, like the other time setters.
    this.eraseTimestamp = eraseTimestamp;
  }

  @XmlTransient
  public void setTwoFactorAuthentication(TwoFactorAuthenticationJSON twoFactorAuthentication) {
    this.twoFactorAuthentication = twoFactorAuthentication;
  }

  @XmlTransient
  public void setPendingTwoFactorAuthentication(TwoFactorAuthenticationSecretJSON pendingTwoFactorAuthentication) {
    this.pendingTwoFactorAuthentication = pendingTwoFactorAuthentication;
  }

  // Equality

  @Override
  public boolean equals(final Object o) {
    // Two users are equal when this one has a non-null id equal to the other's id. The other
    // object may be any User implementation, not only UserJSON. When the id is null, only the same
    // instance is equal.
    if (this == o) return true;
    if (!(o instanceof User)) return false;
    final User that = (User) o;
    // Example: two UserJSON objects with id "u1" are equal even when their logins or groups
    // differ.
    if (this.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id falls back to the identity hash. This matches equals, which treats a user without
    // an id as equal only to itself.
    if (this.getId() == null) return System.identityHashCode(this);
    int result = 0;
    // Since result starts at 0, this gives exactly getId().hashCode(), because 31 * 0 + h equals
    // h.
    result = 31 * result + this.getId().hashCode();
    return result;
  }

  // Wrapper

  @NotNull
  public static UserJSON wrap(@NotNull final User that) {
    // Returns the same instance when it is already a UserJSON, so changes made to the result also
    // change the argument. Any other User is copied through the constructor.
    if (that instanceof UserJSON) return (UserJSON) that;
    return new UserJSON(that);
  }
}
