/*
 * A subtype of AccessGrantOptionJSON, tagged "addNewGroupOption", that carries three independent
 * values: the new group's name, the project and the role. Each value has a nullable getter and an
 * @XmlTransient setter. Nothing in this class checks that the three are set together.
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
 * Grant access by creating a group with a role in a project and adding the user to it.
 */
@XmlRootElement(name = "addNewGroupOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AddNewGroupOptionJSON.class)
@JsonTypeName("addNewGroupOption")
public class AddNewGroupOptionJSON extends AccessGrantOptionJSON {

  /**
   * Plain text name for the group to be created, not a reference to an existing group.
   */
  @XmlElement(name = "groupName")
  private String groupName;
  /**
   * The project and the role travel as full DTOs. This class does not reduce them to id-only
   * references.
   */
  @XmlElement(name = "project")
  private ProjectJSON project;
  @XmlElement(name = "role")
  private RoleJSON role;

  public AddNewGroupOptionJSON() {
  }

  @Nullable
  public String getGroupName() {
    return groupName;
  }

  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @Nullable
  public RoleJSON getRole() {
    return role;
  }

  /**
   * The setters are hidden from JAXB, so binding goes through the annotated fields alone.
   */
  @XmlTransient
  public void setGroupName(@Nullable final String groupName) {
    this.groupName = groupName;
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
