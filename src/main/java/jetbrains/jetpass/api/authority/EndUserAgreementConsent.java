package jetbrains.jetpass.api.authority;

import java.util.Calendar;

/**
 * A user's answer to a version of the end user agreement.
 */
public interface EndUserAgreementConsent {

  /**
   * The answer applies to the version given by the major and minor numbers below.
   */
  Boolean isAccepted();

  Integer getMajorVersion();

  Integer getMinorVersion();

  /**
   * When the user answered.
   */
  Calendar getTime();
}
