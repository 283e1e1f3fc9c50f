/*
 * Read-only view of an LDAP user's details on top of the general user details; group names are
 * exposed only as an Iterable.
 */
package jetbrains.jetpass.auth.module.ldap.rest.client.api;

import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.profile.JabberContact;

public interface LdapUserDetails extends UserDetails {
  String getUserid();

  String getFullName();

  String getChangePasswordUrl();

  JabberContact getJabber();

  String getVCSName();

  Iterable<String> getLdapGroupNames();
}
