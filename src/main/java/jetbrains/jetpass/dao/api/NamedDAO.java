package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.api.NamedItem;

/**
 * A DAO of named items.
 */
public interface NamedDAO<T extends NamedItem> extends DAO<T> {
}
