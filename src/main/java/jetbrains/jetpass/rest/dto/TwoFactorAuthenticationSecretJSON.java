/*
 * Carries the secret part of a two-factor setup: secret key, QR code URI, scratch codes and a
 * failed-attempts counter. In JSON it is tagged "twoFactorAuthenticationSecret", and a payload
 * without a type property reads as this class. The copy constructor and wrap turn any
 * TwoFactorAuthentication into this form. TwoFactorAuthenticationJSON extends this class, calls
 * this constructor through super, and then adds its enabled flag.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.totp.TwoFactorAuthentication;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The secret of a two-factor setup, as the server hands it out when the setup starts.
 */
@XmlRootElement(name = "twoFactorAuthenticationSecret")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TwoFactorAuthenticationSecretJSON.class)
@JsonTypeName("twoFactorAuthenticationSecret")
public class TwoFactorAuthenticationSecretJSON implements TwoFactorAuthentication {

  @XmlElement(name = "secretKey")
  private String secretKey;
  @XmlElement(name = "qrCodeUri")
  private String qrCodeUri;
  @XmlElement(name = "scratchCodes")
  private List<String> scratchCodes;
  @XmlElement(name = "failedAttemptsCounter")
  private Integer failedAttemptsCounter;

  public TwoFactorAuthenticationSecretJSON() {
  }

  /**
   * Copies only the four values the interface exposes, each as returned and nulls included.
   * Subclasses add their own fields after this constructor runs.
   */
  public TwoFactorAuthenticationSecretJSON(@NotNull final TwoFactorAuthentication that) {
    setSecretKey(that.getSecretKey());
    setQrCodeUri(that.getQrCodeUri());
    setScratchCodes(that.getScratchCodes());
    setFailedAttemptsCounter(that.getFailedAttemptsCounter());
  }

  @Override
  @Nullable
  public String getSecretKey() {
    return secretKey;
  }

  @Override
  @Nullable
  public String getQrCodeUri() {
    return qrCodeUri;
  }

  @Override
  @Nullable
  public List<String> getScratchCodes() {
    return scratchCodes;
  }

  @Override
  @Nullable
  public Integer getFailedAttemptsCounter() {
    return failedAttemptsCounter;
  }

  @XmlTransient
  public void setSecretKey(@Nullable final String secretKey) {
    this.secretKey = secretKey;
  }

  @XmlTransient
  public void setQrCodeUri(@Nullable final String qrCodeUri) {
    this.qrCodeUri = qrCodeUri;
  }

  @XmlTransient
  public void setScratchCodes(@Nullable final Iterable<String> scratchCodes) {
    // Scratch codes are stored as the List built by JsonUtils.iterableToList, which matches the
    // List return type of getScratchCodes.
    this.scratchCodes = JsonUtils.iterableToList(scratchCodes);
  }

  @XmlTransient
  public void setFailedAttemptsCounter(@Nullable final Integer failedAttemptsCounter) {
    this.failedAttemptsCounter = failedAttemptsCounter;
  }

  /**
   * Returns the argument itself when it is already a TwoFactorAuthenticationSecretJSON (or a
   * subclass), otherwise a copy.
   */
  @NotNull
  public static TwoFactorAuthenticationSecretJSON wrap(@NotNull final TwoFactorAuthentication that) {
    // The test is instanceof, so a TwoFactorAuthenticationJSON passed in comes back as itself and
    // keeps its enabled flag. It is not cut down to a secret-only copy.
    if (that instanceof TwoFactorAuthenticationSecretJSON) return (TwoFactorAuthenticationSecretJSON) that;
    return new TwoFactorAuthenticationSecretJSON(that);
  }
}
