/*
 * Holds the list of enabled feature keys for a JSON/XML body.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The keys of the features enabled for the caller.
 */
@XmlRootElement(name = "enabledFeatures")
@XmlAccessorType(XmlAccessType.FIELD)
public class EnabledFeaturesJSON {

    @XmlElement(name = "features")
    private List<String> features;

    public EnabledFeaturesJSON() {
    }

    @Nullable
    public List<String> getFeatures() {
        return features;
    }

    @XmlTransient
    public void setFeatures(@Nullable Iterable<String> features) {
        // Turns any Iterable into a List, so the bound field always holds a List type.
        this.features = JsonUtils.iterableToList(features);
    }
}
