package jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api.ClientCertificateAuthModule;
import jetbrains.jetpass.rest.dto.UserCreationAuthModuleJSON;

/**
 * DTO for the client certificate auth module.
 */
@XmlRootElement(name = "clientCertificateAuthModule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("clientCertificateAuthModule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ClientCertificateAuthModuleJSON.class)
public class ClientCertificateAuthModuleJSON extends UserCreationAuthModuleJSON implements ClientCertificateAuthModule {
}
