package jetbrains.jetpass.api;

import java.util.Calendar;

/**
 * A redirect URI that a client tried in an OAuth flow but that the service does not list.
 */
public interface UntrustedRedirectURI {

  /**
   * The client's redirectURI in the attempted OAuth flow
   */
  String getRedirectURI();

  /**
   * The origin of the redirect attempt
   */
  String getTriedFrom();

  /**
   * Timestamp of the entry's creation.
   */
  Calendar getTriedAt();
}
