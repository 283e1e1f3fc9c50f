/*
 * Mutable data holder for a service record: each property declared here is a private field read
 * through a getter required by Service and written through a public setter, with no validation,
 * defaulting or copying. A fresh instance therefore returns null from each getter in this class
 * until it is set. It inherits the name and project-role data from AuthorityHolderImpl. Getters
 * hand back the exact object or list that was stored, so changes a caller makes to a returned list
 * show through on this instance.
 */
package jetbrains.jetpass.pojo.api;

import java.util.Calendar;
import java.util.List;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.UntrustedRedirectURI;
import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.pojo.api.authority.AuthorityHolderImpl;

/**
 * Service implementation
 */
public class ServiceImpl extends AuthorityHolderImpl implements Service {

  private String myKey;

  private String myApplicationName;

  private String myVersion;

  private String myVendor;

  /**
   * Calendar is mutable and kept by reference, so changing the caller's Calendar after
   * setReleaseDate also changes what getReleaseDate returns.
   */
  private Calendar myReleaseDate;

  private String myHomeUrl;

  /**
   * Null (never set) and an empty list are distinct states here; nothing converts one into the
   * other.
   */
  private List<String> myBaseUrls;

  private String myUserUriPattern;

  private String myGroupUriPattern;

  /**
   * Independent of myUntrustedRedirectUris: setting one list leaves the other untouched.
   */
  private List<String> myRedirectUris;

  /**
   * Nothing here checks that an address appears in only one of this list and myRedirectUris;
   * keeping them apart is up to whoever fills the object.
   */
  private List<UntrustedRedirectURI> myUntrustedRedirectUris;

  private String mySecret;

  private String myIconUrl;

  private List<Resource> myResources;

  private List<Permission> myPermissions;

  private List<Role> myDefaultRoles;

  private List<UserGroup> myHeaderVisibleGroups;

  /**
   * Typed as AuthorityHolder, so any AuthorityHolder implementation can be a viewer, for example
   * UserImpl or UserGroupImpl, since both extend AuthorityHolderImpl.
   */
  private List<AuthorityHolder> myViewers;

  private LicenseSettings myLicenseSettings;

  /**
   * Boxed so that "not set" (null) stays distinct from false; it starts as null.
   */
  private Boolean myTrusted;

  /**
   * Reads the same field as isTrusted, so setTrusted(true) makes both return true; if the flag was
   * never set, both return null, and unboxing that result in an if or a boolean variable throws
   * NullPointerException.
   */
  @Override
  public Boolean isVerified() {
    return getTrusted();
  }

  @Override
  public Boolean isTrusted() {
    return getTrusted();
  }

  @Override
  public String getKey() {
    return myKey;
  }

  public void setKey(String value) {
    myKey = value;
  }

  @Override
  public String getApplicationName() {
    return myApplicationName;
  }

  public void setApplicationName(String value) {
    myApplicationName = value;
  }

  @Override
  public String getVersion() {
    return myVersion;
  }

  public void setVersion(String value) {
    myVersion = value;
  }

  @Override
  public String getVendor() {
    return myVendor;
  }

  public void setVendor(String value) {
    myVendor = value;
  }

  @Override
  public Calendar getReleaseDate() {
    return myReleaseDate;
  }

  public void setReleaseDate(Calendar value) {
    myReleaseDate = value;
  }

  @Override
  public String getHomeUrl() {
    return myHomeUrl;
  }

  public void setHomeUrl(String value) {
    myHomeUrl = value;
  }

  @Override
  public List<String> getBaseUrls() {
    return myBaseUrls;
  }

  public void setBaseUrls(List<String> value) {
    myBaseUrls = value;
  }

  @Override
  public String getUserUriPattern() {
    return myUserUriPattern;
  }

  public void setUserUriPattern(String value) {
    myUserUriPattern = value;
  }

  @Override
  public String getGroupUriPattern() {
    return myGroupUriPattern;
  }

  public void setGroupUriPattern(String value) {
    myGroupUriPattern = value;
  }

  @Override
  public List<String> getRedirectUris() {
    return myRedirectUris;
  }

  public void setRedirectUris(List<String> value) {
    myRedirectUris = value;
  }

  @Override
  public List<UntrustedRedirectURI> getUntrustedRedirectUris() {
    return myUntrustedRedirectUris;
  }

  public void setUntrustedRedirectUris(List<UntrustedRedirectURI> value) {
    myUntrustedRedirectUris = value;
  }

  @Override
  public String getSecret() {
    return mySecret;
  }

  public void setSecret(String value) {
    mySecret = value;
  }

  @Override
  public String getIconUrl() {
    return myIconUrl;
  }

  public void setIconUrl(String value) {
    myIconUrl = value;
  }

  @Override
  public List<Resource> getResources() {
    return myResources;
  }

  public void setResources(List<Resource> value) {
    myResources = value;
  }

  @Override
  public List<Permission> getPermissions() {
    return myPermissions;
  }

  public void setPermissions(List<Permission> value) {
    myPermissions = value;
  }

  @Override
  public List<Role> getDefaultRoles() {
    return myDefaultRoles;
  }

  public void setDefaultRoles(List<Role> value) {
    myDefaultRoles = value;
  }

  @Override
  public List<UserGroup> getHeaderVisibleGroups() {
    return myHeaderVisibleGroups;
  }

  public void setHeaderVisibleGroups(List<UserGroup> value) {
    myHeaderVisibleGroups = value;
  }

  @Override
  public LicenseSettings getLicenseSettings() {
    return myLicenseSettings;
  }

  public void setLicenseSettings(LicenseSettings value) {
    myLicenseSettings = value;
  }

  /**
   * Plain bean accessor, not part of Service; it is the single read path that isVerified and
   * isTrusted delegate to.
   */
  public Boolean getTrusted() {
    return myTrusted;
  }

  public void setTrusted(Boolean value) {
    myTrusted = value;
  }

  @Override
  public List<AuthorityHolder> getViewers() {
    return myViewers;
  }

  public void setViewers(List<AuthorityHolder> value) {
    myViewers = value;
  }
}
