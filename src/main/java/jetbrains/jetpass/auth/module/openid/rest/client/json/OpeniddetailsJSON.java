/*
 * Adds one identifier string to the common user details for accounts signed in through the OpenID
 * module, under the tag "openiddetails". Untagged JSON input is read into this class as well.
 */
package jetbrains.jetpass.auth.module.openid.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.openid.rest.client.api.OpenIDUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details from the OpenID auth module.
 */
@XmlRootElement(name = "openiddetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("openiddetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = OpeniddetailsJSON.class)
public class OpeniddetailsJSON extends DetailsJSON implements OpenIDUserDetails {
  /**
   * Bound from the "identifier" element through field access; it stays null when that element is
   * missing.
   */
  @XmlElement(name = "identifier")
  private String identifier;

  /**
   * Returns the stored identifier unchanged.
   */
  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  /**
   * Excluded from JAXB property mapping; passing null clears the identifier.
   */
  @XmlTransient
  public void setIdentifier(@Nullable String identifier) {
    this.identifier = identifier;
  }
}
