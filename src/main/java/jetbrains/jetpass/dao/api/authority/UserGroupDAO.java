/*
 * Declares operations on user groups: lookup by name, mutation, roles and permissions, and
 * membership edits. These edits link a group to subgroups or to users, both given by id strings.
 */
package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

import org.jetbrains.annotations.NotNull;

public interface UserGroupDAO extends MutableDAO<UserGroup>, NamedDAO<UserGroup>, AuthorityHolderDAO<UserGroup> {
  UserGroup addSubgroup(@NotNull String groupId, @NotNull String subgroupId) throws DataAccessException;
  void removeSubgroup(@NotNull String groupId, @NotNull String subgroupId) throws DataAccessException;

  User addUser(@NotNull String groupId, @NotNull String userId) throws DataAccessException;
  void removeUser(@NotNull String groupId, @NotNull String userId) throws DataAccessException;

  UserGroup getRootUserGroup();

  /**
   * Unlike the user and project merges, this one declares no DataAccessException and carries no
   * nullability annotations. Its order puts banned before email and jabber.
   */
  public UserGroup merge(Iterable<UserGroup> sources,
                         String key,
                         String name,
                         Boolean banned,
                         String email,
                         String jabber);
}
