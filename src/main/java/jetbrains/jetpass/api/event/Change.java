package jetbrains.jetpass.api.event;

import org.jetbrains.annotations.Nullable;

/**
 * The change of one field within an event.
 */
public interface Change {

  /**
   * The field name as the getter gives it, such as "groups" for getGroups.
   */
  String getFieldName();

  /**
   * May be null, so not every change carries a type.
   */
  @Nullable
  String getFieldType();
}
