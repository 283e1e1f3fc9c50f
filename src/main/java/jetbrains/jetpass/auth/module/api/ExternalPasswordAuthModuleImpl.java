/*
 * Adds two password options to the shared external module settings: whether a password may be
 * saved, and a URI for changing it.
 */
package jetbrains.jetpass.auth.module.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalPasswordAuthModule;

/**
 * Mutable holder for an external auth module that checks passwords at the external service.
 */
public class ExternalPasswordAuthModuleImpl extends ExternalAuthModuleImpl implements ExternalPasswordAuthModule {
  /**
   * This is a boxed Boolean, so it stays null until set, and unboxing it without a check would
   * throw.
   */
  private Boolean allowedToSavePassword;
  private String changePasswordUri;

  @Override
  public Boolean isAllowedToSavePassword() {
    return allowedToSavePassword;
  }

  public void setAllowedToSavePassword(Boolean allowedToSavePassword) {
    this.allowedToSavePassword = allowedToSavePassword;
  }

  @Override
  public String getChangePasswordUri() {
    return changePasswordUri;
  }

  public void setChangePasswordUri(String changePasswordUri) {
    this.changePasswordUri = changePasswordUri;
  }
}
