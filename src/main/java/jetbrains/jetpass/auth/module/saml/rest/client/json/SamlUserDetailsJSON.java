package jetbrains.jetpass.auth.module.saml.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.saml.rest.client.api.SamlUserDetails;
import jetbrains.jetpass.rest.dto.DetailsJSON;

/**
 * DTO for user details from the SAML auth module.
 */
@XmlRootElement(name = "samlUserDetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("samlUserDetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SamlUserDetailsJSON.class)
public class SamlUserDetailsJSON extends DetailsJSON implements SamlUserDetails {
}
