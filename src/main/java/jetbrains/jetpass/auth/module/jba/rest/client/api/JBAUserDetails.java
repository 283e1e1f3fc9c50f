package jetbrains.jetpass.auth.module.jba.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from the vendor account auth module.
 */
public interface JBAUserDetails extends UserDetails {
  /**
   * Login at the account service. The DTO form may return null.
   */
  String getLogin();
}
