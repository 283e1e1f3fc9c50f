package jetbrains.jetpass.auth.module.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalOAuth2Module;

/**
 * Mutable holder for an external auth module that signs users in through an OAuth 2.0 provider.
 */
public class ExternalOAuth2ModuleImpl extends ExternalAuthModuleImpl implements ExternalOAuth2Module {
  /**
   * Client id and secret used at the OAuth 2.0 provider; both start null.
   */
  private String clientId;
  private String clientSecret;

  @Override
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  @Override
  public String getClientSecret() {
    return clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
  }
}
