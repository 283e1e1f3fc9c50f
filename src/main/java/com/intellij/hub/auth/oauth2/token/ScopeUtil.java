package com.intellij.hub.auth.oauth2.token;

import org.jetbrains.annotations.NotNull;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The OAuth2 scope parameter: items joined by a space, each percent-encoded so it holds no space.
 */
public final class ScopeUtil {
  public static final String SCOPE_DELIMITER = " ";

  private ScopeUtil() {
  }

  @NotNull
  public static String encode(@NotNull String scope) {
    // URLEncoder writes a space as "+", so "a b" becomes "a%20b". A literal plus is already "%2B"
    // and is left alone.
    return URLEncoder.encode(scope, StandardCharsets.UTF_8).replace("+", "%20");
  }
}
