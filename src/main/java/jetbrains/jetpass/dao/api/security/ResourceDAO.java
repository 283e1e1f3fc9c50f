/*
 * Two key lookups: across services the result is a non-null sequence of matches, and within one
 * service it is a single resource or null.
 */
package jetbrains.jetpass.dao.api.security;

import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resources, found by their key; keys are unique within a service.
 */
public interface ResourceDAO extends NamedDAO<Resource>, MutableDAO<Resource> {

  @NotNull
  Sequence<Resource> getByKey(@NotNull String key);

  @Nullable
  Resource getByKey(@NotNull String key, @NotNull String serviceId);
}
