package jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;

/**
 * User details bound to a client certificate.
 */
public interface ClientCertificateUserDetails extends UserDetails {
  /**
   * Thumbprint of the certificate these details are bound to.
   */
  String getThumbprint();
}
