package com.intellij.hub.auth.oauth2.error;

import com.intellij.hub.core.Error;
import com.intellij.hub.core.ErrorImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Errors of the OAuth2 token endpoint (RFC 6749, 5.2): the error string the server sends and its HTTP status.
 */
public enum OAuthTokenErrorCode {
  /**
   * Only invalid_client carries 401; the other errors carry 400.
   */
  INVALID_CLIENT("invalid_client", 401),
  INVALID_GRANT("invalid_grant", 400),
  UNAUTHORIZED_CLIENT("unauthorized_client", 400);

  private final String asciiCode;
  private final int statusCode;

  OAuthTokenErrorCode(@NotNull String asciiCode, int statusCode) {
    this.asciiCode = asciiCode;
    this.statusCode = statusCode;
  }

  @NotNull
  public String getAsciiCode() {
    return asciiCode;
  }

  @NotNull
  public Error createError(@NotNull String description) {
    // Only the code, status and description are set; the remaining fields stay null.
    return new ErrorImpl(asciiCode, statusCode, description, null, null, null);
  }
}
