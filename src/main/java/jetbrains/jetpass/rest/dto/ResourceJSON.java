/*
 * Converts a security Resource into a REST payload and back, with JAXB binding the private fields
 * by element name. The wrapping constructor copies id, aliases, key, name and home URL, wraps each
 * alias in an AliasJSON and cuts service and project down to new objects holding only their ids;
 * wrap reuses an argument that already is a ResourceJSON. Equality and hash code depend only on
 * the id.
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
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resource payload bound by JAXB field access. Service and project are carried as id-only
 * references.
 */
@XmlRootElement(name = "resource")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceJSON implements Resource {

  /**
   * All fields are nullable; an element missing from a payload leaves its field null.
   */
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

  @XmlElement(name = "homeUrl")
  private String homeUrl;

  @XmlElement(name = "service")
  private ServiceJSON service;

  @XmlElement(name = "project")
  private ProjectJSON project;

  public ResourceJSON() {
  }

  // special constructor for wrapping
  public ResourceJSON(@NotNull final Resource that) {
    this.setId(that.getId());
    this.setAliasIds(that.getAliasIds());
    // A null alias collection leaves aliases unset; otherwise the copies keep the source's order.
    if (that.getAliases() != null) {
      final List<AliasJSON> list = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        list.add(new AliasJSON(it));
      }
      this.setAliases(list);
    }
    this.setKey(that.getKey());
    this.setName(that.getName());
    this.setHomeUrl(that.getHomeUrl());
    // Service and project keep only their ids; both hold this resource in turn.
    if (that.getService() != null) {
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getService().getId());
      this.setService(ref);
    }
    // As with the service, a missing project leaves the field null rather than an empty reference.
    if (that.getProject() != null) {
      final ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      this.setProject(ref);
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
  public String getHomeUrl() {
    return this.homeUrl;
  }

  @Nullable
  public ServiceJSON getService() {
    return this.service;
  }

  @Nullable
  public ProjectJSON getProject() {
    return this.project;
  }

  @XmlTransient
  public void setId(@Nullable final String _id) {
    this.id = _id;
  }

  /**
   * Accepts any Iterable and stores the list JsonUtils builds from it, which getAliasIds then
   * returns as it is.
   */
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
  public void setHomeUrl(@Nullable final String _homeUrl) {
    this.homeUrl = _homeUrl;
  }

  @XmlTransient
  public void setService(@Nullable final ServiceJSON _service) {
    this.service = _service;
  }

  @XmlTransient
  public void setProject(@Nullable final ProjectJSON _project) {
    this.project = _project;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Resource)) return false;
    Resource that = (Resource) o;
    // A resource equals any Resource with the same non-null id, whatever its key or name; with a
    // null id only the same instance matches.
    return this.getId() != null && this.getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // Without an id the identity hash is used, so resources without ids stay apart, as equals
    // expects.
    if (this.getId() == null) return System.identityHashCode(this);
    return this.getId().hashCode();
  }

  @NotNull
  public static ResourceJSON wrap(@NotNull final Resource that) {
    // An existing ResourceJSON comes back unchanged, not copied, so edits to the result reach the
    // caller's object.
    if (that instanceof ResourceJSON) {
      return (ResourceJSON) that;
    } else {
      return new ResourceJSON(that);
    }
  }
}
