package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.oauth2.token.AccessToken;
import com.intellij.hub.auth.request.Header;
import org.jetbrains.annotations.NotNull;

/**
 * A token holder over a {@link TokenLoader}: loads the token with the client credentials on first use,
 * keeps it while it is valid and loads it again when it expires.
 */
public class ManagedTokenHolder implements TokenHolder<AccessToken> {
  private final TokenLoader loader;
  private final BasicAuthToken clientCredentials;
  private TokenLoader.TokenData tokenData;

  public ManagedTokenHolder(@NotNull TokenLoader loader, @NotNull BasicAuthToken clientCredentials) {
    this.loader = loader;
    this.clientCredentials = clientCredentials;
  }

  @NotNull
  public synchronized TokenLoader.TokenData getTokenData() throws OAuth2TokenLoadException {
    if (tokenData == null || tokenData.isExpired()) {
      tokenData = loader.loadAccessToken(clientCredentials);
    }
    return tokenData;
  }

  @NotNull
  @Override
  public Header getHeader() throws OAuth2TokenLoadException {
    return Header.authorization(getToken());
  }

  @NotNull
  @Override
  public AccessToken getToken() throws OAuth2TokenLoadException {
    return getTokenData().getAccessToken();
  }

  @NotNull
  @Override
  public TokenLoader.TokenData getToken(@NotNull BasicAuthToken token) throws OAuth2TokenLoadException {
    return loader.loadAccessToken(token);
  }
}
