package jetbrains.jetpass.api.authority.details;

import java.util.Calendar;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.api.authority.profile.EmailContact;

/**
 * The credentials of a user in one auth module, with the module's view of the user.
 */
public interface UserDetails extends IdItem {

  EmailContact getEmail();

  AuthModule getAuthModule();

  /**
   * Name of the module, given alongside the module itself.
   */
  String getAuthModuleName();

  User getUser();

  /**
   * Time, address and user agent of the last access through this module.
   */
  Calendar getLastAccessTime();

  String getLastAccessAddress();

  String getLastAccessUserAgent();
}
