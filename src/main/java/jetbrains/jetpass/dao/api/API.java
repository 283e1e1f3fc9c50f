/*
 * Gathers the data access objects for events, services, security, authority, settings, SSL stores,
 * metrics, widgets and dashboards behind one interface. Every getter is declared non-null, so
 * callers can use the returned DAO without a null check. The interface holds no state of its own
 * and requires no order of calls. Which instance a getter returns is up to the implementation.
 */
package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.dao.api.authority.AuthModuleDAO;
import jetbrains.jetpass.dao.api.authority.ProjectTeamDAO;
import jetbrains.jetpass.dao.api.authority.UserDAO;
import jetbrains.jetpass.dao.api.authority.UserDetailsDAO;
import jetbrains.jetpass.dao.api.authority.UserGroupDAO;
import jetbrains.jetpass.dao.api.dashboard.DashboardDAO;
import jetbrains.jetpass.dao.api.event.EventDAO;
import jetbrains.jetpass.dao.api.metrics.MetricsDAO;
import jetbrains.jetpass.dao.api.security.PermissionDAO;
import jetbrains.jetpass.dao.api.security.ProjectDAO;
import jetbrains.jetpass.dao.api.security.ProjectRoleDAO;
import jetbrains.jetpass.dao.api.security.ResourceDAO;
import jetbrains.jetpass.dao.api.security.RoleDAO;
import jetbrains.jetpass.dao.api.settings.SettingsDAO;
import jetbrains.jetpass.dao.api.ssl.CertificateDAO;
import jetbrains.jetpass.dao.api.ssl.KeyStoreDAO;
import jetbrains.jetpass.dao.api.widget.WidgetDAO;

import org.jetbrains.annotations.NotNull;

/**
 * Each of its eighteen getters returns a distinct DAO type. Adding a data area therefore means
 * adding a getter here and in every implementation.
 */
public interface API {

  @NotNull
  EventDAO getEventDAO();

  @NotNull
  ServiceDAO getServiceDAO();

  @NotNull
  ResourceDAO getResourceDAO();

  @NotNull
  ProjectRoleDAO getProjectRoleDAO();

  @NotNull
  PermissionDAO getPermissionDAO();

  @NotNull
  RoleDAO getRoleDAO();

  @NotNull
  UserDAO getUserDAO();

  @NotNull
  ProjectDAO getProjectDAO();

  @NotNull
  UserGroupDAO getUserGroupDAO();

  @NotNull
  UserDetailsDAO getUserDetailsDAO();

  @NotNull
  AuthModuleDAO getAuthModuleDAO();

  @NotNull
  SettingsDAO getSettingsDAO();

  @NotNull
  KeyStoreDAO getKeyStoreDAO();

  @NotNull
  CertificateDAO getCertificateDAO();

  @NotNull
  MetricsDAO getMetricsDAO();

  @NotNull
  WidgetDAO getWidgetDAO();

  @NotNull
  ProjectTeamDAO getProjectTeamDAO();

  @NotNull
  DashboardDAO getDashboardDAO();
}
