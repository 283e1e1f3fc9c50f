package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base DTO of the password forms; the "type" property selects plain, SHA or MD5.
 */
@XmlRootElement(name = "password")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("password")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PasswordJSON.class)
public class PasswordJSON {
}
