package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.authority.profile.Avatar;
import jetbrains.jetpass.api.authority.profile.EmailContact;
import jetbrains.jetpass.api.authority.profile.JabberContact;
import jetbrains.jetpass.api.settings.Locale;

/**
 * Personal data of a user: avatar, contacts and locale.
 */
public interface Profile {

  Avatar getAvatar();

  /**
   * Only the verified email is kept here; an unverified one is in getUnverifiedEmail().
   */
  EmailContact getEmail();

  /**
   * An email the user entered but has not verified yet.
   */
  EmailContact getUnverifiedEmail();

  JabberContact getJabber();

  Locale getLocale();
}
