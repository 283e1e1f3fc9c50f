/*
 * Moves a refresh token between the RefreshToken model and REST payloads, with JAXB binding the
 * private fields. The copy constructor keeps the token's id and times but cuts client, scope
 * services and user down to new objects that hold only an id, using serviceReferences for the
 * scope. Equality and hash code depend on the id alone.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.auth.RefreshToken;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A refresh token of a user. The client, scope services and user are id-only references.
 */
@XmlRootElement(name = "refreshToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefreshTokenJSON implements RefreshToken {

  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "client")
  private ServiceJSON client;
  @XmlElement(name = "scope")
  private List<ServiceJSON> scope;
  @XmlElement(name = "user")
  private UserJSON user;
  @XmlElement(name = "creationTime")
  private Calendar creationTime;
  @XmlElement(name = "lastAccessTime")
  private Calendar lastAccessTime;

  public RefreshTokenJSON() {
  }

  /**
   * Client and user are set only when present; scope goes through serviceReferences, which returns
   * null for a null source.
   */
  public RefreshTokenJSON(@NotNull final RefreshToken that) {
    setId(that.getId());
    if (that.getClient() != null) {
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getClient().getId());
      setClient(ref);
    }
    setScope(serviceReferences(that.getScope()));
    if (that.getUser() != null) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    // The Calendar returned by the source is stored as is, without cloning.
    setCreationTime(that.getCreationTime());
    setLastAccessTime(that.getLastAccessTime());
  }

  /**
   * Id-only service references, or null for a null source.
   */
  @Nullable
  static List<ServiceJSON> serviceReferences(@Nullable final Iterable<? extends Service> services) {
    // Null in gives null out, so a missing scope stays distinct from an empty one; an empty
    // Iterable gives an empty list.
    if (services == null) return null;
    final List<ServiceJSON> references = new ArrayList<>();
    for (final Service it : services) {
      // Each reference is a fresh ServiceJSON carrying only the id; for example, two services with
      // ids "a" and "b" give two references in the same order.
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(it.getId());
      references.add(ref);
    }
    return references;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public ServiceJSON getClient() {
    return client;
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
  public void setClient(@Nullable final ServiceJSON client) {
    this.client = client;
  }

  @XmlTransient
  public void setScope(@Nullable final Iterable<ServiceJSON> scope) {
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
    if (this == o) return true;
    if (!(o instanceof RefreshToken)) return false;
    final RefreshToken that = (RefreshToken) o;
    // Any RefreshToken with the same non-null id is equal, even with another user or scope; a
    // token without an id equals only itself.
    return getId() != null && getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // An identity hash for a token without an id keeps hashCode in line with equals.
    if (getId() == null) return System.identityHashCode(this);
    return getId().hashCode();
  }
}
