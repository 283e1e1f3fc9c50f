/*
 * Records how a conflict is to be resolved: a type string and an optional InfoJSON of property
 * overrides, bound by JAXB through its fields. Both fields start null.
 */
package jetbrains.jetpass.hub2hub.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "resolution")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResolutionJSON {
  @XmlElement(name = "type")
  private String type;

  /**
   * Reuses InfoJSON, so overrides have the same slots as the local and remote sides of a conflict.
   */
  @XmlElement(name = "propertyOverrides")
  private InfoJSON propertyOverrides;

  @Nullable
  public String getType() {
    return type;
  }

  @Nullable
  public InfoJSON getPropertyOverrides() {
    return propertyOverrides;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setPropertyOverrides(@Nullable InfoJSON propertyOverrides) {
    this.propertyOverrides = propertyOverrides;
  }
}
