/*
 * Declares persistence operations for users. It combines lookup by name, mutation, and the role
 * and permission methods of AuthorityHolderDAO with user-specific ones. Most attached items come
 * in add and remove pairs. Some pairs are keyed by user id strings (details, SSH keys) and others
 * by User objects (licenses, tokens, application passwords, favorite projects). The only method
 * with a body is the six-argument merge, which forwards to the seven-argument form.
 */
package jetbrains.jetpass.dao.api.authority;

import java.util.List;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;
import jetbrains.jetpass.api.authority.Profile;
import jetbrains.jetpass.api.authority.SshPublicKey;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.totp.ApplicationPassword;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDAO extends NamedDAO<User>, MutableDAO<User>, AuthorityHolderDAO<User> {
  User getGuest();

  UserDetails addUserDetails(String userId, UserDetails userDetails) throws DataAccessException;
  void removeUserDetails(String userId, String userDetailsId) throws DataAccessException;

  /**
   * Two invite overloads exist, one with an optional display name and one with the login only.
   * Neither is defined in terms of the other here, so each implementation must supply both.
   */
  User invite(String login, @Nullable String name) throws DataAccessException;

  User invite(String login) throws DataAccessException;

  /**
   * Passes null as the service name and every other argument unchanged. Callers of this overload
   * therefore get whatever the seven-argument merge does when no service is named.
   */
  @NotNull
  default User merge(@NotNull Iterable<User> sources, @Nullable String login, @Nullable String name, @Nullable String email,
                     @Nullable String jabber, @Nullable Boolean banned)
          throws DataAccessException {
    return merge(sources, login, name, email, jabber, banned, null);
  }
  /**
   * Only sources and the result are non-null. Banned is a boxed Boolean, so null can be told apart
   * from false.
   */
  @NotNull
  User merge(@NotNull Iterable<User> sources, @Nullable String login, @Nullable String name, @Nullable String email,
             @Nullable String jabber, @Nullable Boolean banned, @Nullable String serviceName)
          throws DataAccessException;

  Profile verifyContact(String userId, Profile profile) throws DataAccessException;

  SshPublicKey addSshPublicKey(String userId, SshPublicKey sshPublicKey) throws DataAccessException;
  /**
   * Removal is keyed by fingerprint string, not by the key object that addSshPublicKey takes.
   */
  void removeSshPublicKey(String userId, String fingerPrint) throws DataAccessException;

  LicenseSettings addLicense(User user, LicenseSettings licenseSettings) throws DataAccessException;
  void removeLicense(User user, LicenseSettings licenseSettings) throws DataAccessException;

  void removeRefreshToken(@NotNull User user, @NotNull RefreshToken refreshToken) throws DataAccessException;

  void removeApprovedScope(@NotNull User user, @NotNull ApprovedScope approvedScope) throws DataAccessException;

  @NotNull
  PermanentToken addPermanentToken(@NotNull User user, @NotNull PermanentToken permanentToken) throws DataAccessException;

  void removePermanentToken(@NotNull User user, @NotNull PermanentToken permanentToken) throws DataAccessException;

  ApplicationPassword addApplicationPassword(@NotNull User user, @NotNull ApplicationPassword applicationPassword) throws DataAccessException;

  void removeApplicationPassword(@NotNull User user, @NotNull ApplicationPassword applicationPassword) throws DataAccessException;

  Project addFavoriteProject(@NotNull User user, @NotNull Project project) throws DataAccessException;

  void removeFavoriteProject(@NotNull User user, @NotNull Project project) throws DataAccessException;

  /**
   * This call and the revoke below take no user argument, unlike the other user-specific methods
   * here.
   */
  @NotNull
  EndUserAgreementConsent acceptEndUserAgreement() throws DataAccessException;

  void revokeEndUserAgreementConsent() throws DataAccessException;

  void removeUserLocale(@NotNull User user);

  /**
   * The result is a list of rows, each a list of strings. It is annotated non-null, so "no data"
   * must come back as an empty list.
   */
  @NotNull
  List<List<String>> getPersonalData(@NotNull User currentUser);

  @NotNull
  User erasePersonalData(@NotNull User currentUser);
}
