package jetbrains.jetpass.api.authority.auth;

import java.util.Calendar;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;

/**
 * A named token that a user creates to access the given services without logging in.
 */
public interface PermanentToken {

  String getId();

  String getName();

  /**
   * The token text; the server returns it only when the token is created.
   */
  String getToken();

  /**
   * Services the token may be used with.
   */
  Iterable<? extends Service> getScope();

  User getUser();

  Calendar getCreationTime();

  /**
   * When the token was last used.
   */
  Calendar getLastAccessTime();
}
