package jetbrains.jetpass.api.event;

import org.jetbrains.annotations.Nullable;

/**
 * The change of a plain value, with the value before and after.
 */
public interface PrimitiveChange extends Change {

  /**
   * Values come as text whatever the field's type; either may be null.
   */
  @Nullable
  String getOldValue();

  @Nullable
  String getNewValue();
}
