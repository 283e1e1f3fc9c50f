/*
 * Immutable name and value pair for an HTTP request header. authorization builds the Authorization
 * header from any AuthToken by using its encoded value, scheme included.
 */
package com.intellij.hub.auth.request;

import com.intellij.hub.auth.AuthToken;
import org.jetbrains.annotations.NotNull;

/**
 * An HTTP request header (name and value).
 */
public final class Header {
  public static final String AUTHORIZATION = "Authorization";

  private final String name;
  private final String value;

  public Header(@NotNull String name, @NotNull String value) {
    this.name = name;
    this.value = value;
  }

  @NotNull
  public String getName() {
    return name;
  }

  @NotNull
  public String getValue() {
    return value;
  }

  /**
   * The Authorization header carrying the token.
   */
  @NotNull
  public static Header authorization(@NotNull AuthToken token) {
    // Only the encoded string is kept, not the token object.
    return new Header(AUTHORIZATION, token.encode());
  }
}
