package jetbrains.jetpass.auth.module.rest.client.api;

/**
 * External auth module that checks a login and password against the external service.
 */
public interface ExternalPasswordAuthModule extends ExternalAuthModule {
  /**
   * Boxed Boolean, so null is possible. Check it before unboxing.
   */
  Boolean isAllowedToSavePassword();

  String getChangePasswordUri();
}
