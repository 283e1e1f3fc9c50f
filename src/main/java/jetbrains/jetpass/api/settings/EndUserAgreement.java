package jetbrains.jetpass.api.settings;

import java.util.Calendar;

import org.jetbrains.annotations.Nullable;

/**
 * The end user agreement users accept, with its version and the time of its last change.
 */
public interface EndUserAgreement {

  @Nullable
  Boolean isEnabled();

  @Nullable
  String getText();

  /**
   * Together with getMinorVersion, this tells one version of the text from another.
   */
  @Nullable
  Integer getMajorVersion();

  @Nullable
  Integer getMinorVersion();

  @Nullable
  Calendar getUpdateTime();

  /**
   * Whether REST clients must have accepted the agreement too.
   */
  @Nullable
  Boolean isRequiredForREST();
}
