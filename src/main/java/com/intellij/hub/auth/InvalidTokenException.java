/*
 * Unchecked exception that carries a VerifyTokenErrorCode alongside the message, so a resource
 * service can map a refusal to its OAuth2 error string. The static factories build each standard
 * refusal with a fixed message. Being unchecked, it can be thrown from plain token getters.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;
import org.jetbrains.annotations.NotNull;

/**
 * Thrown when an authorization header or the token in it is refused.
 */
public class InvalidTokenException extends RuntimeException {
  /**
   * Keeps the exact reason: several codes share the OAuth2 string "invalid_token", so that string
   * alone would not tell them apart.
   */
  private final VerifyTokenErrorCode errorCode;

  public InvalidTokenException(@NotNull VerifyTokenErrorCode errorCode, @NotNull String message) {
    super(message);
    this.errorCode = errorCode;
  }

  @NotNull
  public VerifyTokenErrorCode getErrorCode() {
    return errorCode;
  }

  @NotNull
  public static InvalidTokenException invalidAuthHeaderType() {
    return new InvalidTokenException(VerifyTokenErrorCode.INVALID_AUTH_HEADER_TYPE, "Invalid authorization header type");
  }

  @NotNull
  public static InvalidTokenException malformedToken() {
    return new InvalidTokenException(VerifyTokenErrorCode.MALFORMED_TOKEN, "Malformed token");
  }

  @NotNull
  public static InvalidTokenException tokenExpired() {
    return new InvalidTokenException(VerifyTokenErrorCode.TOKEN_EXPIRED, "Token has expired");
  }

  @NotNull
  public static InvalidTokenException invalidSignature() {
    return new InvalidTokenException(VerifyTokenErrorCode.INVALID_SIGNATURE, "Invalid token signature");
  }

  /**
   * The service id is appended to the message, e.g. "abc" gives "Token scope doesn't include
   * service abc".
   */
  @NotNull
  public static InvalidTokenException insufficientScope(@NotNull String serviceId) {
    return new InvalidTokenException(VerifyTokenErrorCode.INSUFFICIENT_SCOPE, "Token scope doesn't include service " + serviceId);
  }
}
