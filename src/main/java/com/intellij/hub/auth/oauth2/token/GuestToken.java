package com.intellij.hub.auth.oauth2.token;

import org.jetbrains.annotations.NotNull;

/**
 * The header of a request made as the guest user: "Bearer guest".
 */
public final class GuestToken {
  public static final String HEADER = "Bearer guest";

  private GuestToken() {
  }

  public static boolean isGuestTokenHeader(@NotNull String header) {
    // The whole header must match, ignoring case: "bearer GUEST" matches, but extra spaces don't.
    return header.equalsIgnoreCase(HEADER);
  }
}
