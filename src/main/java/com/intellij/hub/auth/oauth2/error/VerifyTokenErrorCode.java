package com.intellij.hub.auth.oauth2.error;

import org.jetbrains.annotations.NotNull;

/**
 * Why a resource service refused a token; asciiCode is the OAuth2 error string (RFC 6750, 3.1).
 */
public enum VerifyTokenErrorCode {
  /**
   * Codes may share a string, so the constant, not the string, carries the cause. A wrong header
   * scheme is a bad request, not a bad token.
   */
  INVALID_AUTH_HEADER_TYPE("invalid_request"),
  MALFORMED_TOKEN("invalid_token"),
  TOKEN_EXPIRED("invalid_token"),
  INVALID_SIGNATURE("invalid_token"),
  INSUFFICIENT_SCOPE("insufficient_scope"),
  PERMANENT_TOKEN_INVALID("invalid_token");

  private final String asciiCode;

  VerifyTokenErrorCode(@NotNull String asciiCode) {
    this.asciiCode = asciiCode;
  }

  @NotNull
  public String getAsciiCode() {
    return asciiCode;
  }
}
