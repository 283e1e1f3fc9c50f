/*
 * Adds a login string to the common user details for the vendor account module and is tagged
 * "jbadetails". JSON that lacks a "type" property is read into this class.
 */
package jetbrains.jetpass.auth.module.jba.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.jba.rest.client.api.JBAUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details from the vendor account auth module.
 */
@XmlRootElement(name = "jbadetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("jbadetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = JbadetailsJSON.class)
public class JbadetailsJSON extends DetailsJSON implements JBAUserDetails {
  /**
   * Filled from the "login" element by field binding; it is null when the element is omitted.
   */
  @XmlElement(name = "login")
  private String login;

  /**
   * Returns the login as stored, with no processing.
   */
  @Nullable
  @Override
  public String getLogin() {
    return login;
  }

  /**
   * Hidden from JAXB property binding; null is allowed.
   */
  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }
}
