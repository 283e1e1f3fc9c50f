package jetbrains.jetpass.auth.module.google.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.google.rest.client.api.GoogleAuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.Externaloauth2moduleJSON;

/**
 * DTO for the Google auth module.
 */
@XmlRootElement(name = "googleauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("googleauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GoogleauthmoduleJSON.class)
public class GoogleauthmoduleJSON extends Externaloauth2moduleJSON implements GoogleAuthModule {
}
