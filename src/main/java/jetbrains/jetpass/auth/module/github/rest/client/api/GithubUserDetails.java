package jetbrains.jetpass.auth.module.github.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from the GitHub auth module.
 */
public interface GithubUserDetails extends UserDetails {
  /**
   * The user's GitHub login. The DTO form may return null.
   */
  String getLogin();
}
