/*
 * Data holder for a user account, extending AuthorityHolderImpl with a login, avatar and profile,
 * contacts, direct and transitive group and team memberships, keys, tokens, application passwords
 * and approved scopes, ban state, timestamps, a guest flag, favorite projects, agreement consent
 * and two two-factor slots. Each property is a field whose getter and public setter store and
 * return the given reference unchanged. The name constructor derives the login from the name
 * through LoginUtils.fix and also passes the name itself to setName. The no-argument constructor
 * leaves the guest flag false and the other fields null.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.Calendar;
import java.util.List;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;
import jetbrains.jetpass.api.authority.Profile;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.SshPublicKey;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.VCSUserName;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.profile.Avatar;
import jetbrains.jetpass.api.authority.profile.Contact;
import jetbrains.jetpass.api.authority.totp.ApplicationPassword;
import jetbrains.jetpass.api.authority.totp.TwoFactorAuthentication;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.pojo.api.authority.profile.LoginUtils;

import org.jetbrains.annotations.Nullable;

/**
 * User implementation.
 */
public class UserImpl extends AuthorityHolderImpl implements User {

  /**
   * Set from LoginUtils.fix(name) by the name constructor, so it can differ from the name;
   * setLogin stores its argument as given, without that step.
   */
  private String myLogin;

  /**
   * Separate from any avatar held inside myProfile; this class does not keep the two in step.
   */
  private Avatar myAvatar;

  private Profile myProfile;

  private List<Contact> myContacts;

  private List<UserGroup> myGroups;

  /**
   * Not derived from myGroups or from the groups' parents here; callers set it as a separate list.
   */
  private List<UserGroup> transitiveGroups;

  private List<ProjectTeam> myTeams;

  /**
   * Like transitiveGroups, this is filled independently of myTeams.
   */
  private List<ProjectTeam> myTransitiveTeams;

  private List<UserDetails> myDetails;

  private List<VCSUserName> myVCSUserNames;

  private List<SshPublicKey> mySshPublicKeys;

  private List<LicenseSettings> myLicenses;

  private List<RefreshToken> myRefreshTokens;

  private List<ApprovedScope> myApprovedScopes;

  private List<PermanentToken> myPermanentTokens;

  private List<ApplicationPassword> applicationPasswords;

  /**
   * Boxed; null until set, so isBanned can return null and unboxing it in a condition throws
   * NullPointerException.
   */
  private Boolean myBanned;

  private String myBanReason;

  private List<String> myAliasIds;

  private Calendar myCreationTime;

  private Calendar myLastAccessTime;

  /**
   * Primitive, so it defaults to false and cannot be null, unlike myBanned.
   */
  private boolean myGuest;

  private List<Project> myFavoriteProjects;

  private EndUserAgreementConsent endUserAgreementConsent;

  private Calendar eraseTimestamp;

  private TwoFactorAuthentication twoFactorAuthentication;

  /**
   * Independent of twoFactorAuthentication; setting one does not clear or replace the other, and
   * both start as null.
   */
  private TwoFactorAuthentication pendingTwoFactorAuthentication;

  /**
   * Leaves the login and the inherited name unset.
   */
  public UserImpl() {  }

  /**
   * The login is set first, from LoginUtils.fix(n), and then the name is set from n itself; for
   * example, UserImpl(n) yields getLogin() equal to LoginUtils.fix(n).
   */
  public UserImpl(String name) {
    setLogin(LoginUtils.fix(name));
    setName(name);
  }

  @Override
  public Boolean isBanned() {
    return getBanned();
  }

  /**
   * Boxes the primitive guest flag, so this never returns null, unlike isBanned.
   */
  @Override
  public Boolean isGuest() {
    return getGuest();
  }

  @Override
  public String getLogin() {
    return myLogin;
  }

  public void setLogin(String value) {
    myLogin = value;
  }

  @Override
  public Avatar getAvatar() {
    return myAvatar;
  }

  public void setAvatar(Avatar value) {
    myAvatar = value;
  }

  @Override
  public Profile getProfile() {
    return myProfile;
  }

  public void setProfile(Profile value) {
    myProfile = value;
  }

  @Override
  public List<Contact> getContacts() {
    return myContacts;
  }

  public void setContacts(List<Contact> value) {
    myContacts = value;
  }

  @Override
  public List<UserGroup> getGroups() {
    return myGroups;
  }

  public void setGroups(List<UserGroup> value) {
    myGroups = value;
  }

  @Override
  public List<UserGroup> getTransitiveGroups() {
    return transitiveGroups;
  }

  /**
   * The parameter shadows the field, so this is required; without it the field would stay null.
   */
  public void setTransitiveGroups(List<UserGroup> transitiveGroups) {
    this.transitiveGroups = transitiveGroups;
  }

