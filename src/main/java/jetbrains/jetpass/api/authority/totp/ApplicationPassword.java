package jetbrains.jetpass.api.authority.totp;

import java.util.Calendar;

import jetbrains.jetpass.api.authority.User;

/**
 * A generated password a user gives to an application that cannot do two-factor login.
 */
public interface ApplicationPassword {

  String getId();

  String getName();

  /**
   * The password text; the server returns it only when the password is created.
   */
  String getPassword();

  User getUser();

  Calendar getCreationTime();

  /**
   * Time, address and user agent of the last use of this password.
   */
  Calendar getLastAccessTime();

  String getLastAccessAddress();

  String getLastAccessUserAgent();
}
