package jetbrains.jetpass.api.authority.profile;

/**
 * A user's picture.
 */
public interface Avatar {

  /**
   * A separate URL from getPictureUrl; do not assume the two are equal.
   */
  String getUrl();

  String getPictureUrl();
}
