package jetbrains.jetpass.api.widget;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;

import org.jetbrains.annotations.Nullable;

/**
 * A dashboard widget installed from an archive or a repository, with its manifest and owner.
 */
public interface Widget extends IdItem {

  @Nullable
  String getKey();

  /**
   * Three version fields: the widget's own, the installed one and the latest known.
   */
  @Nullable
  String getVersion();

  @Nullable
  String getInstalledVersion();

  @Nullable
  String getLatestVersion();

  @Nullable
  Boolean isInstalledFromRepository();

  /**
   * Id of the uploaded archive the widget was made from.
   */
  @Nullable
  String getArchiveId();

  /**
   * The widget's manifest as JSON text.
   */
  @Nullable
  String getManifest();

  @Nullable
  User getOwner();

  @Nullable
  Boolean isDisabled();

  @Nullable
  Iterable<String> getApplicationNames();

  /**
   * Services the widget may access.
   */
  @Nullable
  Iterable<? extends Service> getAccessibleServices();

  @Nullable
  Iterable<String> getCapabilities();

  @Nullable
  String getRepositoryUrl();

  @Nullable
  String getRepositoryIconUrl();
}
