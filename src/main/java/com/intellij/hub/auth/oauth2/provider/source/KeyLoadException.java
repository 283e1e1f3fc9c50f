/*
 * Unchecked exception for a public key that could not be loaded. One factory reports an unexpected
 * HTTP status; the other wraps any other cause.
 */
package com.intellij.hub.auth.oauth2.provider.source;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The server's public key could not be loaded.
 */
public class KeyLoadException extends RuntimeException {

  public KeyLoadException(@NotNull String message, @Nullable Throwable cause) {
    super(message, cause);
  }

  @NotNull
  public static KeyLoadException unexpectedResponseCode(int status) {
    return new KeyLoadException("Unexpected response code " + status + " when loading public key", null);
  }

  @NotNull
  public static KeyLoadException cantLoad(@NotNull Throwable cause) {
    // If the cause has no message, the text "null" is appended to the prefix.
    return new KeyLoadException("Can't load public key: " + cause.getMessage(), cause);
  }
}
