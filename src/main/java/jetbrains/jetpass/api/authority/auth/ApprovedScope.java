package jetbrains.jetpass.api.authority.auth;

import java.util.Calendar;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;

/**
 * A scope a user has approved for a service (client), so it is not asked again until it expires.
 */
public interface ApprovedScope {

  String getId();

  Service getClient();

  Iterable<? extends Service> getScope();

  User getUser();

  /**
   * Once this time passes, the user is asked to approve the scope again.
   */
  Calendar getExpiresOn();
}
