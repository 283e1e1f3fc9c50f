package jetbrains.jetpass.auth.module.openid.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from the OpenID auth module.
 */
public interface OpenIDUserDetails extends UserDetails {
  /**
   * Identifier from the OpenID sign-in. The DTO form may return null.
   */
  String getIdentifier();
}
