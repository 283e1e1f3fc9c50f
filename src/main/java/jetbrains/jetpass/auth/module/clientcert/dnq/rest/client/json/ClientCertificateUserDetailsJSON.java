/*
 * Carries the thumbprint of a client certificate as part of a user's details, adding one nullable
 * string to the inherited details for XML and JSON exchange. JSON input whose "type" property is
 * missing is read into this class, because it is named as the defaultImpl.
 */
package jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api.ClientCertificateUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for user details bound to a client certificate.
 */
@XmlRootElement(name = "clientCertificateUserDetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("clientCertificateUserDetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ClientCertificateUserDetailsJSON.class)
public class ClientCertificateUserDetailsJSON extends DetailsJSON implements ClientCertificateUserDetails {
  /**
   * JAXB binds this field directly as the "thumbprint" element because access is by field; it
   * stays null when the payload omits it.
   */
  @XmlElement(name = "thumbprint")
  private String thumbprint;

  /**
   * Returns the stored value as is, with no normalization; null means no thumbprint was given.
   */
  @Nullable
  @Override
  public String getThumbprint() {
    return thumbprint;
  }

  /**
   * Marked transient so JAXB does not map the setter as a second property beside the field;
   * passing null clears the value.
   */
  @XmlTransient
  public void setThumbprint(@Nullable String thumbprint) {
    this.thumbprint = thumbprint;
  }
}
