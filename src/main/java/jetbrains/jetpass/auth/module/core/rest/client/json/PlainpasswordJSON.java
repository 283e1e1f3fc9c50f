/*
 * Wraps a single clear-text password string and is chosen among the password forms by the "type"
 * value "plainpassword". No hashing or validation happens in this class.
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
 * A password in clear text, as sent to set a password or to estimate its strength.
 */
@XmlRootElement(name = "plainpassword")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("plainpassword")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PlainpasswordJSON.class)
public class PlainpasswordJSON extends PasswordJSON {
  /**
   * Holds the clear text as received; it is null when the element is missing.
   */
  @XmlElement(name = "value")
  private String value;

  /**
   * Returns the raw string; an empty string passes through unchanged.
   */
  @Nullable
  public String getValue() {
    return value;
  }

  /**
   * Not a JAXB property, so the value is bound only through the field.
   */
  @XmlTransient
  public void setValue(@Nullable String value) {
    this.value = value;
  }
}
