package jetbrains.jetpass.auth.module.oauth2.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from a generic OAuth 2.0 auth module.
 */
public interface OAuth2UserDetails extends UserDetails {
  /**
   * Identifier of the user. The DTO form may return null.
   */
  String getIdentifier();
}
