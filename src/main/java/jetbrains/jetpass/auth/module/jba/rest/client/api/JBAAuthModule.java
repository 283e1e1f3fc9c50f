package jetbrains.jetpass.auth.module.jba.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalPasswordAuthModule;

/**
 * Auth module that checks passwords against a vendor account service.
 */
public interface JBAAuthModule extends ExternalPasswordAuthModule {
}
