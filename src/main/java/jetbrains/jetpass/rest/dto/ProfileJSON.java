/*
 * Holds a profile's avatar, email, unverified email, jabber and locale as JSON/XML-bound objects,
 * with each field mapped straight to an element of the same name because access is by field. An
 * instance is built either from the no-argument constructor plus setters, or from the copying
 * constructor, which turns any Profile into nested JSON wrappers part by part. The static wrap
 * chooses between reusing and copying, so callers can pass any Profile implementation to
 * serialization.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.Profile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "profile")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfileJSON implements Profile {
  @XmlElement(name = "avatar")
  private AvatarJSON avatar;
  
  @XmlElement(name = "email")
  private EmailJSON email;
  
  @XmlElement(name = "unverifiedEmail")
  private EmailJSON unverifiedEmail;
  
  @XmlElement(name = "jabber")
  private JabberJSON jabber;
  
  @XmlElement(name = "locale")
  private LocaleJSON locale;

  public ProfileJSON() {
  }

  // special constructor for wrapping
  public ProfileJSON(@NotNull final Profile that) {
    // Each part is copied only when present, so a missing avatar, email or other part stays null
    // here rather than becoming an empty wrapper. The unverified email goes into its own field
    // even though it uses the same EmailJSON type.
    if (that.getAvatar() != null) {
      this.setAvatar(new AvatarJSON(that.getAvatar()));
    }
    if (that.getEmail() != null) {
      this.setEmail(new EmailJSON(that.getEmail()));
    }
    if (that.getUnverifiedEmail() != null) {
      this.setUnverifiedEmail(new EmailJSON(that.getUnverifiedEmail()));
    }
    if (that.getJabber() != null) {
      this.setJabber(new JabberJSON(that.getJabber()));
    }
    if (that.getLocale() != null) {
      this.setLocale(new LocaleJSON(that.getLocale()));
    }
  }

  @Nullable
  public AvatarJSON getAvatar() {
    return this.avatar;
  }

  @Nullable
  public EmailJSON getEmail() {
    return this.email;
  }

  @Nullable
  public EmailJSON getUnverifiedEmail() {
    return this.unverifiedEmail;
  }

  @Nullable
  public JabberJSON getJabber() {
    return this.jabber;
  }

  @XmlTransient
  public void setAvatar(@Nullable final AvatarJSON _avatar) {
    this.avatar = _avatar;
  }

  @XmlTransient
  public void setEmail(@Nullable final EmailJSON _email) {
    this.email = _email;
  }

  @XmlTransient
  public void setUnverifiedEmail(@Nullable final EmailJSON _unverifiedEmail) {
    this.unverifiedEmail = _unverifiedEmail;
  }

  @XmlTransient
  public void setJabber(@Nullable final JabberJSON _jabber) {
    this.jabber = _jabber;
  }

  @Nullable
  public LocaleJSON getLocale() {
    return this.locale;
  }

  @XmlTransient
  public void setLocale(@Nullable final LocaleJSON _locale) {
    this.locale = _locale;
  }

  @NotNull
  public static ProfileJSON wrap(@NotNull final Profile that) {
    // An existing ProfileJSON is returned as the same object, not a copy, so later setter calls on
    // the result also change the argument. Any other Profile gets a fresh snapshot.
    if (that instanceof ProfileJSON) {
      return (ProfileJSON) that;
    } else {
      return new ProfileJSON(that);
    }
  }

}
