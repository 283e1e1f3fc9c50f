package jetbrains.jetpass.auth.module.core.rest.client.api;

/**
 * Built-in user details that sign in by login and password.
 */
public interface LoginUserDetails extends CoreUserDetails {
  /**
   * The name the user signs in with, together with the password.
   */
  String getLogin();
}
