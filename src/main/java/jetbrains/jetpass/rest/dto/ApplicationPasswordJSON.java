/*
 * Maps an application password's id, name, text, owning user, creation time and last access data
 * through JAXB field bindings. The copy constructor fills every field through the setters and
 * keeps only the owner's id. Equality and hashing go by id alone, so a copy equals its source
 * whenever the source has an id. Objects without an id fall back to identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.totp.ApplicationPassword;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An application password of a user. To create one, send its name; the answer carries the
 * password text. The user is an id-only reference.
 */
@XmlRootElement(name = "applicationPassword")
@XmlAccessorType(XmlAccessType.FIELD)
public class ApplicationPasswordJSON implements ApplicationPassword {

  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "name")
  private String name;
  /**
   * Copied as is by the copy constructor, so a copy holds the same plain text as its source.
   */
  @XmlElement(name = "password")
  private String password;
  @XmlElement(name = "user")
  private UserJSON user;
  @XmlElement(name = "creationTime")
  private Calendar creationTime;
  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;
  @XmlElement(name = "lastAccessAddress")
  private String lastAccessAddress;
  @XmlElement(name = "lastAccessUserAgent")
  private String lastAccessUserAgent;

  public ApplicationPasswordJSON() {
  }

  public ApplicationPasswordJSON(@NotNull final ApplicationPassword that) {
    setId(that.getId());
    setName(that.getName());
    setPassword(that.getPassword());
    // The reference is built with setId alone, so every other field of the source user is dropped.
    // A null user leaves this field null.
    if (that.getUser() != null) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    setCreationTime(that.getCreationTime());
    setLastAccessTime(that.getLastAccessTime());
    setLastAccessAddress(that.getLastAccessAddress());
    setLastAccessUserAgent(that.getLastAccessUserAgent());
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getPassword() {
    return password;
  }

  @Override
  @Nullable
  public UserJSON getUser() {
    return user;
  }

  @Override
  @Nullable
  public Calendar getCreationTime() {
    return creationTime;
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
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable final String name) {
    this.name = name;
  }

  @XmlTransient
  public void setPassword(@Nullable final String password) {
    this.password = password;
  }

  @XmlTransient
  public void setUser(@Nullable final UserJSON user) {
    this.user = user;
  }

  @XmlTransient
  public void setCreationTime(@Nullable final Calendar creationTime) {
    this.creationTime = creationTime;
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
    if (!(o instanceof ApplicationPassword)) return false;
    final ApplicationPassword that = (ApplicationPassword) o;
    // A null id equals nothing but the same object, not even another object with a null id.
    // Example: two objects with id "p1" are equal whatever their names. The other side may be any
    // ApplicationPassword implementation.
    return getId() != null && getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // The identity hash matches the identity-only equality of objects without an id. The hash
    // changes when the id is set, so set the id before putting the object into a hash-based
    // collection.
    if (getId() == null) return System.identityHashCode(this);
    return getId().hashCode();
  }

  /**
   * Returns the argument itself when it is already an ApplicationPasswordJSON, otherwise a copy.
   */
  @NotNull
  public static ApplicationPasswordJSON wrap(@NotNull final ApplicationPassword that) {
    // Because the same instance is returned, changes made to the result also change the argument.
    if (that instanceof ApplicationPasswordJSON) return (ApplicationPasswordJSON) that;
    return new ApplicationPasswordJSON(that);
  }
}
