package jetbrains.jetpass.api.ssl;

import jetbrains.jetpass.api.NamedItem;

import org.jetbrains.annotations.Nullable;

/**
 * A trusted certificate stored at the server, with its encoded data and what it says.
 */
public interface Certificate extends NamedItem, CertificateInfo {

  /**
   * A disabled certificate stays stored but is not trusted.
   */
  Boolean isDisabled();

  /**
   * The encoded certificate (PEM).
   */
  @Nullable
  String getData();
}
