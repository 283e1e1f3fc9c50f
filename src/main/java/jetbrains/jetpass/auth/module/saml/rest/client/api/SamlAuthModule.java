package jetbrains.jetpass.auth.module.saml.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule;

/**
 * Auth module that signs users in through a SAML identity provider.
 */
public interface SamlAuthModule extends ExternalAuthModule {
}
