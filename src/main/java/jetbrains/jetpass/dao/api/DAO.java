/*
 * Read access to id-keyed items: list all, a lookup that may return null, and a lookup that must
 * not.
 */
package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DAO<T extends IdItem> {

  Sequence<T> getAllItems();

  @Nullable
  T get(final @Nullable String id);

  @NotNull
  T getNotNull(final @Nullable String id);

}
