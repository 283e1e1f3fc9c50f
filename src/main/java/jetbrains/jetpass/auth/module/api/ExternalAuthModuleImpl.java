/*
 * Carries the settings of an external auth module as plain fields: the auth module values (order,
 * account count, disabled flag, auto-join groups, user creation) and the connection values (server
 * URL, two timeouts, group mappings). Each getter returns what its setter last stored, with no
 * checks or defaults, and the OAuth 2.0 and password subclasses add their own fields on top.
 */
package jetbrains.jetpass.auth.module.api;

import java.util.List;

import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.auth.module.rest.client.api.AuthModuleGroupMapping;
import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

/**
 * Mutable holder of the settings every external auth module shares. Fields start null and
 * setters store the given references.
 */
public class ExternalAuthModuleImpl extends NamedItemImpl implements ExternalAuthModule {
  private Integer ordinal;
  private Integer accountsSize;
  /**
   * This is a boxed Boolean, so it is null until set, and code that unboxes it must check for null
   * first.
   */
  private Boolean disabled;
  /**
   * The getter hands back this same list, so changes made to it reach this object.
   */
  private List<UserGroup> autoJoinGroups;
  private Boolean allowedCreateNewUsers;
  private String serverUrl;
  /**
   * Both timeouts are kept as given: no range check is made and null is not replaced.
   */
  private Integer connectionTimeout;
  private Integer readTimeout;
  private List<AuthModuleGroupMapping> groupMappings;

  @Override
  public Integer getOrdinal() {
    return ordinal;
  }

  public void setOrdinal(Integer ordinal) {
    this.ordinal = ordinal;
  }

  @Override
  public Integer getAccountsSize() {
    return accountsSize;
  }

  public void setAccountsSize(Integer accountsSize) {
    this.accountsSize = accountsSize;
  }

  @Override
  public Boolean isDisabled() {
    return disabled;
  }

  public void setDisabled(Boolean disabled) {
    this.disabled = disabled;
  }

  /**
   * This narrows AuthModule's Iterable result to List, which Java allows in an override.
   */
  @Override
  public List<UserGroup> getAutoJoinGroups() {
    return autoJoinGroups;
  }

  public void setAutoJoinGroups(List<UserGroup> autoJoinGroups) {
    this.autoJoinGroups = autoJoinGroups;
  }

  @Override
  public Boolean isAllowedCreateNewUsers() {
    return allowedCreateNewUsers;
  }

  public void setAllowedCreateNewUsers(Boolean allowedCreateNewUsers) {
    this.allowedCreateNewUsers = allowedCreateNewUsers;
  }

  @Override
  public String getServerUrl() {
    return serverUrl;
  }

  public void setServerUrl(String serverUrl) {
    this.serverUrl = serverUrl;
  }

  @Override
  public Integer getConnectionTimeout() {
    return connectionTimeout;
  }

  public void setConnectionTimeout(Integer connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }

  @Override
  public Integer getReadTimeout() {
    return readTimeout;
  }

  public void setReadTimeout(Integer readTimeout) {
    this.readTimeout = readTimeout;
  }

  @Override
  public List<AuthModuleGroupMapping> getGroupMappings() {
    return groupMappings;
  }

  public void setGroupMappings(List<AuthModuleGroupMapping> groupMappings) {
    this.groupMappings = groupMappings;
  }
}
