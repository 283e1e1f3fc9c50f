package jetbrains.jetpass.auth.module.rest.client.api;

/**
 * External auth module that signs users in through an OAuth 2.0 provider.
 */
public interface ExternalOAuth2Module extends ExternalAuthModule {
  String getClientId();

  /**
   * Secret of the OAuth 2.0 client, paired with getClientId.
   */
  String getClientSecret();
}
