package com.intellij.hub.auth.oauth2.provider.source;

import org.jetbrains.annotations.NotNull;

import java.security.PublicKey;

/**
 * Source of the server's DSA public key: loads it through {@link #loadKey()} on first use and keeps it.
 */
public abstract class BaseDSAPublicKeySource {
  private volatile KeyAndVersion keyAndVersion;

  @NotNull
  protected abstract KeyAndVersion loadKey() throws KeyLoadException;

  @NotNull
  public PublicKey getKey() throws KeyLoadException {
    // The volatile field lets readers skip the lock once the key is loaded. A failed load leaves
    // the field null, so the next call tries again.
    KeyAndVersion result = keyAndVersion;
    if (result == null) {
      synchronized (this) {
        result = keyAndVersion;
        if (result == null) {
          keyAndVersion = result = loadKey();
        }
      }
    }
    return result.getKey();
  }
}
