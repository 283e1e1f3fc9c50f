/*
 * Describes one cached permission entry: a flag for global scope, plus the permission and the
 * projects and resources it applies to. Unlike the Iterable setters in nearby classes, the list
 * setters here store the List they are given.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * One entry of the server's permission cache: a permission and where it is granted, globally or
 * in the listed projects and resources.
 */
@XmlRootElement(name = "cachedPermission")
@XmlAccessorType(XmlAccessType.FIELD)
public class CachedPermissionJSON {

  /**
   * Boxed Boolean, so null means the flag was not given rather than false; isGlobal returns it
   * unchanged.
   */
  @XmlElement(name = "global")
  private Boolean global;

  @XmlElement(name = "permission")
  private PermissionJSON permission;

  @XmlElement(name = "projects")
  private List<ProjectJSON> projects;

  @XmlElement(name = "resources")
  private List<ResourceJSON> resources;

  @Nullable
  public Boolean isGlobal() {
    return global;
  }

  @XmlTransient
  public void setGlobal(@Nullable Boolean global) {
    this.global = global;
  }

  @Nullable
  public PermissionJSON getPermission() {
    return permission;
  }

  @XmlTransient
  public void setPermission(@Nullable PermissionJSON permission) {
    this.permission = permission;
  }

  @Nullable
  public List<ProjectJSON> getProjects() {
    return projects;
  }

  /**
   * Keeps the caller's List reference, so later changes to that list show through getProjects;
   * setResources behaves the same way.
   */
  @XmlTransient
  public void setProjects(@Nullable List<ProjectJSON> projects) {
    this.projects = projects;
  }

  @Nullable
  public List<ResourceJSON> getResources() {
    return resources;
  }

  @XmlTransient
  public void setResources(@Nullable List<ResourceJSON> resources) {
    this.resources = resources;
  }
}
