/*
 * Holds the five fields of a token answer under the snake_case names the OAuth 2.0 token response
 * uses. JAXB maps the fields directly. The setters are marked @XmlTransient so they are not read
 * as extra properties. Any field may be null.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * The OAuth 2.0 token endpoint's answer. Accessors carry the wire names, so a mapper without the
 * JAXB annotations binds the same properties.
 */
@XmlRootElement(name = "accessToken")
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessTokenJSON {

  /**
   * The token string sent with later requests; token_type says how it is presented.
   */
  @XmlElement(name = "access_token")
  private String access_token;
  @XmlElement(name = "token_type")
  private String token_type;
  /**
   * Lifetime of the access token in seconds.
   */
  @XmlElement(name = "expires_in")
  private Long expires_in;
  /**
   * Present only when the server issues one. Under OAuth 2.0 it obtains a new access token after
   * expires_in has run out.
   */
  @XmlElement(name = "refresh_token")
  private String refresh_token;
  /**
   * Granted scope, space separated.
   */
  @XmlElement(name = "scope")
  private String scope;

  public AccessTokenJSON() {
  }

  @Nullable
  public String getAccess_token() {
    return access_token;
  }

  @Nullable
  public String getToken_type() {
    return token_type;
  }

  /**
   * A null here means the answer gave no lifetime, not a lifetime of zero.
   */
  @Nullable
  public Long getExpires_in() {
    return expires_in;
  }

  @Nullable
  public String getRefresh_token() {
    return refresh_token;
  }

  @Nullable
  public String getScope() {
    return scope;
  }

  @XmlTransient
  public void setAccess_token(@Nullable final String access_token) {
    this.access_token = access_token;
  }

  @XmlTransient
  public void setToken_type(@Nullable final String token_type) {
    this.token_type = token_type;
  }

  @XmlTransient
  public void setExpires_in(@Nullable final Long expires_in) {
    this.expires_in = expires_in;
  }

  @XmlTransient
  public void setRefresh_token(@Nullable final String refresh_token) {
    this.refresh_token = refresh_token;
  }

  @XmlTransient
  public void setScope(@Nullable final String scope) {
    this.scope = scope;
  }
}
