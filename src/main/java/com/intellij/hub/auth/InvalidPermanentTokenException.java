/*
 * Subclass of InvalidTokenException for refused permanent tokens, so callers can catch these apart
 * while keeping the error code.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;
import org.jetbrains.annotations.NotNull;

/**
 * Thrown when a permanent token is refused.
 */
public class InvalidPermanentTokenException extends InvalidTokenException {

  public InvalidPermanentTokenException(@NotNull VerifyTokenErrorCode errorCode, @NotNull String message) {
    super(errorCode, message);
  }
}
