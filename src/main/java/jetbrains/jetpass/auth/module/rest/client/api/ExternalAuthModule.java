/*
 * Describes an authentication module that can create users and reaches an external server, with
 * connection and read timeouts and group mappings.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

public interface ExternalAuthModule extends UserCreationAuthModule {

  String getServerUrl();

  Integer getConnectionTimeout();

  Integer getReadTimeout();

  Iterable<? extends AuthModuleGroupMapping> getGroupMappings();

}
