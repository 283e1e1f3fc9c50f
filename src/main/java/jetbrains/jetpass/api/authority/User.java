package jetbrains.jetpass.api.authority;

import java.util.Calendar;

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

import org.jetbrains.annotations.Nullable;

/**
 * A user account: login, profile, group and team membership, credentials details and tokens.
 */
public interface User extends AuthorityHolder {

  String getLogin();

  /**
   * This is a boxed Boolean and may be null; unboxing null throws, so compare it with
   * Boolean.TRUE.
   */
  Boolean isBanned();

  String getBanReason();

  /**
   * true for the guest user
   */
  Boolean isGuest();

  Avatar getAvatar();

  Profile getProfile();

  Iterable<? extends Contact> getContacts();

  /**
   * Groups the user is a direct member of.
   */
  Iterable<? extends UserGroup> getGroups();

  /**
   * Direct groups and all their ancestors.
   */
  Iterable<? extends UserGroup> getTransitiveGroups();

  /**
   * Teams the user belongs to directly; getTransitiveTeams() adds those reached through groups.
   */
  Iterable<? extends ProjectTeam> getTeams();

  /**
   * Own teams plus the teams of the user's groups.
   */
  Iterable<? extends ProjectTeam> getTransitiveTeams();

  /**
   * Credentials of the user in the auth modules.
   */
  Iterable<? extends UserDetails> getDetails();

  /**
   * Version-control user names that belong to this account.
   */
  Iterable<? extends VCSUserName> getVCSUserNames();

  Iterable<? extends SshPublicKey> getSshPublicKeys();

  Iterable<? extends LicenseSettings> getLicenses();

  Calendar getCreationTime();

  Calendar getLastAccessTime();

  Iterable<? extends RefreshToken> getRefreshTokens();

  Iterable<? extends PermanentToken> getPermanentTokens();

  Iterable<? extends ApprovedScope> getApprovedScopes();

  Iterable<? extends ApplicationPassword> getApplicationPasswords();

  Iterable<? extends Project> getFavoriteProjects();

  EndUserAgreementConsent getEndUserAgreementConsent();

  /**
   * Time of the scheduled erase of the user data, null when none is scheduled.
   */
  @Nullable
  Calendar getEraseTimestamp();

  /**
   * The confirmed setup, which is separate from the pending one below.
   */
  TwoFactorAuthentication getTwoFactorAuthentication();

  /**
   * Two-factor setup that is started but not confirmed yet, or null.
   */
  @Nullable
  TwoFactorAuthentication getPendingTwoFactorAuthentication();
}
