package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.Service;

/**
 * A part of a service that belongs to a project.
 */
public interface Resource extends NamedItem {

  /**
   * Key of the resource, separate from its display name.
   */
  String getKey();

  String getHomeUrl();

  Service getService();

  Project getProject();
}
