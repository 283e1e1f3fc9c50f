package jetbrains.jetpass.rest.dto.utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers shared by the DTO setters.
 */
public class JsonUtils {

  /**
   * No instances; static helpers only.
   */
  private JsonUtils() {
  }

  /**
   * Copies the elements into a new list; null stays null.
   */
  @Nullable
  public static <T> List<T> iterableToList(@Nullable final Iterable<? extends T> iterable) {
    if (iterable == null) return null;
    final List<T> result = new ArrayList<T>();
    // The source is read once, in its own order, and null elements are kept.
    for (final T it : iterable) {
      result.add(it);
    }
    return result;
  }
}
