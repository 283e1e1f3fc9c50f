package jetbrains.jetpass.api.metrics;

import java.util.Calendar;

import jetbrains.jetpass.api.IdItem;

import org.jetbrains.annotations.Nullable;

/**
 * Runtime figures of the server: processors, start time and logs folder.
 */
public interface Metrics extends IdItem {

  /**
   * Every figure here may be null.
   */
  @Nullable
  Integer getAvailableProcessors();

  @Nullable
  Calendar getServerStartTime();

  @Nullable
  String getLogsFolder();
}
