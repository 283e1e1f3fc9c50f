/*
 * Adds one identifier string to the common user details for accounts from a generic OAuth 2.0
 * module and is tagged "oauth2details". JSON input without a "type" property is also read as this
 * class.
 */
package jetbrains.jetpass.auth.module.oauth2.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.oauth2.rest.client.api.OAuth2UserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details from a generic OAuth 2.0 auth module.
 */
@XmlRootElement(name = "oauth2details")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("oauth2details")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Oauth2detailsJSON.class)
public class Oauth2detailsJSON extends DetailsJSON implements OAuth2UserDetails {
  /**
   * Filled from the "identifier" element by field access; it is null when the element is absent.
   */
  @XmlElement(name = "identifier")
  private String identifier;

  /**
   * Returns the identifier without any processing.
   */
  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  /**
   * Transient for JAXB; null is accepted and clears the value.
   */
  @XmlTransient
  public void setIdentifier(@Nullable String identifier) {
    this.identifier = identifier;
  }
}
