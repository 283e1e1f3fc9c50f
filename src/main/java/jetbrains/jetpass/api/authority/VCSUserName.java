package jetbrains.jetpass.api.authority;

/**
 * A name the user commits under in version control.
 */
public interface VCSUserName {

  /**
   * The name as it appears in version control.
   */
  String getName();
}
