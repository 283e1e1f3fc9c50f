package jetbrains.jetpass.auth.module.google.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalOAuth2Module;

/**
 * Auth module that signs users in with their Google accounts.
 */
public interface GoogleAuthModule extends ExternalOAuth2Module {
}
