package jetbrains.jetpass.dao.api;

/**
 * The server refused the data written (a bad request).
 */
public class DataWriteException extends DataAccessException {

  /**
   * Leaves the error code null unless setCode sets it later.
   */
  public DataWriteException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
