package jetbrains.jetpass.api.authority.login;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.User;

/**
 * A user found for a login, with the attempts that led to it.
 */
public interface FoundUser extends IdItem {

  User getUser();

  /**
   * A user may be found through more than one attempt.
   */
  Iterable<? extends AuthAttempt> getAttempts();
}
