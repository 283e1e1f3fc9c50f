package jetbrains.jetpass.api;

import java.util.Calendar;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.api.settings.LicenseSettings;

/**
 * An application registered at the server: its URLs, its resources, permissions and default roles,
 * and the OAuth2 client data (redirect URIs, secret, trust).
 */
public interface Service extends AuthorityHolder {

  String getKey();

  String getHomeUrl();

  Iterable<String> getBaseUrls();

  String getUserUriPattern();

  String getGroupUriPattern();

  /**
   * A URI that a client tries outside this list shows up in getUntrustedRedirectUris().
   */
  Iterable<String> getRedirectUris();

  /**
   * Redirect URIs that clients tried but that are not registered for this service.
   */
  Iterable<? extends UntrustedRedirectURI> getUntrustedRedirectUris();

  String getApplicationName();

  String getVendor();

  Calendar getReleaseDate();

  String getVersion();

  String getIconUrl();

  Iterable<? extends Resource> getResources();

  Iterable<? extends Permission> getPermissions();

  Iterable<? extends Role> getDefaultRoles();

  @Deprecated
  Iterable<? extends UserGroup> getHeaderVisibleGroups();

  Iterable<? extends AuthorityHolder> getViewers();

  LicenseSettings getLicenseSettings();

  /**
   * Old name of isTrusted.
   */
  @Deprecated
  Boolean isVerified();

  Boolean isTrusted();

  /**
   * The OAuth2 client secret of this service.
   */
  String getSecret();
}
