/*
 * Holds one blocked key and the reason it is blocked, as a plain bean for JSON and XML. Jackson
 * writes the type name "blockedKey" into the "type" property, and input that has no such property
 * still reads as this class.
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
 * A key (such as a login or an address) that throttling has blocked, with a description of why.
 */
@XmlRootElement(name = "blockedKey")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = BlockedKeyJSON.class)
@JsonTypeName("blockedKey")
public class BlockedKeyJSON {

  /**
   * Nullable, like the other field here; the getters return what was set, with no default.
   */
  @XmlElement(name = "key")
  private String key;
  @XmlElement(name = "description")
  private String description;

  public BlockedKeyJSON() {
  }

  @Nullable
  public String getKey() {
    return key;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @XmlTransient
  public void setKey(@Nullable final String key) {
    this.key = key;
  }

  @XmlTransient
  public void setDescription(@Nullable final String description) {
    this.description = description;
  }
}
