package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * Settings of database backups: where and how often they are made and how many are kept.
 */
public interface BackupSettings extends Settings {

  @Nullable
  String getNamePrefix();

  @Nullable
  String getBackupFolder();

  /**
   * The folder after resolution, as opposed to getBackupFolder as configured.
   */
  @Nullable
  String getResolvedBackupFolder();

  @Nullable
  String getArchiveType();

  @Nullable
  Boolean isDatabaseReadonly();

  /**
   * Schedule of backups, given as a cron expression.
   */
  @Nullable
  String getCronExpression();

  @Nullable
  Integer getCountToKeep();

  @Nullable
  Status getStatus();

  /**
   * State of the backup process.
   */
  interface Status {

    @Nullable
    Boolean isInProgress();
  }
}
