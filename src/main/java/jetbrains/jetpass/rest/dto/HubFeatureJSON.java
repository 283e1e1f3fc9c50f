/*
 * Describes one switchable server feature as a bean that JAXB binds by field and Jackson reads
 * polymorphically. On input the "type" property picks the subclass, and when it is absent Jackson
 * falls back to this class. On output this class writes its own name "hubFeature". Identity fields
 * come from UuidJSON. This class adds the key, the display text and the two flags, each of which
 * may be null.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A server feature that can be switched on or off. The system-wide and scoped kinds subclass it
 * and are told apart by the "type" property.
 */
@XmlRootElement(name = "hubFeature")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = HubFeatureJSON.class)
@JsonTypeName("hubFeature")
public class HubFeatureJSON extends UuidJSON {

    @XmlElement(name = "key")
    private String key;
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "description")
    private String description;
    /**
     * Wrapper types: a missing element leaves these null rather than false, so callers must handle
     * three states, not two.
     */
    @XmlElement(name = "restartRequired")
    private Boolean restartRequired;
    @XmlElement(name = "enabled")
    private Boolean enabled;

    /**
     * Needed by both binders; every field starts null.
     */
    public HubFeatureJSON() {
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * Whether switching the feature takes effect only after a server restart.
     */
    @Nullable
    public Boolean isRestartRequired() {
        return restartRequired;
    }

    @Nullable
    public Boolean isEnabled() {
        return enabled;
    }

    @XmlTransient
    public void setKey(@Nullable String key) {
        this.key = key;
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @XmlTransient
    public void setRestartRequired(@Nullable Boolean restartRequired) {
        this.restartRequired = restartRequired;
    }

    @XmlTransient
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }
}
