/*
 * Maps an approval's id, client, approved services, user and expiry date through JAXB field
 * bindings. The copy constructor replaces the client and the user with new DTOs that carry only
 * their ids, and hands the scope services to RefreshTokenJSON.serviceReferences. Equality and
 * hashing use the id alone.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.ApprovedScope;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A scope a user approved for a client. The client, scope services and user are id-only
 * references.
 */
@XmlRootElement(name = "approvedScope")
@XmlAccessorType(XmlAccessType.FIELD)
public class ApprovedScopeJSON implements ApprovedScope {

  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "client")
  private ServiceJSON client;
  @XmlElement(name = "scope")
  private List<ServiceJSON> scope;
  @XmlElement(name = "user")
  private UserJSON user;
  @XmlElement(name = "expiresOn")
  private Calendar expiresOn;

  public ApprovedScopeJSON() {
  }

  public ApprovedScopeJSON(@NotNull final ApprovedScope that) {
    setId(that.getId());
    // A null client or user skips the reference and leaves the field null.
    if (that.getClient() != null) {
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getClient().getId());
      setClient(ref);
    }
    // RefreshTokenJSON.serviceReferences handles the conversion of the scope list, including a
    // null list. Its result then passes through setScope and iterableToList.
    setScope(RefreshTokenJSON.serviceReferences(that.getScope()));
    if (that.getUser() != null) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    setExpiresOn(that.getExpiresOn());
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
  public Calendar getExpiresOn() {
    return expiresOn;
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
    // Stores the List that JsonUtils.iterableToList makes; getScope returns that List as an
    // Iterable.
    this.scope = JsonUtils.iterableToList(scope);
  }

  @XmlTransient
  public void setUser(@Nullable final UserJSON user) {
    this.user = user;
  }

  @XmlTransient
  public void setExpiresOn(@Nullable final Calendar expiresOn) {
    this.expiresOn = expiresOn;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof ApprovedScope)) return false;
    final ApprovedScope that = (ApprovedScope) o;
    // Any ApprovedScope implementation with the same non-null id is equal; an object without an id
    // equals only itself.
    return getId() != null && getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // The identity hash keeps objects without an id, which equal only themselves, consistent with
    // equals. The hash changes once an id is set.
    if (getId() == null) return System.identityHashCode(this);
    return getId().hashCode();
  }
}
