package jetbrains.jetpass.api.authority.auth;

import org.jetbrains.annotations.Nullable;

/**
 * What an access token stands for: the client (service) it was issued to, the user it acts for
 * and the scope (service ids) it is good for.
 */
public interface TokenInfo {

  /**
   * May be null, so callers must not rely on every token having an id.
   */
  @Nullable
  String getId();

  /**
   * Id of the service the token was issued to.
   */
  String getClient();

  /**
   * Id of the user the token acts for; may be null for a token issued to a service itself.
   */
  String getUser();

  /**
   * Ids of the services the token may be presented to.
   */
  Iterable<String> getScope();
}
