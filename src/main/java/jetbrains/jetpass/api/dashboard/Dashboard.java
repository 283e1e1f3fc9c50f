package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.User;

import org.jetbrains.annotations.Nullable;

/**
 * A dashboard: its widget layout data, its owner and who else may see or edit it.
 */
public interface Dashboard extends NamedItem {

  /**
   * The dashboard content (layout and widget configuration) as JSON text.
   */
  @Nullable
  String getData();

  /**
   * The access the current user has to the dashboard.
   */
  @Nullable
  String getPermission();

  /**
   * Like every getter here, this may return null.
   */
  @Nullable
  String getAccess();

  @Nullable
  Boolean isFavorite();

  @Nullable
  Integer getOrdinal();

  @Nullable
  User getOwner();

  /**
   * Grants to users, groups and teams; see the DashboardPermission subtypes.
   */
  @Nullable
  Iterable<? extends DashboardPermission> getPermissions();
}
