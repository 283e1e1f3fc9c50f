package jetbrains.jetpass.dao.api;

/**
 * No item of the given type exists under the given id.
 */
public class ItemNotFoundException extends DataAccessException {
  public static final String CODE = "item-not-found";

  public ItemNotFoundException(final String itemType, final String id) {
    // For example, type "user" and id "42" give: user with id "42" is not found.
    super(CODE, itemType + " with id \"" + id + "\" is not found");
  }
}
