package jetbrains.jetpass.auth.module.core.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.auth.module.core.rest.client.api.EmailUserDetails;

/**
 * DTO for built-in user details that sign in by email; the email is the inherited one.
 */
@XmlRootElement(name = "emailuserdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("emailuserdetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = EmailuserdetailsJSON.class)
public class EmailuserdetailsJSON extends CoreuserdetailsJSON implements EmailUserDetails {
}
