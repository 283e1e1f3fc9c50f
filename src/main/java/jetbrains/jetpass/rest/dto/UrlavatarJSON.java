/*
 * Adds an avatarUrl string to AvatarJSON. In JSON it is selected by a "type" property of
 * "urlavatar", and a payload with no type property also reads as this class. It has no copy
 * constructor, so only the binding or the setter fills it.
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
 * An avatar taken from a url the user gave.
 */
@XmlRootElement(name = "urlavatar")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UrlavatarJSON.class)
@JsonTypeName("urlavatar")
public class UrlavatarJSON extends AvatarJSON {

  @XmlElement(name = "avatarUrl")
  private String avatarUrl;

  public UrlavatarJSON() {
  }

  @Nullable
  public String getAvatarUrl() {
    return avatarUrl;
  }

  @XmlTransient
  public void setAvatarUrl(@Nullable final String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }
}
