/*
 * Carries an untrusted redirect URI together with the triedFrom string and the triedAt time as
 * plain binding fields. The copy constructor takes all three from any UntrustedRedirectURI through
 * the setters. Each value is nullable, and none is validated or normalised.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.UntrustedRedirectURI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Untrusted redirect URI payload. The URI itself is the key of the entry.
 */
@XmlRootElement(name = "untrustedRedirectURI")
@XmlAccessorType(XmlAccessType.FIELD)
public class UntrustedRedirectURIJSON implements UntrustedRedirectURI {

  @XmlElement(name = "redirectURI")
  private String redirectURI;

  @XmlElement(name = "triedFrom")
  private String triedFrom;

  @XmlElement(name = "triedAt")
  private Calendar triedAt;

  public UntrustedRedirectURIJSON() {
  }

  /**
   * setTriedAt stores the Calendar it is given without cloning it. The URI and triedFrom strings
   * are passed on as returned.
   */
  public UntrustedRedirectURIJSON(@NotNull final UntrustedRedirectURI that) {
    this.setRedirectURI(that.getRedirectURI());
    this.setTriedFrom(that.getTriedFrom());
    this.setTriedAt(that.getTriedAt());
  }

  @Nullable
  public String getRedirectURI() {
    return this.redirectURI;
  }

  @Nullable
  public String getTriedFrom() {
    return this.triedFrom;
  }

  @Nullable
  public Calendar getTriedAt() {
    return this.triedAt;
  }

  @XmlTransient
  public void setRedirectURI(@Nullable final String _redirectURI) {
    this.redirectURI = _redirectURI;
  }

  @XmlTransient
  public void setTriedFrom(@Nullable final String _triedFrom) {
    this.triedFrom = _triedFrom;
  }

  @XmlTransient
  public void setTriedAt(@Nullable final Calendar _triedAt) {
    this.triedAt = _triedAt;
  }
}
