package jetbrains.jetpass.auth.module.saml.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details from the SAML auth module.
 */
public interface SamlUserDetails extends UserDetails {
}
