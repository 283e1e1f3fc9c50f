package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.Contact;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the contact DTOs (email, jabber); the "type" property selects the subclass.
 */
@XmlRootElement(name = "contact")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ContactJSON.class)
@JsonTypeName("contact")
public class ContactJSON implements Contact {

  @XmlElement(name = "verified")
  private Boolean verified;

  public ContactJSON() {
  }

  @Override
  @Nullable
  public Boolean isVerified() {
    return verified;
  }

  @XmlTransient
  public void setVerified(@Nullable final Boolean verified) {
    this.verified = verified;
  }
}
