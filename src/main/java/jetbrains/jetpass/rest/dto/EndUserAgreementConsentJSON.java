/*
 * Carries a user's answer to one version of the end user agreement as a JSON/XML body. The copy
 * constructor and wrap make it from any EndUserAgreementConsent. It defines no equals, so two
 * instances are equal only when they are the same object.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.EndUserAgreementConsent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A user's consent to a version of the end user agreement.
 */
@XmlRootElement(name = "endUserAgreementConsent")
@XmlAccessorType(XmlAccessType.FIELD)
public class EndUserAgreementConsentJSON implements EndUserAgreementConsent {

  /**
   * Boxed so that null can stand for "no answer recorded", separate from false.
   */
  @XmlElement(name = "accepted")
  private Boolean accepted;
  /**
   * The major and minor parts together name the agreement version that was answered.
   */
  @XmlElement(name = "majorVersion")
  private Integer majorVersion;
  @XmlElement(name = "minorVersion")
  private Integer minorVersion;
  /**
   * Moment of the answer; the Calendar is shared with the source, not cloned.
   */
  @XmlElement(name = "time")
  private Calendar time;

  public EndUserAgreementConsentJSON() {
  }

  /**
   * Copies the four values field by field, nulls included.
   */
  public EndUserAgreementConsentJSON(@NotNull final EndUserAgreementConsent that) {
    setAccepted(that.isAccepted());
    setMajorVersion(that.getMajorVersion());
    setMinorVersion(that.getMinorVersion());
    setTime(that.getTime());
  }

  @Override
  @Nullable
  public Boolean isAccepted() {
    // Callers that unbox this into a boolean must check for null first.
    return accepted;
  }

  @Override
  @Nullable
  public Integer getMajorVersion() {
    return majorVersion;
  }

  @Override
  @Nullable
  public Integer getMinorVersion() {
    return minorVersion;
  }

  @Override
  @Nullable
  public Calendar getTime() {
    return time;
  }

  @XmlTransient
  public void setAccepted(@Nullable final Boolean accepted) {
    this.accepted = accepted;
  }

  @XmlTransient
  public void setMajorVersion(@Nullable final Integer majorVersion) {
    this.majorVersion = majorVersion;
  }

  @XmlTransient
  public void setMinorVersion(@Nullable final Integer minorVersion) {
    this.minorVersion = minorVersion;
  }

  @XmlTransient
  public void setTime(@Nullable final Calendar time) {
    this.time = time;
  }

  /**
   * Returns the argument itself when it is already an EndUserAgreementConsentJSON, otherwise a
   * copy.
   */
  @NotNull
  public static EndUserAgreementConsentJSON wrap(@NotNull final EndUserAgreementConsent that) {
    // Returns the same instance for a JSON object, so changes made to the result also reach the
    // argument.
    if (that instanceof EndUserAgreementConsentJSON) return (EndUserAgreementConsentJSON) that;
    return new EndUserAgreementConsentJSON(that);
  }
}
