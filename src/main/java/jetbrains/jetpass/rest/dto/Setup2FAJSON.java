package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * Request to start a two-factor setup; confirm asks for a code check before the setup takes
 * effect.
 */
@XmlRootElement(name = "setup2FA")
@XmlAccessorType(XmlAccessType.FIELD)
public class Setup2FAJSON {

  /**
   * Boxed, so a request without confirm holds null here rather than false, and the two cases can
   * be told apart.
   */
  @XmlElement(name = "confirm")
  private Boolean confirm;

  public Setup2FAJSON() {
  }

  @Nullable
  public Boolean getConfirm() {
    return confirm;
  }

  @XmlTransient
  public void setConfirm(@Nullable final Boolean confirm) {
    this.confirm = confirm;
  }
}
