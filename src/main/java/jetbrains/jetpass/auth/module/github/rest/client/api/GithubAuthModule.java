package jetbrains.jetpass.auth.module.github.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalOAuth2Module;

/**
 * Auth module that signs users in with their GitHub accounts.
 */
public interface GithubAuthModule extends ExternalOAuth2Module {
}
