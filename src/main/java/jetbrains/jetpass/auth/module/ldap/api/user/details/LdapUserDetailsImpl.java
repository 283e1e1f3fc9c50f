/*
 * Plain mutable holder for an LDAP user's details on top of the shared user-details base; setters
 * store values as given and getters return them. equals combines the base class's check with five
 * of this class's fields, and hashCode mixes the same values, so equal objects hash alike.
 */
package jetbrains.jetpass.auth.module.ldap.api.user.details;

import java.util.List;
import java.util.Objects;

import jetbrains.jetpass.api.authority.profile.JabberContact;
import jetbrains.jetpass.auth.module.ldap.rest.client.api.LdapUserDetails;
import jetbrains.jetpass.pojo.api.authority.BaseUserDetailsImpl;

public class LdapUserDetailsImpl extends BaseUserDetailsImpl implements LdapUserDetails {
  private String userid;
  private String fullName;
  private String changePasswordUrl;
  private String vcsName;
  private JabberContact jabber;
  /**
   * Held as a List though the interface exposes it as Iterable; the getter returns this same list.
   */
  private List<String> ldapGroupNames;

  @Override
  public String getUserid() {
    return userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  @Override
  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  @Override
  public String getChangePasswordUrl() {
    return changePasswordUrl;
  }

  public void setChangePasswordUrl(String changePasswordUrl) {
    this.changePasswordUrl = changePasswordUrl;
  }

  @Override
  public String getVCSName() {
    return vcsName;
  }

  public void setVCSName(String vcsName) {
    this.vcsName = vcsName;
  }

  @Override
  public JabberContact getJabber() {
    return jabber;
  }

  public void setJabber(JabberContact jabber) {
    this.jabber = jabber;
  }

  @Override
  public List<String> getLdapGroupNames() {
    return ldapGroupNames;
  }

  public void setLdapGroupNames(List<String> ldapGroupNames) {
    this.ldapGroupNames = ldapGroupNames;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only this class and its subclasses qualify here, unlike the id-based JSON types, which
    // accept any implementation of the interface.
    if (!(o instanceof LdapUserDetailsImpl)) return false;
    if (!super.equals(o)) return false;
    LdapUserDetailsImpl that = (LdapUserDetailsImpl) o;
    // ldapGroupNames is not compared, so two objects that differ only in their group lists are
    // equal.
    return Objects.equals(userid, that.userid) &&
            Objects.equals(fullName, that.fullName) &&
            Objects.equals(changePasswordUrl, that.changePasswordUrl) &&
            Objects.equals(vcsName, that.vcsName) &&
            Objects.equals(jabber, that.jabber);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), userid, fullName, changePasswordUrl, vcsName, jabber);
  }
}
