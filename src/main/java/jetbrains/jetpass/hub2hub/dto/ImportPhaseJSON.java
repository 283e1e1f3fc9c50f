/*
 * Reports the state of an import phase as a name, a progress value and a message, bound by JAXB
 * and referenced from ImportJSON. All three fields are nullable and bound directly, with setters
 * kept out of the binding.
 */
package jetbrains.jetpass.hub2hub.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "importPhase")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportPhaseJSON {
  @XmlElement(name = "name")
  private String name;

  /**
   * Boxed and unchecked, so any integer or null is accepted and no range is enforced.
   */
  @XmlElement(name = "progress")
  private Integer progress;

  @XmlElement(name = "message")
  private String message;

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public Integer getProgress() {
    return progress;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setProgress(@Nullable Integer progress) {
    this.progress = progress;
  }

  @XmlTransient
  public void setMessage(@Nullable String message) {
    this.message = message;
  }
}
