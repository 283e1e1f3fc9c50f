/*
 * Extends the feature payload with a list of scopes, each an AuthorityHolderJSON, which JAXB binds
 * from the private field. Jackson writes a type property of "scopedFeature", and a payload lacking
 * that property is read as this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * A feature switched on for some users, groups or services only: its scopes.
 */
@XmlRootElement(name = "scopedFeature")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ScopedFeatureJSON.class)
@JsonTypeName("scopedFeature")
public class ScopedFeatureJSON extends HubFeatureJSON {

    @XmlElement(name = "scopes")
    private List<AuthorityHolderJSON> scopes;

    public ScopedFeatureJSON() {
    }

    @Nullable
    public Iterable<AuthorityHolderJSON> getScopes() {
        return scopes;
    }

    /**
     * Any Iterable is turned into a list by JsonUtils and replaces the earlier scopes.
     */
    @XmlTransient
    public void setScopes(@Nullable Iterable<AuthorityHolderJSON> scopes) {
        this.scopes = JsonUtils.iterableToList(scopes);
    }
}
