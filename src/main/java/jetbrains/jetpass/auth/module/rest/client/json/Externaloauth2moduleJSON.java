/*
 * Adds an OAuth 2.0 client id and client secret to the fields of ExternalauthmoduleJSON, so the
 * module can be read and written as JSON or XML. Jackson writes a "type" property named
 * externaloauth2module, and uses this class when a payload has no "type" at all. JAXB binds the
 * two private fields directly, because access is set to FIELD.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalOAuth2Module;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for an external auth module that signs users in through an OAuth 2.0 provider.
 */
@XmlRootElement(name = "externaloauth2module")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("externaloauth2module")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Externaloauth2moduleJSON.class)
public class Externaloauth2moduleJSON extends ExternalauthmoduleJSON implements ExternalOAuth2Module {
    @XmlElement(name = "clientId")
    private String clientId;

    @XmlElement(name = "clientSecret")
    private String clientSecret;

    @Nullable
    @Override
    public String getClientId() {
        return clientId;
    }

    @Nullable
    @Override
    public String getClientSecret() {
        return clientSecret;
    }

    @XmlTransient
    public void setClientId(@Nullable String clientId) {
        this.clientId = clientId;
    }

    @XmlTransient
    public void setClientSecret(@Nullable String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
