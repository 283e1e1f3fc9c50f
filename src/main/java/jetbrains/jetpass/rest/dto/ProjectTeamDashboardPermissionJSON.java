/*
 * Describes a dashboard permission granted to a project team, adding that team to the fields
 * inherited from DashboardPermissionJSON. The copying constructor fills the inherited id, alias
 * ids, aliases and permission, and stores the team as an id-only reference. wrap reuses or copies,
 * and equality is by id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.dashboard.ProjectTeamDashboardPermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson marks this type with "projectTeamDashboardPermission" in the "type" property. Input that
 * lacks a type is still read as this class through the default implementation.
 */
@XmlRootElement(name = "projectTeamDashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ProjectTeamDashboardPermissionJSON.class)
@JsonTypeName("projectTeamDashboardPermission")
public class ProjectTeamDashboardPermissionJSON extends DashboardPermissionJSON implements ProjectTeamDashboardPermission {
  @XmlElement(name = "projectTeam")
  private ProjectTeamJSON projectTeam;

  public ProjectTeamDashboardPermissionJSON() {
  }

  // special constructor for wrapping
  public ProjectTeamDashboardPermissionJSON(@NotNull final ProjectTeamDashboardPermission that) {
    this.setId(that.getId());
    this.setAliasIds(that.getAliasIds());

    // Aliases are wrapped only if present; otherwise the field is left unset.
    if (that.getAliases() != null) {
      final List<AliasJSON> list = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        list.add(new AliasJSON(it));
      }
      this.setAliases(list);
    }
    // The permission value is copied exactly as the source returns it.
    this.setPermission(that.getPermission());

    // The team is reduced to a stub carrying only its id, so no other team data is serialized with
    // the permission.
    if (that.getProjectTeam() != null) {
      final ProjectTeamJSON ref = new ProjectTeamJSON();
      ref.setId(that.getProjectTeam().getId());
      this.setProjectTeam(ref);
    }
  }

  @Nullable
  @Override
  public ProjectTeamJSON getProjectTeam() {
    return projectTeam;
  }

  @XmlTransient
  public void setProjectTeam(@Nullable ProjectTeamJSON projectTeam) {
    this.projectTeam = projectTeam;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any ProjectTeamDashboardPermission with the same non-null id counts as equal. The hashCode
    // below reduces to the id's hash, or to identity when there is no id.
    if (!(o instanceof ProjectTeamDashboardPermission)) return false;

    ProjectTeamDashboardPermission that = (ProjectTeamDashboardPermission) o;

    if (this.getId() != null && this.getId().equals(that.getId())) return true;
    else return false;
  }

  public int hashCode() {
    if (this.getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + this.getId().hashCode();

    return result;
  }

  @NotNull
  public static ProjectTeamDashboardPermissionJSON wrap(@NotNull final ProjectTeamDashboardPermission that) {
    if (that instanceof ProjectTeamDashboardPermissionJSON) {
      return (ProjectTeamDashboardPermissionJSON) that;
    } else {
      return new ProjectTeamDashboardPermissionJSON(that);
    }
  }
}
