package jetbrains.jetpass.api.settings;

import jetbrains.jetpass.api.ssl.KeyStore;

import org.jetbrains.annotations.Nullable;

/**
 * The SMTP server the server sends mail through, with the key store for client authentication.
 */
public interface SMTPSettings extends Settings {

  @Nullable
  Boolean isEnabled();

  @Nullable
  String getHost();

  @Nullable
  Integer getPort();

  @Nullable
  String getProtocol();

  @Nullable
  String getFrom();

  @Nullable
  String getLogin();

  @Nullable
  String getPassword();

  /**
   * Key store used for client authentication at the SMTP server.
   */
  @Nullable
  KeyStore getKeyStore();
}
