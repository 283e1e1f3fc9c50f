package jetbrains.jetpass.auth.module.google.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from the Google auth module.
 */
public interface GoogleUserDetails extends UserDetails {
  /**
   * Identifier of the Google account. The DTO form may return null.
   */
  String getIdentifier();
}
