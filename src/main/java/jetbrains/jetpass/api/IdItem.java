package jetbrains.jetpass.api;

import org.jetbrains.annotations.Nullable;

/**
 * An item identified by a stable id, which may also be known under alias ids.
 */
public interface IdItem {

  /**
   * Stable id
   */
  String getId();

  /**
   * All aliases ids
   */
  @Nullable
  Iterable<String> getAliasIds();

  /**
   * All aliases
   */
  @Nullable
  Iterable<? extends Alias> getAliases();
}
