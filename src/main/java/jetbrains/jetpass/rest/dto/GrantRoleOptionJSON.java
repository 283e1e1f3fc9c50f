/*
 * Access-grant option, tagged "grantRoleOption", naming the project and the role to give in it.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * Grant access by giving the user a role in a project.
 */
@XmlRootElement(name = "grantRoleOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GrantRoleOptionJSON.class)
@JsonTypeName("grantRoleOption")
public class GrantRoleOptionJSON extends AccessGrantOptionJSON {

  /**
   * Both project and role may be null; nothing here checks that they are set.
   */
  @XmlElement(name = "project")
  private ProjectJSON project;
  @XmlElement(name = "role")
  private RoleJSON role;

  /**
   * There is no copy constructor, so instances are built from input or filled through the setters.
   */
  public GrantRoleOptionJSON() {
  }

  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @Nullable
  public RoleJSON getRole() {
    return role;
  }

  @XmlTransient
  public void setProject(@Nullable final ProjectJSON project) {
    this.project = project;
  }

  @XmlTransient
  public void setRole(@Nullable final RoleJSON role) {
    this.role = role;
  }
}
