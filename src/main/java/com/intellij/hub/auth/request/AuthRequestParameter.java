package com.intellij.hub.auth.request;

/**
 * Values of the OAuth2 authorization/token request parameters; each is sent as its lower-cased name.
 */
public final class AuthRequestParameter {
  private AuthRequestParameter() {
  }

  /**
   * "access_type": OFFLINE asks for a refresh token as well.
   */
  public enum AccessType {
    /**
     * Sent as "online" or "offline"; only OFFLINE asks for a refresh token.
     */
    ONLINE, OFFLINE
  }

  /**
   * "request_credentials": whether the server asks the user for credentials on authorization.
   */
  public enum RequestCredentials {
    DEFAULT, SKIP, SILENT, REQUIRED
  }
}
