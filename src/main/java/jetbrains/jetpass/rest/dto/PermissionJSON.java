/*
 * Carries a permission between client and server. The copy constructor rebuilds any Permission as
 * this class and turns each alias into a new AliasJSON. wrap skips that work when the argument is
 * already a PermissionJSON. Equality and hashing depend only on the id, so instances with equal
 * non-null ids match across Permission implementations.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Permission payload bound by JAXB field access. The service is carried as an id-only reference.
 */
@XmlRootElement(name = "permission")
@XmlAccessorType(XmlAccessType.FIELD)
public class PermissionJSON implements Permission {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "global")
  private Boolean global;

  @XmlElement(name = "service")
  private ServiceJSON service;

  public PermissionJSON() {
  }

  // special constructor for wrapping
  public PermissionJSON(@NotNull final Permission that) {
    this.setId(that.getId());
    // Alias ids are handed to the setter as the source's Iterable, and the setter stores them
    // through JsonUtils.iterableToList.
    this.setAliasIds(that.getAliasIds());
    // Each alias is rebuilt with new AliasJSON even when it already is one, keeping the source's
    // order. A null alias collection leaves the field null rather than setting an empty list.
    if (that.getAliases() != null) {
      final List<AliasJSON> list = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        list.add(new AliasJSON(it));
      }
      this.setAliases(list);
    }
    this.setKey(that.getKey());
    this.setName(that.getName());
    this.setDescription(that.getDescription());
    // Global is a Boolean wrapper, so a null from the source stays null rather than false.
    this.setGlobal(that.isGlobal());
    // Only the id of the service is kept, so wrapping a service's permissions does not wrap the
    // service again.
    if (that.getService() != null) {
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getService().getId());
      this.setService(ref);
    }
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public Iterable<String> getAliasIds() {
    return this.aliasIds;
  }

  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return this.aliases;
  }

  @Nullable
  public String getKey() {
    return this.key;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public String getDescription() {
    return this.description;
  }

  @Nullable
  public Boolean isGlobal() {
    return this.global;
  }

  @Nullable
  public ServiceJSON getService() {
    return this.service;
  }

  @XmlTransient
  public void setId(@Nullable final String _id) {
    this.id = _id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable final Iterable<String> _aliasIds) {
    this.aliasIds = JsonUtils.iterableToList(_aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable final Iterable<AliasJSON> _aliases) {
    this.aliases = JsonUtils.iterableToList(_aliases);
  }

  @XmlTransient
  public void setKey(@Nullable final String _key) {
    this.key = _key;
  }

  @XmlTransient
  public void setName(@Nullable final String _name) {
    this.name = _name;
  }

  @XmlTransient
  public void setDescription(@Nullable final String _description) {
    this.description = _description;
  }

  @XmlTransient
  public void setGlobal(@Nullable final Boolean _global) {
    this.global = _global;
  }

  @XmlTransient
  public void setService(@Nullable final ServiceJSON _service) {
    this.service = _service;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Permission)) return false;
    Permission that = (Permission) o;
    // Example: a PermissionJSON with id "p1" equals any Permission whose getId returns "p1". With
    // a null id the result is false unless both references are the same object.
    return this.getId() != null && this.getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // Uses the identity hash for an instance without an id and the id's hash otherwise. Setting
    // the id after the object is stored in a hash-based collection changes its hash.
    if (this.getId() == null) return System.identityHashCode(this);
    return this.getId().hashCode();
  }

  @NotNull
  public static PermissionJSON wrap(@NotNull final Permission that) {
    // For a PermissionJSON this returns the same instance, not a copy, so callers that modify the
    // result also modify the argument.
    if (that instanceof PermissionJSON) {
      return (PermissionJSON) that;
    } else {
      return new PermissionJSON(that);
    }
  }
}
