package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.security.access.OwnProjectRoleSource;

/**
 * The role is granted to the holder itself; carries no data besides its type.
 */
@XmlRootElement(name = "ownProjectRoleSource")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("ownProjectRoleSource")
public class OwnProjectRoleSourceJSON extends ProjectRoleSourceJSON implements OwnProjectRoleSource {

  /**
   * JAXB and Jackson need this no-argument constructor. The "ownProjectRoleSource" type name is
   * all the class adds.
   */
  public OwnProjectRoleSourceJSON() {
  }
}
