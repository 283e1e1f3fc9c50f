package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.api.event.Event;

/**
 * Is told of the events about items of type T: created, updated and removed.
 */
public interface Listener<T> {

  /**
   * Each callback receives the event, not the item of type T.
   */
  void added(Event added);

  void updated(Event updated);

  void removed(Event removed);
}
