package jetbrains.jetpass.api.authority.auth;

import java.util.Calendar;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;

/**
 * A refresh token a service (client) holds for a user.
 */
public interface RefreshToken {

  String getId();

  /**
   * The service (client) that holds this token for the user.
   */
  Service getClient();

  /**
   * Services the tokens issued with it may be presented to.
   */
  Iterable<? extends Service> getScope();

  User getUser();

  Calendar getCreationTime();

  Calendar getLastAccessTime();
}
