package jetbrains.jetpass.api.ssl;

import org.jetbrains.annotations.Nullable;

/**
 * The content of a key store file (base64) and the password that opens it.
 */
public interface KeyStoreData {

  @Nullable
  String getBytes();

  /**
   * Password that opens the key store given by getBytes.
   */
  @Nullable
  String getPassword();
}
