/*
 * A subtype of AccessGrantOptionJSON, read and written with type "addGroupOption". Its single
 * nullable field names the group that the user is to be added to.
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
 * Grant access by adding the user to an existing group.
 */
@XmlRootElement(name = "addGroupOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AddGroupOptionJSON.class)
@JsonTypeName("addGroupOption")
public class AddGroupOptionJSON extends AccessGrantOptionJSON {

  /**
   * Nothing in this class requires the group or its id to be set; a null group is stored as given.
   */
  @XmlElement(name = "group")
  private UserGroupJSON group;

  /**
   * JAXB and Jackson need a no-argument constructor to create the object before they fill its
   * field.
   */
  public AddGroupOptionJSON() {
  }

  @Nullable
  public UserGroupJSON getGroup() {
    return group;
  }

  @XmlTransient
  public void setGroup(@Nullable final UserGroupJSON group) {
    this.group = group;
  }
}
