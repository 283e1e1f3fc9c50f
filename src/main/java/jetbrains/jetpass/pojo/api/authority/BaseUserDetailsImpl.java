/*
 * Stores each detail by reference through plain setters, on top of the id and aliases from
 * IdItemImpl. equals and hashCode hold the only logic. equals walks the id, the linked ids, the
 * email address and the access fields. hashCode takes a subset of those fields, so objects that
 * are equal always hash the same.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.Calendar;
import java.util.Objects;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.api.authority.profile.EmailContact;
import jetbrains.jetpass.pojo.api.IdItemImpl;

/**
 * Mutable holder of the fields every kind of user details shares. Equality covers the id and the
 * scalar fields; the linked module and user count by id only.
 */
public class BaseUserDetailsImpl extends IdItemImpl implements UserDetails {

  private EmailContact myEmail;

  private AuthModule myAuthModule;

  /**
   * Stored independently of myAuthModule; nothing in this class keeps the two in step.
   */
  private String myAuthModuleName;

  private User myUser;

  private Calendar myLastAccessTime;

  private String myLastAccessAddress;

  private String myLastAccessUserAgent;

  @Override
  public EmailContact getEmail() {
    return myEmail;
  }

  public void setEmail(EmailContact value) {
    myEmail = value;
  }

  @Override
  public AuthModule getAuthModule() {
    return myAuthModule;
  }

  public void setAuthModule(AuthModule value) {
    myAuthModule = value;
  }

  @Override
  public String getAuthModuleName() {
    return myAuthModuleName;
  }

  public void setAuthModuleName(String value) {
    myAuthModuleName = value;
  }

  @Override
  public User getUser() {
    return myUser;
  }

  public void setUser(User value) {
    myUser = value;
  }

  @Override
  public Calendar getLastAccessTime() {
    return myLastAccessTime;
  }

  public void setLastAccessTime(Calendar value) {
    myLastAccessTime = value;
  }

  @Override
  public String getLastAccessAddress() {
    return myLastAccessAddress;
  }

  public void setLastAccessAddress(String value) {
    myLastAccessAddress = value;
  }

  @Override
  public String getLastAccessUserAgent() {
    return myLastAccessUserAgent;
  }

  public void setLastAccessUserAgent(String value) {
    myLastAccessUserAgent = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BaseUserDetailsImpl)) return false;
    BaseUserDetailsImpl that = (BaseUserDetailsImpl) o;
    // The email contact is compared by its getEmail() value. Each linked object is mapped to null
    // when absent, so two missing links match. Example: two details with id "d1" and equal
    // scalars, whose modules are different objects that both have id "m1", are equal. Only
    // BaseUserDetailsImpl instances qualify, so another UserDetails implementation with the same
    // values is never equal.
    return Objects.equals(getId(), that.getId()) &&
            Objects.equals(myAuthModule == null ? null : myAuthModule.getId(), that.myAuthModule == null ? null : that.myAuthModule.getId()) &&
            Objects.equals(myUser == null ? null : myUser.getId(), that.myUser == null ? null : that.myUser.getId()) &&
            Objects.equals(myAuthModuleName, that.myAuthModuleName) &&
            Objects.equals(myEmail == null ? null : myEmail.getEmail(), that.myEmail == null ? null : that.myEmail.getEmail()) &&
            Objects.equals(myLastAccessTime, that.myLastAccessTime) &&
            Objects.equals(myLastAccessAddress, that.myLastAccessAddress) &&
            Objects.equals(myLastAccessUserAgent, that.myLastAccessUserAgent);
  }

  @Override
  public int hashCode() {
    // Uses only the id and three strings that equals also compares, so equal objects always get
    // equal hashes. Leaving out the time, the email and the links keeps the hash consistent with
    // equals.
    return Objects.hash(getId(), myAuthModuleName, myLastAccessAddress, myLastAccessUserAgent);
  }
}
