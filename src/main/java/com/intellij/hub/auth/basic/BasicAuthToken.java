/*
 * Builds and parses HTTP Basic Authorization values. encode joins the username and password with a
 * colon and Base64-encodes the UTF-8 bytes. decodeHeader checks the scheme, decodes the rest and
 * splits it back at the first colon.
 */
package com.intellij.hub.auth.basic;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.InvalidTokenException;
import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * HTTP Basic credentials: "Basic " + Base64("username:password").
 */
public final class BasicAuthToken implements AuthToken {
  private static final String SCHEME = "Basic ";

  private final String username;
  private final String password;

  public BasicAuthToken(@NotNull String username, @NotNull String password) {
    this.username = username;
    this.password = password;
  }

  @NotNull
  public String getUsername() {
    return username;
  }

  @NotNull
  public String getPassword() {
    return password;
  }

  @NotNull
  @Override
  public String encode() {
    return SCHEME + Base64.getEncoder().encodeToString((username + ':' + password).getBytes(StandardCharsets.UTF_8));
  }

  public static boolean isBasic(@NotNull String header) {
    // The prefix check ignores case, so "basic " also matches, and the trailing space is part of
    // the prefix.
    return header.regionMatches(true, 0, SCHEME, 0, SCHEME.length());
  }

  @NotNull
  public static BasicAuthToken decodeHeader(@NotNull String header) throws InvalidTokenException {
    if (!isBasic(header)) {
      throw InvalidTokenException.invalidAuthHeaderType();
    }
    String credentials;
    try {
      // Whitespace around the encoded part is trimmed. Invalid Base64 raises
      // IllegalArgumentException, which is turned into a malformed-token error.
      credentials = new String(Base64.getDecoder().decode(header.substring(SCHEME.length()).trim()), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedToken();
    }
    int colon = credentials.indexOf(':');
    if (colon < 0) {
      throw InvalidTokenException.malformedToken();
    }
    // Splitting at the first colon lets a password contain colons: "ada:p:w" gives user "ada" and
    // password "p:w". An empty user or password is accepted.
    return new BasicAuthToken(credentials.substring(0, colon), credentials.substring(colon + 1));
  }
}
