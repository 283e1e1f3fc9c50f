package jetbrains.jetpass.dao.api;

/**
 * Another item of the given type already holds the same value in the given field.
 */
public class NotUniqueFieldException extends DataAccessException {
  public static final String CODE = "not-unique-field";

  public NotUniqueFieldException(final String itemType, final String fieldName) {
    // For example, "user" and "login" give: user with the same login already exists.
    super(CODE, itemType + " with the same " + fieldName + " already exists");
  }
}
