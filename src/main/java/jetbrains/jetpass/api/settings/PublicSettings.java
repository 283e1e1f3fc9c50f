package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * Settings visible to everyone: the default locale, branding and messages, the end user agreement.
 */
public interface PublicSettings extends Settings {

  /**
   * The default locale of the server.
   */
  @Nullable
  Locale getLocale();

  @Nullable
  String getCompanyLogo();

  @Nullable
  String getSystemMessage();

  @Nullable
  Boolean isHubMottoHidden();

  @Nullable
  String getLoginMessage();

  @Nullable
  EndUserAgreement getEndUserAgreement();

  @Nullable
  String getInstallationType();

  @Nullable
  Boolean isEmailVerificationRequired();

  @Nullable
  String getHostServiceName();
}
