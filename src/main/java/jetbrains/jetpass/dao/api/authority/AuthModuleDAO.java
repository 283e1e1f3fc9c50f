package jetbrains.jetpass.dao.api.authority;

import java.util.List;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.details.UserDetails;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.api.authority.module.PasswordStrength;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Auth modules: credentials are checked by a module, and its auto-join groups are added and
 * removed.
 */
public interface AuthModuleDAO extends NamedDAO<AuthModule>, MutableDAO<AuthModule> {

  /**
   * Checks the credentials with the module and returns the user details they belong to.
   */
  UserDetails resolve(@NotNull AuthModule module, @NotNull String username, @NotNull String password) throws DataAccessException;

  /**
   * The module and the group must both be non-null; failures come as DataAccessException.
   */
  void addAutoJoinGroup(@NotNull AuthModule module, @NotNull UserGroup userGroup) throws DataAccessException;

  void removeAutoJoinGroup(@NotNull AuthModule module, @NotNull UserGroup userGroup) throws DataAccessException;

  /**
   * Takes the type name as a string, not a class.
   */
  Sequence<AuthModule> getByType(@NotNull String typeName);

  /**
   * Null when no auth module has this URL.
   */
  @Nullable
  AuthModule getByUrl(@NotNull String url);

  /**
   * The user is optional and may be null, but a strength is always returned.
   */
  @NotNull
  PasswordStrength estimatePassword(@NotNull String plainPassword, @Nullable User user, @NotNull List<String> usernames);

  <T extends AuthModuleDAOPlugin<?>> T getPlugin(@NotNull Class<?> authModuleType);
}
