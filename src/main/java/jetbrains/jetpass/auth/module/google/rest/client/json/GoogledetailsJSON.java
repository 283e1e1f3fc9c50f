/*
 * Adds an identifier string to the common user details for accounts signed in through the Google
 * module. The name "googledetails" tags it in both formats, and JSON without a "type" property
 * falls back to this class.
 */
package jetbrains.jetpass.auth.module.google.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.google.rest.client.api.GoogleUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details from the Google auth module.
 */
@XmlRootElement(name = "googledetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("googledetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GoogledetailsJSON.class)
public class GoogledetailsJSON extends DetailsJSON implements GoogleUserDetails {
  /**
   * Bound to the "identifier" element; when the input lacks that element, the field stays null.
   */
  @XmlElement(name = "identifier")
  private String identifier;

  /**
   * Returns the identifier unchanged, or null when none was set.
   */
  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  /**
   * Transient so JAXB does not bind this setter beside the field; passing null clears the
   * identifier.
   */
  @XmlTransient
  public void setIdentifier(@Nullable String identifier) {
    this.identifier = identifier;
  }
}
