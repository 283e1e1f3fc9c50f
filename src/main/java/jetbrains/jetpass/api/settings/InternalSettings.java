package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * Internal settings: token, session and remember-me intervals, anonymization, captcha keys and
 * debug log categories.
 */
public interface InternalSettings extends Settings {

  /**
   * Token, session and remember-me intervals may each be null.
   */
  @Nullable
  Integer getTokenInterval();

  @Nullable
  Integer getSessionInterval();

  @Nullable
  Integer getRememberMeInterval();

  @Nullable
  Boolean isHashAnonymization();

  @Nullable
  String getCaptchaPublicKey();

  @Nullable
  String getCaptchaPrivateKey();

  /**
   * Log categories that are switched to debug output.
   */
  @Nullable
  Iterable<String> getDebugCategories();
}
