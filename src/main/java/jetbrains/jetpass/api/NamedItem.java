package jetbrains.jetpass.api;

/**
 * An IdItem that has a name.
 */
public interface NamedItem extends IdItem {

  /**
   * Items are still identified by getId(), not by this name.
   */
  String getName();
}
