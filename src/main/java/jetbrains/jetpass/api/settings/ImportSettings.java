package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * Settings of data import: the folder imports are read from.
 */
public interface ImportSettings extends Settings {

  /**
   * Folder imports are read from; may be null.
   */
  @Nullable
  String getImportFolder();
}
