package jetbrains.jetpass.auth.module.jira.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from the issue tracker auth module.
 */
public interface JiraUserDetails extends UserDetails {
  /**
   * The interface has only getters, and nothing here sets these three values.
   */
  String getLogin();

  String getFullName();

  String getChangePasswordUrl();
}
