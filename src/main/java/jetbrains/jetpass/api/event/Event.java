package jetbrains.jetpass.api.event;

import java.util.Calendar;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.IdItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A change the server recorded on one of its items: what was created, updated or removed, by whom,
 * when, and which fields changed. Event ids grow with time.
 */
public interface Event extends IdItem {

  /**
   * Events always list their aliases (an empty list when there are none).
   */
  @Override
  @NotNull
  Iterable<? extends Alias> getAliases();

  /**
   * The name of the event's {@link Type}.
   */
  String getType();

  /**
   * Simple name of the target item's interface, such as "User".
   */
  String getTargetType();

  /**
   * Id of the changed item; getTargetType tells which kind of item it is.
   */
  String getTargetId();

  String getTargetPresentation();

  String getAuthorType();

  String getAuthorPresentation();

  Calendar getTimestamp();

  /**
   * When the event is due to be erased, if it is.
   */
  @Nullable
  Calendar getEraseTimestamp();

  Iterable<? extends Change> getChanges();

  /**
   * The kinds of events.
   */
  enum Type {
    CREATE("CREATE"),
    UPDATE("UPDATE"),
    REMOVE("REMOVE");

    private final String myName;

    Type(String name) {
      myName = name;
    }

    public String getName() {
      return myName;
    }

    /**
     * The type of the given name, or null when no type has it.
     */
    public static Type fromString(String name) {
      for (Type type : values()) {
        // The match is exact and case-sensitive, so "create" finds no type. A null name finds none
        // either, because equals(null) is false.
        if (type.myName.equals(name)) {
          return type;
        }
      }
      // An unknown name gives null rather than an exception, so callers must check.
      return null;
    }
  }
}
