/*
 * Carries a project's identity, descriptive fields, flags, related resources, roles, team, owner
 * and a dashboard document for JSON and XML transfer, with each field bound directly by name. The
 * copying constructor turns any Project into this form. Plain values are copied as they are, and
 * aliases and project roles are converted in full, while resources, the team and the owner become
 * stubs that hold only an id. List-valued setters accept any Iterable and store it through
 * JsonUtils.iterableToList. Equality and hashing rest on the id alone, and wrap picks between
 * reusing and copying.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "project")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectJSON implements Project {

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

  @XmlElement(name = "archived")
  private Boolean archived;

  @XmlElement(name = "description")
  private String description;

  @XmlElement(name = "creationTime")
  private Calendar creationTime;

  @XmlElement(name = "iconUrl")
  private String iconUrl;

  @XmlElement(name = "icon")
  private String icon;

  @XmlElement(name = "defaultIcon")
  private Boolean defaultIcon;

  @XmlElement(name = "resources")
  private List<ResourceJSON> resources;

  @XmlElement(name = "projectRoles")
  private List<ProjectRoleJSON> projectRoles;

  @XmlElement(name = "transitiveProjectRoles")
  private List<ProjectRoleJSON> transitiveProjectRoles;

  @XmlElement(name = "myFavorite")
  private Boolean myFavorite;

  @XmlElement(name = "team")
  private ProjectTeamJSON team;

  @XmlElement(name = "owner")
  private UserJSON owner;

  @XmlElement(name = "global")
  private Boolean global;
  
  /**
   * Dashboard holds JSON text. The raw-value marker makes Jackson write the string unquoted as
   * embedded JSON, and the field is left out of the output entirely when null.
   */
  @XmlElement(name = "dashboard")
  @JsonRawValue
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private String dashboard;

  public ProjectJSON() {
  }

  // special constructor for wrapping
  public ProjectJSON(@NotNull final Project that) {
    this.setId(that.getId());

    // Alias ids are plain strings and go through the setter, while the aliases themselves are each
    // wrapped into AliasJSON. A null alias collection leaves the field unset.
    this.setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      final List<AliasJSON> list = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases()) {
        list.add(new AliasJSON(it));
      }
      this.setAliases(list);
    }

    this.setKey(that.getKey());
    this.setName(that.getName());
    this.setArchived(that.isArchived());
    this.setDescription(that.getDescription());
    this.setCreationTime(that.getCreationTime());
    this.setIconUrl(that.getIconUrl());
    this.setIcon(that.getIcon());
    this.setDefaultIcon(that.isDefaultIcon());

    // Resources are reduced to id-only ResourceJSON stubs, so none of a resource's other data is
    // carried in the project's output.
    if (that.getResources() != null) {
      final List<ResourceJSON> list = new ArrayList<ResourceJSON>();
      for (Resource it : that.getResources()) {
        ResourceJSON ref = new ResourceJSON();
        ref.setId(it.getId());
        list.add(ref);
      }
      this.setResources(list);
    }

    // Project roles are converted in full, but ProjectRoleJSON stores its project only as an id
    // stub, so converting this project's roles does not convert a project again.
    if (that.getProjectRoles() != null) {
      final List<ProjectRoleJSON> list = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getProjectRoles()) {
        list.add(new ProjectRoleJSON(it));
      }
      this.setProjectRoles(list);
    }

    // Transitive roles go through the same full conversion as direct roles, into a separate list.
    if (that.getTransitiveProjectRoles() != null) {
      final List<ProjectRoleJSON> list = new ArrayList<ProjectRoleJSON>();
      for (ProjectRole it : that.getTransitiveProjectRoles()) {
        list.add(new ProjectRoleJSON(it));
      }
      this.setTransitiveProjectRoles(list);
    }

    this.setMyFavorite(that.isMyFavorite());

    // Team and owner are likewise reduced to stubs with just their ids.
    if (that.getTeam() != null) {
      ProjectTeamJSON ref = new ProjectTeamJSON();
      ref.setId(that.getTeam().getId());
      this.setTeam(ref);
    }

    if (that.getOwner() != null) {
      UserJSON ref = new UserJSON();
      ref.setId(that.getOwner().getId());
      this.setOwner(ref);
    }

    this.setGlobal(that.isGlobal());
    
    // The dashboard string is taken over unchanged through the String overload, without being
    // parsed.
    this.setDashboard(that.getDashboard());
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
  public Boolean isArchived() {
    return this.archived;
  }

  @Nullable
  public String getDescription() {
    return this.description;
  }

  @Nullable
  public Calendar getCreationTime() {
    return this.creationTime;
  }

  @Nullable
  public String getIconUrl() {
    return this.iconUrl;
  }

  public String getIcon() {
    return this.icon;
  }

  @Nullable
  public Boolean isDefaultIcon() {
    return this.defaultIcon;
  }

  @Nullable
  public Iterable<ResourceJSON> getResources() {
    return this.resources;
  }

  @Nullable
  public Iterable<ProjectRoleJSON> getProjectRoles() {
    return this.projectRoles;
  }

  @Nullable
  public Iterable<ProjectRoleJSON> getTransitiveProjectRoles() {
    return this.transitiveProjectRoles;
  }

  @Nullable
  public Boolean isMyFavorite() {
    return this.myFavorite;
  }

  @Nullable
  public ProjectTeamJSON getTeam() {
    return this.team;
  }

  @Nullable
  public UserJSON getOwner() {
    return this.owner;
  }

  @Nullable
  public Boolean isGlobal() {
    return this.global;
  }

  public String getDashboard() {
    return this.dashboard;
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
  public void setArchived(@Nullable final Boolean _archived) {
    this.archived = _archived;
  }

  @XmlTransient
  public void setDescription(@Nullable final String _description) {
    this.description = _description;
  }

  @XmlTransient
  public void setCreationTime(@Nullable final Calendar _creationTime) {
    this.creationTime = _creationTime;
  }

  @XmlTransient
  public void setIconUrl(@Nullable final String _iconUrl) {
    this.iconUrl = _iconUrl;
  }

  @XmlTransient
  public void setIcon(String _icon) {
    this.icon = _icon;
  }

  @XmlTransient
  public void setDefaultIcon(@Nullable final Boolean _defaultIcon) {
    this.defaultIcon = _defaultIcon;
  }

  @XmlTransient
  public void setResources(@Nullable final Iterable<ResourceJSON> _resources) {
    this.resources = JsonUtils.iterableToList(_resources);
  }

  @XmlTransient
  public void setProjectRoles(@Nullable final Iterable<ProjectRoleJSON> _projectRoles) {
    this.projectRoles = JsonUtils.iterableToList(_projectRoles);
  }

  @XmlTransient
  public void setTransitiveProjectRoles(@Nullable final Iterable<ProjectRoleJSON> _transitiveProjectRoles) {
    this.transitiveProjectRoles = JsonUtils.iterableToList(_transitiveProjectRoles);
  }

  @XmlTransient
  public void setMyFavorite(@Nullable final Boolean _myFavorite) {
    this.myFavorite = _myFavorite;
  }

  @XmlTransient
  public void setTeam(@Nullable final ProjectTeamJSON _team) {
    this.team = _team;
  }

  @XmlTransient
  public void setOwner(@Nullable final UserJSON _owner) {
    this.owner = _owner;
  }

  @XmlTransient
  public void setGlobal(@Nullable final Boolean _global) {
    this.global = _global;
  }
  
  /**
   * Jackson uses this overload when reading input, since it is the one marked as a property. The
   * dashboard arrives as a parsed tree and is stored as its JSON text; for example, {"widgets":[]}
   * becomes the string {"widgets":[]}. A null node is stored as {}, so the output then shows an
   * empty object rather than omitting the field.
   */
  @JsonProperty
  public void setDashboard(@Nullable JsonNode dashboardJson) {
    if (dashboardJson != null) {
      this.dashboard = dashboardJson.toString();
    } else {
      this.dashboard = "{}";
    }
  }

  /**
   * This overload stores text as given and is the one the copying constructor reaches. Whatever it
   * holds is later written verbatim as raw JSON.
   */
  @XmlTransient
  public void setDashboard(String dashboard) {
    this.dashboard = dashboard;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any Project implementation can be equal to this one, not only ProjectJSON. A match needs
    // this id to be non-null and equal to the other's id, so two distinct objects without ids are
    // never equal.
    if (!(o instanceof Project)) return false;

    Project that = (Project) o;

    if (this.getId() != null && this.getId().equals(that.getId())) return true;
    else return false;
  }

  public int hashCode() {
    // Without an id, the hash falls back to object identity, which matches equals, since an
    // id-less object equals only itself. With an id, the result is 31 * 0 + id.hashCode(), which
    // is just the id's hash.
    if (this.getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + this.getId().hashCode();

    return result;
  }

  @NotNull
  public static ProjectJSON wrap(@NotNull final Project that) {
    // An existing ProjectJSON is returned as the same object, so edits to the result also affect
    // the argument. Otherwise a new copy is built through the wrapping constructor.
    if (that instanceof ProjectJSON) {
      return (ProjectJSON) that;
    } else {
      return new ProjectJSON(that);
    }
  }

}
