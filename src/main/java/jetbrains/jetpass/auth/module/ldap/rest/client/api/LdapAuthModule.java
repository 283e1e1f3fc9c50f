/*
 * Read-only view of an LDAP auth module's settings, extending the external-password module
 * contract; both the plain implementation and the JSON transfer type implement it.
 */
package jetbrains.jetpass.auth.module.ldap.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalPasswordAuthModule;

public interface LdapAuthModule extends ExternalPasswordAuthModule {
  String getFilter();

  String getFormatDN();

  String getFullNameAttributeName();

  String getUserIdAttributeName();

  String getEmailAttributeName();

  String getJabberAttributeName();

  String getVCSNameAttributeName();

  String getGroupsAttributeName();

  Boolean isUseBindUser();

  String getBindUserLogin();

  String getBindUserPassword();

  Boolean isReferralIgnored();
}
