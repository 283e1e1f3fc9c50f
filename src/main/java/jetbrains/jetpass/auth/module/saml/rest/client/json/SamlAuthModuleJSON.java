package jetbrains.jetpass.auth.module.saml.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.rest.client.json.ExternalauthmoduleJSON;
import jetbrains.jetpass.auth.module.saml.rest.client.api.SamlAuthModule;

/**
 * DTO for the SAML auth module.
 */
@XmlRootElement(name = "samlAuthModule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("samlAuthModule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SamlAuthModuleJSON.class)
public class SamlAuthModuleJSON extends ExternalauthmoduleJSON implements SamlAuthModule {
}
