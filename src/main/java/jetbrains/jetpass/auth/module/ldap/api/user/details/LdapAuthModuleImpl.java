/*
 * Holds an LDAP auth module's settings as a plain mutable object. Each setter stores its argument
 * as given, and the matching getter returns it unchanged, with no checks, defaults or copies. It
 * extends the external-password module base for the shared members and implements the
 * LdapAuthModule read interface, so other code can consume it through that type. Equality is not
 * defined here, so it comes from the base class or Object.
 */
package jetbrains.jetpass.auth.module.ldap.api.user.details;

import jetbrains.jetpass.auth.module.api.ExternalPasswordAuthModuleImpl;
import jetbrains.jetpass.auth.module.ldap.rest.client.api.LdapAuthModule;

public class LdapAuthModuleImpl extends ExternalPasswordAuthModuleImpl implements LdapAuthModule {
  private String filter;
  private String formatDN;
  private String emailAttributeName;
  private String fullNameAttributeName;
  private String jabberAttributeName;
  private String userIdAttributeName;
  private String vcsNameAttributeName;
  private String groupsAttributeName;
  /**
   * Boxed Boolean, so besides true and false it stays null until set; code that unboxes it must
   * allow for that.
   */
  private Boolean isUseBindUser;
  private String bindUserLogin;
  /**
   * Kept and returned exactly as the setter received it.
   */
  private String bindUserPassword;
  /**
   * Also a boxed Boolean that is null until set.
   */
  private Boolean referralIgnored;

  @Override
  public String getFilter() {
    return filter;
  }

  public void setFilter(String filter) {
    this.filter = filter;
  }

  @Override
  public String getFormatDN() {
    return formatDN;
  }

  public void setFormatDN(String formatDN) {
    this.formatDN = formatDN;
  }

  @Override
  public String getEmailAttributeName() {
    return emailAttributeName;
  }

  public void setEmailAttributeName(String emailAttributeName) {
    this.emailAttributeName = emailAttributeName;
  }

  @Override
  public String getFullNameAttributeName() {
    return fullNameAttributeName;
  }

  public void setFullNameAttributeName(String fullNameAttributeName) {
    this.fullNameAttributeName = fullNameAttributeName;
  }

  @Override
  public String getJabberAttributeName() {
    return jabberAttributeName;
  }

  public void setJabberAttributeName(String jabberAttributeName) {
    this.jabberAttributeName = jabberAttributeName;
  }

  @Override
  public String getUserIdAttributeName() {
    return userIdAttributeName;
  }

  public void setUserIdAttributeName(String userIdAttributeName) {
    this.userIdAttributeName = userIdAttributeName;
  }

  @Override
  public String getVCSNameAttributeName() {
    return vcsNameAttributeName;
  }

  public void setVCSNameAttributeName(String vcsNameAttributeName) {
    this.vcsNameAttributeName = vcsNameAttributeName;
  }

  @Override
  public String getGroupsAttributeName() {
    return groupsAttributeName;
  }

  public void setGroupsAttributeName(String groupsAttributeName) {
    this.groupsAttributeName = groupsAttributeName;
  }

  @Override
  public Boolean isUseBindUser() {
    return isUseBindUser;
  }

  /**
   * The field keeps the is prefix while the setter drops it, pairing with the interface's
   * isUseBindUser getter.
   */
  public void setUseBindUser(Boolean useBindUser) {
    isUseBindUser = useBindUser;
  }

  @Override
  public String getBindUserLogin() {
    return bindUserLogin;
  }

  public void setBindUserLogin(String bindUserLogin) {
    this.bindUserLogin = bindUserLogin;
  }

  @Override
  public String getBindUserPassword() {
    return bindUserPassword;
  }

  public void setBindUserPassword(String bindUserPassword) {
    this.bindUserPassword = bindUserPassword;
  }

  @Override
  public Boolean isReferralIgnored() {
    return referralIgnored;
  }

  public void setReferralIgnored(Boolean referralIgnored) {
    this.referralIgnored = referralIgnored;
  }
}
