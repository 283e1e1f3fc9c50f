/*
 * Plain holder for a user profile's avatar, email, unverified email, Jabber contact and locale,
 * implementing Profile with field-backed getters and setters. The no-argument constructor leaves
 * all five fields null. The copying constructor fills all five from another Profile through the
 * same setters.
 */
package jetbrains.jetpass.pojo.api.authority;

import jetbrains.jetpass.api.authority.Profile;
import jetbrains.jetpass.api.authority.profile.Avatar;
import jetbrains.jetpass.api.authority.profile.EmailContact;
import jetbrains.jetpass.api.authority.profile.JabberContact;
import jetbrains.jetpass.api.settings.Locale;

/**
 * Profile implementation
 */
public class ProfileImpl implements Profile {

  private Avatar myAvatar;

  private EmailContact myEmail;

  /**
   * Same type as myEmail but a separate slot; nothing here moves a value between the two.
   */
  private EmailContact myUnverifiedEmail;

  private JabberContact myJabber;

  /**
   * This is the jetpass settings Locale type, not java.util.Locale.
   */
  private Locale myLocale;


  public ProfileImpl() {
  }

  /**
   * Shallow copy: the new profile shares the source's avatar, contact and locale objects. A null
   * argument throws NullPointerException on the first getter call.
   */
  public ProfileImpl(Profile profile) {
    setAvatar(profile.getAvatar());
    setEmail(profile.getEmail());
    setUnverifiedEmail(profile.getUnverifiedEmail());
    setJabber(profile.getJabber());
    setLocale(profile.getLocale());
  }

  @Override
  public Avatar getAvatar() {
    return myAvatar;
  }

  public void setAvatar(Avatar value) {
    myAvatar = value;
  }

  @Override
  public EmailContact getEmail() {
    return myEmail;
  }

  public void setEmail(EmailContact value) {
    myEmail = value;
  }

  @Override
  public EmailContact getUnverifiedEmail() {
    return myUnverifiedEmail;
  }

  public void setUnverifiedEmail(EmailContact value) {
    myUnverifiedEmail = value;
  }

  @Override
  public JabberContact getJabber() {
    return myJabber;
  }

  public void setJabber(JabberContact value) {
    myJabber = value;
  }

  @Override
  public Locale getLocale() {
    return myLocale;
  }

  public void setLocale(Locale value) {
    myLocale = value;
  }
}
