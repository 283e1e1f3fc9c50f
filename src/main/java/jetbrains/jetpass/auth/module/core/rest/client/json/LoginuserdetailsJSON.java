/*
 * Extends the built-in user details with a login name, so the payload carries the login alongside
 * the inherited password and password-change fields.
 */
package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.core.rest.client.api.LoginUserDetails;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for built-in user details that sign in by login.
 */
@XmlRootElement(name = "loginuserdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("loginuserdetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = LoginuserdetailsJSON.class)
public class LoginuserdetailsJSON extends CoreuserdetailsJSON implements LoginUserDetails {
  /**
   * JAXB fills this from the "login" element; it is null when none was sent.
   */
  @XmlElement(name = "login")
  private String login;

  /**
   * Returns the field without trimming it or checking it.
   */
  @Nullable
  @Override
  public String getLogin() {
    return login;
  }

  /**
   * Hidden from JAXB so that only the field is mapped; null is accepted.
   */
  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }
}
