package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.oauth2.token.AccessToken;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads an access token from the authorization server with the given client credentials.
 */
public interface TokenLoader {

  /**
   * Throws OAuth2TokenLoadException instead of returning when no token is issued.
   */
  @NotNull
  TokenData loadAccessToken(@NotNull BasicAuthToken auth) throws OAuth2TokenLoadException;

  /**
   * A loaded access token, its refresh token (if any) and the time it expires at (millis since epoch).
   */
  final class TokenData {
    private final String rawAccessToken;
    private final AccessToken accessToken;
    private final String refreshToken;
    private final long expiresAt;

    public TokenData(@NotNull String accessToken, @Nullable String refreshToken, long expiresAt) {
      this.rawAccessToken = accessToken;
      // This only wraps the text, so a malformed token fails later, when its parts are first read.
      this.accessToken = AccessToken.decode(accessToken);
      this.refreshToken = refreshToken;
      this.expiresAt = expiresAt;
    }

    @NotNull
    public AccessToken getAccessToken() {
      return accessToken;
    }

    @NotNull
    public String getRawAccessToken() {
      return rawAccessToken;
    }

    @Nullable
    public String getRefreshToken() {
      return refreshToken;
    }

    public long getExpiresAt() {
      return expiresAt;
    }

    /**
     * At exactly expiresAt this already counts as expired. It uses the expiresAt given here, not
     * the one inside the token.
     */
    public boolean isExpired() {
      return System.currentTimeMillis() >= expiresAt;
    }
  }
}
