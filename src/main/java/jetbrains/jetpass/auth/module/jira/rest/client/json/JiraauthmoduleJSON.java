package jetbrains.jetpass.auth.module.jira.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.jira.rest.client.api.JiraAuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.ExternalpasswordauthmoduleJSON;

/**
 * DTO for the issue tracker auth module.
 */
@XmlRootElement(name = "jiraauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("jiraauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = JiraauthmoduleJSON.class)
public class JiraauthmoduleJSON extends ExternalpasswordauthmoduleJSON implements JiraAuthModule {
}
