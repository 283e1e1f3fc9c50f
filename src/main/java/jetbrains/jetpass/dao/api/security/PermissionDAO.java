/*
 * Two key lookups: within one service the result is a single permission or null, and across
 * services it is a non-null sequence of matches.
 */
package jetbrains.jetpass.dao.api.security;

import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Permissions, found by their key; keys are unique within a service.
 */
public interface PermissionDAO extends NamedDAO<Permission>, MutableDAO<Permission> {

  @Nullable
  Permission getByKey(@NotNull String key, @NotNull String serviceId);

  @NotNull
  Sequence<Permission> getByKey(@NotNull String key);
}
