package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.basic.BasicAuthToken;
import com.intellij.hub.auth.request.Header;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a token for authenticating requests: loads it on first use, keeps it while it is valid and
 * loads it again when it expires.
 */
public interface TokenHolder<T extends AuthToken> {

  /**
   * The Authorization header carrying the current token.
   */
  @NotNull
  Header getHeader() throws OAuth2TokenLoadException;

  /**
   * The current token, reloaded once it has expired. Throws when the server refuses to issue one
   * or can't be asked.
   */
  @NotNull
  T getToken() throws OAuth2TokenLoadException;

  /**
   * Loads token data for the given user credentials (not kept by this holder).
   */
  @NotNull
  TokenLoader.TokenData getToken(@NotNull BasicAuthToken token) throws OAuth2TokenLoadException;
}
