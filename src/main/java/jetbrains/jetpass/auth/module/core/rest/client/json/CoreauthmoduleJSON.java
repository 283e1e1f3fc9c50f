/*
 * Serializes the built-in module's settings, adding only the registration switch to the inherited
 * module fields. Payloads tagged "coreauthmodule", or JSON carrying no "type" property, are read
 * into this class.
 */
package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.core.rest.client.api.CoreAuthModule;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for the built-in auth module.
 */
@XmlRootElement(name = "coreauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("coreauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = CoreauthmoduleJSON.class)
public class CoreauthmoduleJSON extends AuthmoduleJSON implements CoreAuthModule {
  /**
   * A Boolean wrapper rather than a primitive, so three states survive a round trip: true, false,
   * and null when the element was absent.
   */
  @XmlElement(name = "registrationEnabled")
  private Boolean registrationEnabled;

  /**
   * Passes null straight through; a caller that unboxes the result without a check gets a
   * NullPointerException.
   */
  @Nullable
  @Override
  public Boolean isRegistrationEnabled() {
    return registrationEnabled;
  }

  /**
   * Transient for JAXB, which reads the field itself; the setter serves code that builds the DTO
   * by hand.
   */
  @XmlTransient
  public void setRegistrationEnabled(@Nullable Boolean registrationEnabled) {
    this.registrationEnabled = registrationEnabled;
  }
}
