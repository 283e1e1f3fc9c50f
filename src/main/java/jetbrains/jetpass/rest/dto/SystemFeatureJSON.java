/*
 * Adds nothing to HubFeatureJSON but its JSON type name. It is recognised by a "type" property of
 * "systemFeature", and a payload with no type property also reads as this class because of
 * defaultImpl.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A feature switched on or off for the whole server.
 */
@XmlRootElement(name = "systemFeature")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SystemFeatureJSON.class)
@JsonTypeName("systemFeature")
public class SystemFeatureJSON extends HubFeatureJSON {

    public SystemFeatureJSON() {
    }
}
