/*
 * Holds a password as a hash value and a salt, and is chosen in place of the base password form
 * when the "type" property reads "md5password". Both strings are stored as given, and this class
 * never checks one against the other.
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
 * A password given as its salted MD5 hash.
 */
@XmlRootElement(name = "md5password")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("md5password")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Md5passwordJSON.class)
public class Md5passwordJSON extends PasswordJSON {
  /**
   * Mapped to the "hashedValue" element; nothing ties its presence to the presence of the salt.
   */
  @XmlElement(name = "hashedValue")
  private String hashedValue;

  /**
   * Kept separate from the hash, so either field may be null on its own.
   */
  @XmlElement(name = "salt")
  private String salt;

  /**
   * Returns the hash string exactly as received.
   */
  @Nullable
  public String getHashedValue() {
    return hashedValue;
  }

  @Nullable
  public String getSalt() {
    return salt;
  }

  /**
   * Setters are transient to JAXB, which leaves field binding as the only mapping.
   */
  @XmlTransient
  public void setHashedValue(@Nullable String hashedValue) {
    this.hashedValue = hashedValue;
  }

  @XmlTransient
  public void setSalt(@Nullable String salt) {
    this.salt = salt;
  }
}
