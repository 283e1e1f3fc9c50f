/*
 * Carries an email address and its verified flag as a contact body, tagged "email" on output.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.EmailContact;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An email address and whether its owner has verified it.
 */
@XmlRootElement(name = "email")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = EmailJSON.class)
@JsonTypeName("email")
public class EmailJSON extends ContactJSON implements EmailContact {

  /**
   * Shares the element name "email" with the root element, so an XML body nests one email element
   * inside another.
   */
  @XmlElement(name = "email")
  private String email;

  public EmailJSON() {
  }

  /**
   * Copies only the verified flag and the address; the inherited setter holds the flag, and no
   * superclass copy constructor is called.
   */
  public EmailJSON(@NotNull final EmailContact that) {
    setVerified(that.isVerified());
    setEmail(that.getEmail());
  }

  @Override
  @Nullable
  public String getEmail() {
    return email;
  }

  @XmlTransient
  public void setEmail(@Nullable final String email) {
    this.email = email;
  }
}
