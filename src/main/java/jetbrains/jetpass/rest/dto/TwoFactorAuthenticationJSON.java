package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.totp.TwoFactorAuthentication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The two-factor setup of a user: the secret fields plus whether it is turned on.
 */
@XmlRootElement(name = "twoFactorAuthentication")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TwoFactorAuthenticationJSON.class)
@JsonTypeName("twoFactorAuthentication")
public class TwoFactorAuthenticationJSON extends TwoFactorAuthenticationSecretJSON {

  @XmlElement(name = "enabled")
  private Boolean enabled;

  public TwoFactorAuthenticationJSON() {
  }

  /**
   * Copies the secret fields; the enabled flag is copied only from another
   * TwoFactorAuthenticationJSON.
   */
  public TwoFactorAuthenticationJSON(@NotNull final TwoFactorAuthentication that) {
    // super(that) copies the secret key, QR code URI, scratch codes and failed attempts counter
    // before the flag is looked at.
    super(that);
    // For any other source, enabled stays null, which is not the same as false.
    if (that instanceof TwoFactorAuthenticationJSON) {
      setEnabled(((TwoFactorAuthenticationJSON) that).isEnabled());
    }
  }

  @Nullable
  public Boolean isEnabled() {
    return enabled;
  }

  @XmlTransient
  public void setEnabled(@Nullable final Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Returns the argument itself when it is already a TwoFactorAuthenticationJSON, otherwise a
   * copy.
   */
  @NotNull
  public static TwoFactorAuthenticationJSON wrap(@NotNull final TwoFactorAuthentication that) {
    // Because the same object is returned, a caller that changes the result also changes the
    // argument.
    if (that instanceof TwoFactorAuthenticationJSON) return (TwoFactorAuthenticationJSON) that;
    return new TwoFactorAuthenticationJSON(that);
  }
}
