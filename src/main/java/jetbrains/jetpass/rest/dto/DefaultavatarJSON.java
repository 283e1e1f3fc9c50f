/*
 * Default-avatar variant of AvatarJSON, written and read under the "defaultavatar" type name; it
 * adds no fields of its own.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The picture the server shows for a user who has set none.
 */
@XmlRootElement(name = "defaultavatar")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = DefaultavatarJSON.class)
@JsonTypeName("defaultavatar")
public class DefaultavatarJSON extends AvatarJSON {

  /**
   * Needed for the binding frameworks to build the object from input.
   */
  public DefaultavatarJSON() {
  }
}
