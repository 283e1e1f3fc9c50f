package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.Avatar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A user's picture. The "type" property tells the kinds apart (urlavatar, gravatar,
 * defaultavatar); input without it reads as this class.
 */
@XmlRootElement(name = "avatar")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AvatarJSON.class)
@JsonTypeName("avatar")
public class AvatarJSON implements Avatar {

  /**
   * Both urls are kept as given. Nothing here derives one from the other.
   */
  @XmlElement(name = "url")
  private String url;
  @XmlElement(name = "pictureUrl")
  private String pictureUrl;

  public AvatarJSON() {
  }

  /**
   * Copies the urls only, so the copy is a plain AvatarJSON whatever the source kind.
   */
  public AvatarJSON(@NotNull final Avatar that) {
    // Because the type tag comes from the class, a copy made here always serializes as "avatar".
    setUrl(that.getUrl());
    setPictureUrl(that.getPictureUrl());
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  @Override
  @Nullable
  public String getPictureUrl() {
    return pictureUrl;
  }

  @XmlTransient
  public void setUrl(@Nullable final String url) {
    this.url = url;
  }

  @XmlTransient
  public void setPictureUrl(@Nullable final String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }
}
