package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.core.rest.client.api.CoreUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details of the built-in auth module. The password is write-only on the server
 * side: it is sent when details are created or changed and is not read back.
 */
@XmlRootElement(name = "coreuserdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("coreuserdetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = CoreuserdetailsJSON.class)
public class CoreuserdetailsJSON extends DetailsJSON implements CoreUserDetails {
  /**
   * Null means unset, not false.
   */
  @XmlElement(name = "passwordChangeRequired")
  private Boolean passwordChangeRequired;

  /**
   * Declared as the base type. The nested object carries its own "type" property, and without one
   * it is read as a bare PasswordJSON.
   */
  @XmlElement(name = "password")
  private PasswordJSON password;

  @Nullable
  @Override
  public Boolean isPasswordChangeRequired() {
    return passwordChangeRequired;
  }

  /**
   * Not part of CoreUserDetails, so it is reachable only through this DTO type.
   */
  @Nullable
  public PasswordJSON getPassword() {
    return password;
  }

  @XmlTransient
  public void setPasswordChangeRequired(@Nullable Boolean passwordChangeRequired) {
    this.passwordChangeRequired = passwordChangeRequired;
  }

  @XmlTransient
  public void setPassword(@Nullable PasswordJSON password) {
    this.password = password;
  }
}