  @Override
  public List<ProjectTeam> getTeams() {
    return myTeams;
  }

  public void setTeams(List<ProjectTeam> value) {
    myTeams = value;
  }

  @Override
  public List<ProjectTeam> getTransitiveTeams() {
    return myTransitiveTeams;
  }

  public void setTransitiveTeams(List<ProjectTeam> value) {
    myTransitiveTeams = value;
  }

  @Override
  public List<UserDetails> getDetails() {
    return myDetails;
  }

  public void setDetails(List<UserDetails> value) {
    myDetails = value;
  }

  @Override
  public List<VCSUserName> getVCSUserNames() {
    return myVCSUserNames;
  }

  public void setVCSUserNames(List<VCSUserName> value) {
    myVCSUserNames = value;
  }

  @Override
  public List<SshPublicKey> getSshPublicKeys() {
    return mySshPublicKeys;
  }

  public void setSshPublicKeys(List<SshPublicKey> value) {
    mySshPublicKeys = value;
  }

  @Override
  public List<LicenseSettings> getLicenses() {
    return myLicenses;
  }

  public void setLicenses(List<LicenseSettings> value) {
    myLicenses = value;
  }

  @Override
  public List<RefreshToken> getRefreshTokens() {
    return myRefreshTokens;
  }

  public void setRefreshTokens(List<RefreshToken> value) {
    myRefreshTokens = value;
  }

  @Override
  public List<PermanentToken> getPermanentTokens() {
    return myPermanentTokens;
  }

  public void setPermanentTokens(List<PermanentToken> permanentTokens) {
    myPermanentTokens = permanentTokens;
  }

  @Override
  public List<ApprovedScope> getApprovedScopes() {
    return myApprovedScopes;
  }

  public void setApprovedScopes(List<ApprovedScope> value) {
    myApprovedScopes = value;
  }

  @Override
  public List<ApplicationPassword> getApplicationPasswords() {
    return applicationPasswords;
  }

  public void setApplicationPasswords(List<ApplicationPassword> applicationPasswords) {
    this.applicationPasswords = applicationPasswords;
  }

  public Boolean getBanned() {
    return myBanned;
  }

  public void setBanned(Boolean value) {
    myBanned = value;
  }

  @Override
  public String getBanReason() {
    return myBanReason;
  }

  public void setBanReason(String value) {
    myBanReason = value;
  }

  @Override
  public List<String> getAliasIds() {
    return myAliasIds;
  }

  public void setAliasIds(List<String> value) {
    myAliasIds = value;
  }

  @Override
  public Calendar getCreationTime() {
    return myCreationTime;
  }

  public void setCreationTime(Calendar value) {
    myCreationTime = value;
  }

  @Override
  public Calendar getLastAccessTime() {
    return myLastAccessTime;
  }

  public void setLastAccessTime(Calendar value) {
    myLastAccessTime = value;
  }

  /**
   * Returns the primitive value; isGuest boxes it for the interface.
   */
  public boolean getGuest() {
    return myGuest;
  }

  public void setGuest(boolean value) {
    myGuest = value;
  }

  @Override
  public List<Project> getFavoriteProjects() {
    return myFavoriteProjects;
  }

  public void setFavoriteProjects(List<Project> favoriteProjects) {
    myFavoriteProjects = favoriteProjects;
  }

  @Override
  public EndUserAgreementConsent getEndUserAgreementConsent() {
    return endUserAgreementConsent;
  }

  public void setEndUserAgreementConsent(EndUserAgreementConsent endUserAgreementConsent) {
    this.endUserAgreementConsent = endUserAgreementConsent;
  }

  @Nullable
  @Override
  public Calendar getEraseTimestamp() {
    return eraseTimestamp;
  }

  /**
   * Accepts null, which getEraseTimestamp then returns unchanged.
   */
  public void setEraseTimestamp(@Nullable Calendar eraseTimestamp) {
    this.eraseTimestamp = eraseTimestamp;
  }

  @Override
  public TwoFactorAuthentication getTwoFactorAuthentication() {
    return twoFactorAuthentication;
  }

  public void setTwoFactorAuthentication(TwoFactorAuthentication twoFactorAuthentication) {
    this.twoFactorAuthentication = twoFactorAuthentication;
  }

  @Nullable
  @Override
  public TwoFactorAuthentication getPendingTwoFactorAuthentication() {
    return pendingTwoFactorAuthentication;
  }

  public void setPendingTwoFactorAuthentication(TwoFactorAuthentication pendingTwoFactorAuthentication) {
    this.pendingTwoFactorAuthentication = pendingTwoFactorAuthentication;
  }

}
