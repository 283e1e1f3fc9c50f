package jetbrains.jetpass.auth.module.openid.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule;

/**
 * Auth module that signs users in through an OpenID provider.
 */
public interface OpenIDAuthModule extends ExternalAuthModule {
}
