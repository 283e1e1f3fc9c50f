package jetbrains.jetpass.api.authority.module;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.UserGroup;

/**
 * A way to log in (built-in password, LDAP, OAuth2 provider, ...).
 */
public interface AuthModule extends NamedItem {

  /**
   * Position of the module in the login page.
   */
  Integer getOrdinal();

  /**
   * Number of user details that belong to the module.
   */
  Integer getAccountsSize();

  /**
   * Boxed Boolean, so callers must handle null as well as true and false.
   */
  Boolean isDisabled();

  /**
   * Groups that users coming through this module join.
   */
  Iterable<? extends UserGroup> getAutoJoinGroups();
}
