package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * The Jabber (XMPP) server the server sends notifications through.
 */
public interface JabberSettings extends Settings {

  @Nullable
  Boolean isEnabled();

  @Nullable
  String getHost();

  @Nullable
  Integer getPort();

  @Nullable
  String getServiceName();

  /**
   * Whether the connection authenticates with SASL.
   */
  @Nullable
  Boolean isSASLEnabled();

  @Nullable
  String getLogin();

  @Nullable
  String getPassword();
}
