/*
 * Pairs a decoded DSA public key with its numeric version. parse turns the served text into this
 * pair and wraps every parsing or key-decoding failure in KeyLoadException.
 */
package com.intellij.hub.auth.oauth2.provider.source;

import org.jetbrains.annotations.NotNull;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * The server's public key for token signatures and its version, as served: "version:Base64(X.509 DER of the DSA key)".
 */
public final class KeyAndVersion {
  private final PublicKey key;
  private final long version;

  public KeyAndVersion(@NotNull PublicKey key, long version) {
    this.key = key;
    this.version = version;
  }

  @NotNull
  public PublicKey getKey() {
    return key;
  }

  public long getVersion() {
    return version;
  }

  @NotNull
  public static KeyAndVersion parse(@NotNull String text) throws KeyLoadException {
    // Splitting at the first colon works because the standard Base64 alphabet has no colon.
    int colon = text.indexOf(':');
    if (colon < 0) {
      throw KeyLoadException.cantLoad(new IllegalArgumentException("Expected <version>:<key>"));
    }
    try {
      // Both parts are trimmed, so spaces around either one are ignored. A non-numeric version
      // throws NumberFormatException, a subtype of IllegalArgumentException, so it is caught below
      // like bad Base64.
      long version = Long.parseLong(text.substring(0, colon).trim());
      byte[] encoded = Base64.getDecoder().decode(text.substring(colon + 1).trim());
      return new KeyAndVersion(KeyFactory.getInstance("DSA").generatePublic(new X509EncodedKeySpec(encoded)), version);
    } catch (IllegalArgumentException | GeneralSecurityException e) {
      throw KeyLoadException.cantLoad(e);
    }
  }
}
