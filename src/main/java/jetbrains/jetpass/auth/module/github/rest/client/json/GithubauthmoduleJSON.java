package jetbrains.jetpass.auth.module.github.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.github.rest.client.api.GithubAuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.Externaloauth2moduleJSON;

/**
 * DTO for the GitHub auth module.
 */
@XmlRootElement(name = "githubauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("githubauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GithubauthmoduleJSON.class)
public class GithubauthmoduleJSON extends Externaloauth2moduleJSON implements GithubAuthModule {
}
