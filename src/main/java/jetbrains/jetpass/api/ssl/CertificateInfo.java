package jetbrains.jetpass.api.ssl;

import java.util.Calendar;

import org.jetbrains.annotations.Nullable;

/**
 * What an X.509 certificate says: its type, serial number, issuer, subject and validity period.
 */
public interface CertificateInfo {

  @Nullable
  String getCertificateType();

  @Nullable
  Integer getVersion();

  @Nullable
  String getSerialNumber();

  @Nullable
  String getIssuedBy();

  @Nullable
  String getIssuedTo();

  @Nullable
  Calendar getValidFrom();

  /**
   * End of the validity period begun at getValidFrom; either end may be null.
   */
  @Nullable
  Calendar getValidTo();

  @Nullable
  String getAlgorithm();
}
