package jetbrains.jetpass.api;

/**
 * Another id under which an item is known, with the action that made it.
 */
public interface Alias {

  /**
   * An id other than the item's stable id.
   */
  String getId();

  String getAction();
}
