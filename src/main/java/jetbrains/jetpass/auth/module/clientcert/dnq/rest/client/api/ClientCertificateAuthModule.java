package jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

/**
 * Auth module that signs users in by their TLS client certificates.
 */
public interface ClientCertificateAuthModule extends UserCreationAuthModule {
}
