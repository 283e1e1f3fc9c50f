package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.Contact;
import jetbrains.jetpass.api.authority.profile.EmailContact;
import jetbrains.jetpass.api.authority.profile.JabberContact;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the contact DTOs (email, jabber); the "type" property selects the subclass.
 */
@XmlRootElement(name = "contact")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ContactJSON.class)
@JsonTypeName("contact")
public class ContactJSON implements Contact {

  /**
   * Null when unset, which is not the same as false.
   */
  @XmlElement(name = "verified")
  private Boolean verified;

  public ContactJSON() {
  }

  /**
   * Copies a contact into the DTO of its kind; a contact of no known kind keeps only its verified
   * flag.
   */
  public static ContactJSON wrap(@NotNull final Contact that) {
    // Email is checked before jabber, so a contact of both kinds becomes an EmailJSON. This wrap
    // always builds a new object, even for a ContactJSON argument.
    if (that instanceof EmailContact) return new EmailJSON((EmailContact) that);
    if (that instanceof JabberContact) return new JabberJSON((JabberContact) that);
    final ContactJSON contact = new ContactJSON();
    contact.setVerified(that.isVerified());
    return contact;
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
