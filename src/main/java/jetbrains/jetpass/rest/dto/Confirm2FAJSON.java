/*
 * Carries the single value a client sends to confirm two-factor setup, bound by JAXB to the "code"
 * element.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A code from the authenticator app that confirms a pending two-factor setup.
 */
@XmlRootElement(name = "confirm2FA")
@XmlAccessorType(XmlAccessType.FIELD)
public class Confirm2FAJSON {

  /**
   * Boxed Integer, so a request without a code leaves null instead of zero.
   */
  @XmlElement(name = "code")
  private Integer code;

  public Confirm2FAJSON() {
  }

  @Nullable
  public Integer getCode() {
    return code;
  }

  @XmlTransient
  public void setCode(@Nullable final Integer code) {
    this.code = code;
  }
}
