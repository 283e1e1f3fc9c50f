/*
 * Carries the user details shared by every auth module as a JSON/XML body. The copy constructor
 * embeds the email in full but cuts the auth module and the user down to objects that hold only
 * the id. This keeps the body from pulling in those whole graphs. Equality and hashing go by id
 * alone, so a copy equals its source whenever both share a non-null id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.details.UserDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base DTO of user details. Each auth module has its own subclass, selected by the "type"
 * property; input without it reads as this class.
 */
@XmlRootElement(name = "details")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = DetailsJSON.class)
@JsonTypeName("details")
public class DetailsJSON extends UuidJSON implements UserDetails {

  /**
   * Full email contact, copied with its verified flag.
   */
  @XmlElement(name = "email")
  private EmailJSON email;
  /**
   * Reference holding only the module's id; other module fields stay null after a copy.
   */
  @XmlElement(name = "authModule")
  private AuthmoduleJSON authModule;
  /**
   * Kept apart from authModule, so the name survives even when the module reference is absent.
   */
  @XmlElement(name = "authModuleName")
  private String authModuleName;
  /**
   * Reference holding only the user's id, which avoids nesting the whole user inside its own
   * details.
   */
  @XmlElement(name = "user")
  private UserJSON user;
  /**
   * Last access time, address and user agent are copied as given; the Calendar is stored as the
   * same object, not cloned here.
   */
  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;
  @XmlElement(name = "lastAccessAddress")
  private String lastAccessAddress;
  @XmlElement(name = "lastAccessUserAgent")
  private String lastAccessUserAgent;

  public DetailsJSON() {
  }

  /**
   * Copies the fields all user details share. The email is copied in full; the auth module and the
   * user become id-only references.
   */
  public DetailsJSON(@NotNull final UserDetails that) {
    super(that);
    // A null email leaves the field null rather than creating an empty EmailJSON.
    if (that.getEmail() != null) {
      setEmail(new EmailJSON(that.getEmail()));
    }
    if (that.getAuthModule() != null) {
      // Builds a fresh reference and sets only its id, even when the source module is already an
      // AuthmoduleJSON.
      final AuthmoduleJSON ref = new AuthmoduleJSON();
      ref.setId(that.getAuthModule().getId());
      setAuthModule(ref);
    }
    // Copied without a null check, so a null name simply stays null.
    setAuthModuleName(that.getAuthModuleName());
    if (that.getUser() != null) {
      final UserJSON ref = new UserJSON();
      // Only the id is carried; for example, a user with id "u1" becomes a UserJSON whose other
      // fields are all null.
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    setLastAccessTime(that.getLastAccessTime());
    setLastAccessAddress(that.getLastAccessAddress());
    setLastAccessUserAgent(that.getLastAccessUserAgent());
  }

  @Override
  @Nullable
  public EmailJSON getEmail() {
    return email;
  }

  @Override
  @Nullable
  public AuthmoduleJSON getAuthModule() {
    return authModule;
  }

  @Override
  @Nullable
  public String getAuthModuleName() {
    return authModuleName;
  }

  @Override
  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @Override
  @Nullable
  public Calendar getLastAccessTime() {
    return lastAccessTime;
  }

  @Override
  @Nullable
  public String getLastAccessAddress() {
    return lastAccessAddress;
  }

  @Override
  @Nullable
  public String getLastAccessUserAgent() {
    return lastAccessUserAgent;
  }

  @XmlTransient
  public void setEmail(@Nullable final EmailJSON email) {
    this.email = email;
  }

  @XmlTransient
  public void setAuthModule(@Nullable final AuthmoduleJSON authModule) {
    this.authModule = authModule;
  }

  @XmlTransient
  public void setAuthModuleName(@Nullable final String authModuleName) {
    this.authModuleName = authModuleName;
  }

  @XmlTransient
  public void setUser(@Nullable final UserJSON user) {
    this.user = user;
  }

  @XmlTransient
  public void setLastAccessTime(@Nullable final Calendar lastAccessTime) {
    this.lastAccessTime = lastAccessTime;
  }

  @XmlTransient
  public void setLastAccessAddress(@Nullable final String lastAccessAddress) {
    this.lastAccessAddress = lastAccessAddress;
  }

  @XmlTransient
  public void setLastAccessUserAgent(@Nullable final String lastAccessUserAgent) {
    this.lastAccessUserAgent = lastAccessUserAgent;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof UserDetails)) return false;
    final UserDetails that = (UserDetails) o;
    // Any UserDetails with the same non-null id counts as equal; a null id makes every comparison
    // except with itself false.
    return getId() != null && getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // Falls back to the identity hash so that equal objects still hash alike when no id is set.
    if (getId() == null) return System.identityHashCode(this);
    return getId().hashCode();
  }

  /**
   * Returns the argument itself when it is already a DetailsJSON, otherwise a copy of the shared
   * fields.
   */
  @NotNull
  public static DetailsJSON wrap(@NotNull final UserDetails that) {
    // Subclasses of DetailsJSON also return unchanged; any other UserDetails is copied and keeps
    // only the shared fields.
    if (that instanceof DetailsJSON) return (DetailsJSON) that;
    return new DetailsJSON(that);
  }
}
