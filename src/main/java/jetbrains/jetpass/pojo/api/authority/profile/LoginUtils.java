package jetbrains.jetpass.pojo.api.authority.profile;

import org.jetbrains.annotations.Nullable;

/**
 * Turns free text, such as a full name, into a login: surrounding blanks are dropped and each run
 * of inner whitespace becomes one underscore, since a login holds no spaces.
 */
public final class LoginUtils {

  private LoginUtils() {
  }

  @Nullable
  public static String fix(@Nullable final String login) {
    if (login == null) return null;
    // Tabs and newlines count as whitespace too. "  first   last " becomes "first_last", and blank
    // input becomes "".
    return login.trim().replaceAll("\\s+", "_");
  }
}
