package jetbrains.jetpass.auth.module.openid.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.openid.rest.client.api.OpenIDAuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.ExternalauthmoduleJSON;

/**
 * DTO for the OpenID auth module.
 */
@XmlRootElement(name = "openidauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("openidauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = OpenidauthmoduleJSON.class)
public class OpenidauthmoduleJSON extends ExternalauthmoduleJSON implements OpenIDAuthModule {
}
