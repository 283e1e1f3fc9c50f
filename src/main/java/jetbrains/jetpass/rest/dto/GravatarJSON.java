/*
 * Avatar variant, tagged "gravatar", that stores the email used to look up the picture.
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
 * An avatar looked up by email at a gravatar service.
 */
@XmlRootElement(name = "gravatar")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GravatarJSON.class)
@JsonTypeName("gravatar")
public class GravatarJSON extends AvatarJSON {

  /**
   * Email whose gravatar is shown; null when it was not given.
   */
  @XmlElement(name = "email")
  private String email;

  public GravatarJSON() {
  }

  /**
   * The getter has no Override, so the email is specific to this variant.
   */
  @Nullable
  public String getEmail() {
    return email;
  }

  @XmlTransient
  public void setEmail(@Nullable final String email) {
    this.email = email;
  }
}
