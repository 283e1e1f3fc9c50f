/*
 * Carries a user name and a password as two nullable strings. JAXB binds them to the "username"
 * and "password" elements, and plain setters fill them.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A user name and password for an auth module to check.
 */
@XmlRootElement(name = "credentials")
@XmlAccessorType(XmlAccessType.FIELD)
public class CredentialsJSON {

  @XmlElement(name = "username")
  private String username;
  /**
   * Stored and returned as the String that was given, with no check on its length or content in
   * this class.
   */
  @XmlElement(name = "password")
  private String password;

  public CredentialsJSON() {
  }

  @Nullable
  public String getUsername() {
    return username;
  }

  @Nullable
  public String getPassword() {
    return password;
  }

  @XmlTransient
  public void setUsername(@Nullable final String username) {
    this.username = username;
  }

  @XmlTransient
  public void setPassword(@Nullable final String password) {
    this.password = password;
  }
}
