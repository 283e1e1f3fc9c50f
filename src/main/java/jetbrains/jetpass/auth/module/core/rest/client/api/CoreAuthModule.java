package jetbrains.jetpass.auth.module.core.rest.client.api;

import jetbrains.jetpass.api.authority.module.AuthModule;

/**
 * The built-in auth module that keeps logins, emails and passwords on the server itself.
 */
public interface CoreAuthModule extends AuthModule {
  /**
   * Boxed Boolean, so null is possible. Check it before unboxing.
   */
  Boolean isRegistrationEnabled();
}
