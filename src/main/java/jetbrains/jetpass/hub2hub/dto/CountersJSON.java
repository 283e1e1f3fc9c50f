/*
 * Holds six optional counts for users, groups, roles, projects, services and auth modules, bound
 * by JAXB field access under the element names shown. Boxed Integer fields let an absent count
 * stay null instead of defaulting to zero, so readers must null-check before unboxing.
 */
package jetbrains.jetpass.hub2hub.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "counters")
@XmlAccessorType(XmlAccessType.FIELD)
public class CountersJSON {
  @XmlElement(name = "users")
  private Integer users;
  @XmlElement(name = "groups")
  private Integer groups;
  @XmlElement(name = "roles")
  private Integer roles;
  @XmlElement(name = "projects")
  private Integer projects;
  @XmlElement(name = "services")
  private Integer services;
  @XmlElement(name = "authModules")
  private Integer authModules;

  /**
   * Getters return the boxed value as stored. Assigning a null one to an int, as in int n =
   * getUsers(), throws NullPointerException.
   */
  @Nullable
  public Integer getUsers() {
    return users;
  }

  @Nullable
  public Integer getGroups() {
    return groups;
  }

  @Nullable
  public Integer getRoles() {
    return roles;
  }

  @Nullable
  public Integer getProjects() {
    return projects;
  }

  @Nullable
  public Integer getServices() {
    return services;
  }

  @Nullable
  public Integer getAuthModules() {
    return authModules;
  }

  @XmlTransient
  public void setUsers(@Nullable Integer users) {
    this.users = users;
  }

  @XmlTransient
  public void setGroups(@Nullable Integer groups) {
    this.groups = groups;
  }

  @XmlTransient
  public void setRoles(@Nullable Integer roles) {
    this.roles = roles;
  }

  @XmlTransient
  public void setProjects(@Nullable Integer projects) {
    this.projects = projects;
  }

  @XmlTransient
  public void setServices(@Nullable Integer services) {
    this.services = services;
  }

  @XmlTransient
  public void setAuthModules(@Nullable Integer authModules) {
    this.authModules = authModules;
  }
}
