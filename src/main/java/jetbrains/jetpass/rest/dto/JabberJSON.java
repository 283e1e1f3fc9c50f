/*
 * Carries a jabber contact between server and client. ContactJSON holds the verified flag and this
 * subclass adds the address. The "type" value "jabber" lets Jackson pick this class when contacts
 * are read polymorphically.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.profile.JabberContact;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A jabber address and whether its owner has verified it.
 */
@XmlRootElement(name = "jabber")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = JabberJSON.class)
@JsonTypeName("jabber")
public class JabberJSON extends ContactJSON implements JabberContact {

  @XmlElement(name = "jabber")
  private String jabber;

  public JabberJSON() {
  }

  /**
   * Copies only the verified flag and the address from any JabberContact, through the setters. The
   * superclass starts from its no-argument constructor.
   */
  public JabberJSON(@NotNull final JabberContact that) {
    setVerified(that.isVerified());
    setJabber(that.getJabber());
  }

  @Override
  @Nullable
  public String getJabber() {
    return jabber;
  }

  @XmlTransient
  public void setJabber(@Nullable final String jabber) {
    this.jabber = jabber;
  }
}
