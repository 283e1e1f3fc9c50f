package jetbrains.jetpass.dao.api.event;

import jetbrains.jetpass.api.event.Event;
import jetbrains.jetpass.dao.api.DAO;

/**
 * The events feed of the server.
 */
public interface EventDAO extends DAO<Event> {

  /**
   * Unlike MutableDAO.delete, this declares no DataAccessException.
   */
  void delete(String id);
}
