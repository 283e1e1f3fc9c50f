/*
 * Holds a permanent token's text and builds or parses its Bearer header. The header check requires
 * the "perm:" prefix, which separates these headers from other Bearer values.
 */
package com.intellij.hub.auth.oauth2.token;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.InvalidPermanentTokenException;
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;
import org.jetbrains.annotations.NotNull;

/**
 * A permanent token a user issued for a service: sent as "Bearer perm:...", checked by the server's token info.
 */
public final class PermanentToken implements AuthToken {
  private static final String SCHEME = "Bearer ";
  private static final String PREFIX = "perm:";

  private final String secret;

  /**
   * @param secret the token text, "perm:..."
   */
  public PermanentToken(@NotNull String secret) {
    this.secret = secret;
  }

  @NotNull
  public String getSecret() {
    return secret;
  }

  @NotNull
  @Override
  public String encode() {
    return SCHEME + secret;
  }

  public static boolean isPermanentTokenHeader(@NotNull String header) {
    // The scheme is matched without regard to case, but "perm:" must be lower case and start right
    // after the single space. So "bearer perm:x" passes, while "Bearer  perm:x" fails.
    return header.regionMatches(true, 0, SCHEME, 0, SCHEME.length())
        && header.startsWith(PREFIX, SCHEME.length());
  }

  @NotNull
  public static PermanentToken decodeHeader(@NotNull String header) throws InvalidPermanentTokenException {
    if (!isPermanentTokenHeader(header)) {
      throw new InvalidPermanentTokenException(VerifyTokenErrorCode.PERMANENT_TOKEN_INVALID, "Not a permanent token header");
    }
    // The stored secret keeps the "perm:" prefix, e.g. "Bearer perm:abc " gives "perm:abc".
    return new PermanentToken(header.substring(SCHEME.length()).trim());
  }
}
