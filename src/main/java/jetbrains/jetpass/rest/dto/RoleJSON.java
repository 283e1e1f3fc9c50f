/*
 * Converts a security Role into a REST payload, with JAXB binding the private fields by element
 * name. The wrapping constructor copies id, aliases, key, name, description and the deprecated
 * team-role flag, wraps each alias in an AliasJSON and cuts each permission down to a new
 * PermissionJSON holding only its id; wrap reuses an argument that already is a RoleJSON. Equality
 * and hash code depend only on the id.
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
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Role payload bound by JAXB field access. Permissions are carried as id-only references.
 */
@XmlRootElement(name = "role")
@XmlAccessorType(XmlAccessType.FIELD)
public class RoleJSON implements Role {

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

  @XmlElement(name = "permissions")
  private List<PermissionJSON> permissions;

  /**
   * Still bound and copied although deprecated, so payloads keep carrying the flag.
   */
  @XmlElement(name = "teamRole")
  @Deprecated
  private Boolean teamRole;

  public RoleJSON() {
  }

  // special constructor for wrapping
  public RoleJSON(@NotNull final Role that) {
    this.setId(that.getId());
    this.setAliasIds(that.getAliasIds());
    // Aliases are wrapped only when present; a null collection leaves the field unset.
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
    // A null permission collection is not turned into an empty one; otherwise each permission, in
    // order, yields a new reference with its id. For example, permissions "p1" and "p2" give two
    // PermissionJSON objects with just those ids.
    if (that.getPermissions() != null) {
      final List<PermissionJSON> list = new ArrayList<PermissionJSON>();
      for (Permission it : that.getPermissions()) {
        final PermissionJSON ref = new PermissionJSON();
        ref.setId(it.getId());
        list.add(ref);
      }
      this.setPermissions(list);
    }
    // The Boolean is copied as is, so null stays null instead of becoming false.
    this.setTeamRole(that.isTeamRole());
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
  public Iterable<PermissionJSON> getPermissions() {
    return this.permissions;
  }

  @Deprecated
  @Nullable
  public Boolean isTeamRole() {
    return this.teamRole;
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

  /**
   * Any Iterable is accepted and stored as the list JsonUtils builds, which getPermissions returns
   * directly.
   */
  @XmlTransient
  public void setPermissions(@Nullable final Iterable<PermissionJSON> _permissions) {
    this.permissions = JsonUtils.iterableToList(_permissions);
  }

  @Deprecated
  @XmlTransient
  public void setTeamRole(@Nullable final Boolean _teamRole) {
    this.teamRole = _teamRole;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Role)) return false;
    Role that = (Role) o;
    // Two roles with the same non-null id are equal even if their permissions differ; a role
    // without an id equals only itself.
    return this.getId() != null && this.getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // An identity hash for a role without an id matches equals treating it as unique.
    if (this.getId() == null) return System.identityHashCode(this);
    return this.getId().hashCode();
  }

  @NotNull
  public static RoleJSON wrap(@NotNull final Role that) {
    // A RoleJSON argument is returned itself, so setter calls on the result change the caller's
    // object.
    if (that instanceof RoleJSON) {
      return (RoleJSON) that;
    } else {
      return new RoleJSON(that);
    }
  }
}
