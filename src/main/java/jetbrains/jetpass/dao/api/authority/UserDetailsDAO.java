package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * The details a user has in the auth modules.
 */
public interface UserDetailsDAO extends MutableDAO<UserDetails> {

  /**
   * @deprecated use user.getDetails() instead
   */
  @Deprecated
  Sequence<UserDetails> getDetails(@NotNull User user);

  /**
   * Takes the details object itself, not an id as delete does; failures come as
   * DataAccessException.
   */
  void revoke(@NotNull UserDetails details) throws DataAccessException;
}
