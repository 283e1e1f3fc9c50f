package jetbrains.jetpass.auth.module.jba.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.jba.rest.client.api.JBAAuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.ExternalpasswordauthmoduleJSON;

/**
 * DTO for the vendor account auth module.
 */
@XmlRootElement(name = "jbaauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("jbaauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = JbaauthmoduleJSON.class)
public class JbaauthmoduleJSON extends ExternalpasswordauthmoduleJSON implements JBAAuthModule {
}
