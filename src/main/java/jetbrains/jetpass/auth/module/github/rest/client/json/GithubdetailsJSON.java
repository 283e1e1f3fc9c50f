/*
 * Adds a login string to the common user details for accounts signed in through the GitHub module.
 * It is tagged "githubdetails" in XML and JSON, and an untagged JSON payload is also read into
 * this class.
 */
package jetbrains.jetpass.auth.module.github.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.github.rest.client.api.GithubUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details from the GitHub auth module.
 */
@XmlRootElement(name = "githubdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("githubdetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GithubdetailsJSON.class)
public class GithubdetailsJSON extends DetailsJSON implements GithubUserDetails {
  /**
   * Mapped to "login" by field access; it is null until it is set or read from a payload.
   */
  @XmlElement(name = "login")
  private String login;

  /**
   * Returns the stored login without changing its case or trimming it.
   */
  @Nullable
  @Override
  public String getLogin() {
    return login;
  }

  /**
   * Kept out of JAXB's property mapping, so only the field is serialized.
   */
  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }
}
