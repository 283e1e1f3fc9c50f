package jetbrains.jetpass.api.ssl;

import jetbrains.jetpass.api.NamedItem;

import org.jetbrains.annotations.Nullable;

/**
 * A key store holding a private key with its certificate chain.
 */
public interface KeyStore extends NamedItem {

  @Nullable
  KeyStoreData getData();

  /**
   * The certificate chain stored with the key.
   */
  @Nullable
  Iterable<? extends CertificateInfo> getCertificates();

  /**
   * The certificate of the key itself.
   */
  @Nullable
  CertificateInfo getCertificate();

  @Nullable
  String getCertificateData();
}
