package jetbrains.jetpass.dao.api.ssl;

import jetbrains.jetpass.api.ssl.Certificate;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

/**
 * Certificates; disabled ones are listed only when asked for.
 */
public interface CertificateDAO extends NamedDAO<Certificate>, MutableDAO<Certificate> {

  /**
   * With false, disabled certificates are left out; with true, they are listed too.
   */
  Sequence<Certificate> getAllItems(boolean withDisabled);
}
