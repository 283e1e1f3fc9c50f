package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.api.IdItem;

import org.jetbrains.annotations.Nullable;

/**
 * A DAO whose items can be created, updated and deleted; deleting may name a successor id.
 */
public interface MutableDAO<T extends IdItem> extends DAO<T> {

  T create(T item) throws DataAccessException;

  void update(String id, T item) throws DataAccessException;

  void delete(String id) throws DataAccessException;

  /**
   * A null successor means none is named, the same as delete(id).
   */
  void delete(String id, @Nullable String successor) throws DataAccessException;
}
