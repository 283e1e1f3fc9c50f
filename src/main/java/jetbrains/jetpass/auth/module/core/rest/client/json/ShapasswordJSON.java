/*
 * Holds a password as a single hashed string with no salt, and is chosen among the password forms
 * by the "type" value "shapassword".
 */
package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A password given as its SHA hash.
 */
@XmlRootElement(name = "shapassword")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("shapassword")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ShapasswordJSON.class)
public class ShapasswordJSON extends PasswordJSON {
  /**
   * Bound from the "hashedValue" element, the same element name the MD5 form uses; the "type" tag
   * is what keeps the two apart.
   */
  @XmlElement(name = "hashedValue")
  private String hashedValue;

  /**
   * Returns the stored hash without checking its length or format.
   */
  @Nullable
  public String getHashedValue() {
    return hashedValue;
  }

  /**
   * Transient to JAXB; null is accepted.
   */
  @XmlTransient
  public void setHashedValue(@Nullable String hashedValue) {
    this.hashedValue = hashedValue;
  }
}
