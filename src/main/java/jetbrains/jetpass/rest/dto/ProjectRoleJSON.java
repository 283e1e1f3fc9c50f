/*
 * Represents a role assignment that ties a role, a project and an owning authority holder
 * together, plus aliases and a team-member flag, bound field by field for JSON and XML. The
 * copying constructor converts any ProjectRole. Id, alias ids and the flag are copied directly,
 * aliases are wrapped one by one, and role, project and owner each become a stub holding only an
 * id. Equality and hashing depend only on the id, and wrap reuses an existing instance or makes a
 * copy.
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
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "projectRole")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectRoleJSON implements ProjectRole {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "role")
  private RoleJSON role;

  @XmlElement(name = "project")
  private ProjectJSON project;

  @XmlElement(name = "owner")
  private AuthorityHolderJSON owner;

  @XmlElement(name = "teamMember")
  private Boolean teamMember;

  public ProjectRoleJSON() {
  }

  // special constructor for wrapping
  public ProjectRoleJSON(@NotNull final ProjectRole that) {
    this.setId(that.getId());
    this.setAliasIds(that.getAliasIds());
    // The team-member flag is copied as a Boolean object, so an unknown (null) value passes
    // through unchanged.
    this.setTeamMember(that.isTeamMember());

    // Aliases are wrapped only when the source has them; otherwise the field stays null.
    if (that.getAliases() != null) {
      final List<AliasJSON> list = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        list.add(new AliasJSON(it));
      }
      this.setAliases(list);
    }

    // Role, project and owner are copied as id-only references. Keeping the project as a bare id
    // means a ProjectJSON built from its roles does not recurse back into full project conversion.
    if (that.getRole() != null) {
      final RoleJSON ref = new RoleJSON();
      ref.setId(that.getRole().getId());
      this.setRole(ref);
    }

    if (that.getProject() != null) {
      ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      this.setProject(ref);
    }

    if (that.getOwner() != null) {
      final AuthorityHolderJSON ref = new AuthorityHolderJSON();
      ref.setId(that.getOwner().getId());
      this.setOwner(ref);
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
  public RoleJSON getRole() {
    return this.role;
  }

  @Nullable
  public ProjectJSON getProject() {
    return this.project;
  }

  @Nullable
  public AuthorityHolderJSON getOwner() {
    return this.owner;
  }

  @Nullable
  public Boolean isTeamMember() {
    return this.teamMember;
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
  public void setRole(@Nullable final RoleJSON _role) {
    this.role = _role;
  }

  @XmlTransient
  public void setProject(@Nullable final ProjectJSON _project) {
    this.project = _project;
  }

  @XmlTransient
  public void setOwner(@Nullable final AuthorityHolderJSON _owner) {
    this.owner = _owner;
  }

  @XmlTransient
  public void setTeamMember(final Boolean _teamMember) {
    this.teamMember = _teamMember;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Equality accepts any ProjectRole with the same non-null id, whatever its implementation. An
    // instance without an id equals only itself.
    if (!(o instanceof ProjectRole)) return false;

    ProjectRole that = (ProjectRole) o;

    if (this.getId() != null && this.getId().equals(that.getId())) return true;
    else return false;
  }

  public int hashCode() {
    // The identity hash for a null id keeps hashing in line with equals; otherwise the result
    // reduces to the id's own hash code.
    if (this.getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + this.getId().hashCode();

    return result;
  }

  @NotNull
  public static ProjectRoleJSON wrap(@NotNull final ProjectRole that) {
    // Wrapping an existing ProjectRoleJSON hands back that same object rather than a copy.
    if (that instanceof ProjectRoleJSON) {
      return (ProjectRoleJSON) that;
    } else {
      return new ProjectRoleJSON(that);
    }
  }

}
