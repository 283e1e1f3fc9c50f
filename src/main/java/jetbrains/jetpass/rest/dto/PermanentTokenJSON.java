/*
 * Represents a user's permanent token for the REST layer. The copy constructor turns any
 * PermanentToken into this class: it reduces the user to a fresh UserJSON holding only the id and
 * passes the scope through RefreshTokenJSON.serviceReferences. wrap avoids that copy when the
 * argument already is a PermanentTokenJSON. Equality and hashing use only the id, matching any
 * PermanentToken implementation with the same non-null id.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.PermanentToken;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A permanent token of a user. To create one, send its name and scope; the answer carries the
 * token text. Scope services and the user are id-only references.
 */
@XmlRootElement(name = "permanentToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class PermanentTokenJSON implements PermanentToken {

  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "name")
  private String name;
  @XmlElement(name = "token")
  private String token;
  @XmlElement(name = "scope")
  private List<ServiceJSON> scope;
  @XmlElement(name = "user")
  private UserJSON user;
  @XmlElement(name = "creationTime")
  private Calendar creationTime;
  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  public PermanentTokenJSON() {
  }

  public PermanentTokenJSON(@NotNull final PermanentToken that) {
    setId(that.getId());
    setName(that.getName());
    setToken(that.getToken());
    // The scope conversion lives in RefreshTokenJSON and is shared with it, so a change there also
    // alters what this constructor stores.
    setScope(RefreshTokenJSON.serviceReferences(that.getScope()));
    // A null user leaves the field null. Otherwise only the id is copied, and the user's other
    // data is dropped here.
    if (that.getUser() != null) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    setCreationTime(that.getCreationTime());
    setLastAccessTime(that.getLastAccessTime());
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
  public String getToken() {
    return token;
  }

  @Override
  @Nullable
  public Iterable<ServiceJSON> getScope() {
    return scope;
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

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable final String name) {
    this.name = name;
  }

  @XmlTransient
  public void setToken(@Nullable final String token) {
    this.token = token;
  }

  @XmlTransient
  public void setScope(@Nullable final Iterable<ServiceJSON> scope) {
    // Stores any Iterable of ServiceJSON as a List through JsonUtils.iterableToList. JAXB field
    // binding fills the field directly and skips this setter.
    this.scope = JsonUtils.iterableToList(scope);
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

  @Override
  public boolean equals(final Object o) {
    // A token without an id equals only itself. For example, two unsaved tokens with the same name
    // are still different objects for sets and maps.
    if (this == o) return true;
    if (!(o instanceof PermanentToken)) return false;
    final PermanentToken that = (PermanentToken) o;
    return getId() != null && getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // The identity hash while the id is null keeps hashCode consistent with equals. Assigning an
    // id later changes the hash.
    if (getId() == null) return System.identityHashCode(this);
    return getId().hashCode();
  }

  /**
   * Returns the argument itself when it is already a PermanentTokenJSON, otherwise a copy.
   */
  @NotNull
  public static PermanentTokenJSON wrap(@NotNull final PermanentToken that) {
    if (that instanceof PermanentTokenJSON) return (PermanentTokenJSON) that;
    return new PermanentTokenJSON(that);
  }
}
