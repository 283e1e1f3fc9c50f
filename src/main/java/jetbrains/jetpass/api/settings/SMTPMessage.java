package jetbrains.jetpass.api.settings;

import jetbrains.jetpass.api.authority.User;

import org.jetbrains.annotations.Nullable;

/**
 * A mail message the server sends to users through its SMTP settings.
 */
public interface SMTPMessage {

  @Nullable
  String getSubject();

  @Nullable
  String getHtmlText();

  @Nullable
  String getUnsubscribeURL();

  /**
   * Users the message goes to.
   */
  @Nullable
  Iterable<? extends User> getTo();
}
