package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.Service;

/**
 * A permission defined by a service; roles group permissions.
 */
public interface Permission extends NamedItem {

  /**
   * The key is separate from the display name inherited from NamedItem.
   */
  String getKey();

  String getDescription();

  /**
   * A global permission is granted in every project once it is granted anywhere.
   */
  Boolean isGlobal();

  /**
   * The service that defines this permission.
   */
  Service getService();
}
