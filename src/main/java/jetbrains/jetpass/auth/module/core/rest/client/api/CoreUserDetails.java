package jetbrains.jetpass.auth.module.core.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details of the built-in auth module.
 */
public interface CoreUserDetails extends UserDetails {
  /**
   * May return null as well as true or false. Check before unboxing.
   */
  Boolean isPasswordChangeRequired();
}
