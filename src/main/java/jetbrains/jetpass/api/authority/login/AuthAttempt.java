package jetbrains.jetpass.api.authority.login;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.module.AuthModule;

/**
 * A login through an auth module, with the details the module gave and the user they were matched
 * to.
 */
public interface AuthAttempt extends IdItem {

  /**
   * Details as the module gave them at login, as opposed to the persisted copy.
   */
  UserDetails getExternalUserDetails();

  /**
   * Details stored for the user the login was matched to.
   */
  UserDetails getPersistedUserDetails();

  User getSimilarUser();

  AuthModule getAuthModule();
}
