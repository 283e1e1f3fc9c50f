package jetbrains.jetpass.dao.api;

/**
 * The service accepts no changes at the moment.
 */
public class ServiceIsReadonlyException extends DataAccessException {
  public static final String CODE = "service-is-read-only";

  public ServiceIsReadonlyException() {
    // Always the same code and message, so callers tell it apart by CODE.
    super(CODE, "Service is read-only, try again later");
  }
}
