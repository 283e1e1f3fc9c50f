package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base of the ways the server offers to grant a user access to a project (grant a role, add to a
 * group, add to a new group); the "type" property selects the subclass.
 */
@XmlRootElement(name = "accessGrantOption")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AccessGrantOptionJSON.class)
@JsonTypeName("accessGrantOption")
public class AccessGrantOptionJSON {

  /**
   * Each subclass repeats JsonTypeInfo with itself as defaultImpl. Input read as a subclass
   * without a "type" property therefore stays that subclass and does not fall back to this base
   * class.
   */
  public AccessGrantOptionJSON() {
  }
}
