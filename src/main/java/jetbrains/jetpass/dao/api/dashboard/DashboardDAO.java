/*
 * Adds dashboard-specific calls to the create, update and delete of MutableDAO: per-dashboard
 * permissions, the guest dashboard and the order of dashboards.
 */
package jetbrains.jetpass.dao.api.dashboard;

import jetbrains.jetpass.api.dashboard.Dashboard;
import jetbrains.jetpass.api.dashboard.DashboardPermission;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dashboards with their permissions and their order.
 */
public interface DashboardDAO extends MutableDAO<Dashboard> {

  DashboardPermission addPermission(@NotNull Dashboard dashboard, @NotNull DashboardPermission permission) throws DataAccessException;

  void removePermission(@NotNull Dashboard dashboard, @NotNull DashboardPermission permission) throws DataAccessException;

  /**
   * Unlike add and remove, this takes two permissions: the one to change and a patch for it.
   */
  void updatePermission(@NotNull Dashboard dashboard, @NotNull DashboardPermission permission, @NotNull DashboardPermission patch) throws DataAccessException;

  /**
   * May return null, so callers must check before use.
   */
  @Nullable
  Dashboard getGuestDashboard();

  void orderDashboards(@NotNull Iterable<Dashboard> dashboards) throws DataAccessException;
}
