/*
 * Holds an external auth module's settings as an object that JAXB and Jackson can serialize, and
 * that also implements ExternalAuthModule. The static wrap method turns any other implementation
 * into this form. It returns an existing instance unchanged and otherwise copies it field by
 * field, wrapping each group mapping as well. Equality and hashing depend only on the id.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.AuthModuleGroupMapping;
import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule;
import jetbrains.jetpass.rest.dto.UserCreationAuthModuleJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson writes the subtype name externalauthmodule under a "type" property. A payload that lacks
 * that property still deserializes as this class, because it is the default implementation.
 */
@XmlRootElement(name = "externalauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("externalauthmodule")
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = ExternalauthmoduleJSON.class
)
public class ExternalauthmoduleJSON extends UserCreationAuthModuleJSON implements ExternalAuthModule {

    @XmlElement(name = "serverUrl")
    private String serverUrl;

    @XmlElement(name = "connectionTimeout")
    private Integer connectionTimeout;

    @XmlElement(name = "readTimeout")
    private Integer readTimeout;

    @XmlElement(name = "groupMappings")
    private List<AuthModuleGroupMappingJSON> groupMappings;

    @SuppressWarnings("UnusedDeclaration")
    public ExternalauthmoduleJSON() {
    }

    /**
     * The base constructor receives the module first, and then the fields declared here and the
     * allowed-create-users flag are set from it.
     */
    public ExternalauthmoduleJSON(@NotNull final ExternalAuthModule that) {
        super(that);
        setServerUrl(that.getServerUrl());
        setConnectionTimeout(that.getConnectionTimeout());
        setReadTimeout(that.getReadTimeout());
        setAllowedCreateNewUsers(that.isAllowedCreateNewUsers());
        // A null mapping list is skipped and the field stays null. A non-null list is wrapped
        // element by element and stored, even when it is empty.
        if (that.getGroupMappings() != null) {
            final List<AuthModuleGroupMappingJSON> jsons = new ArrayList<AuthModuleGroupMappingJSON>();
            for (AuthModuleGroupMapping groupMapping : that.getGroupMappings()) {
                jsons.add(AuthModuleGroupMappingJSON.wrap(groupMapping));
            }
            setGroupMappings(jsons);
        }
    }

    @Nullable
    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Nullable
    @Override
    public Integer getConnectionTimeout() {
        return connectionTimeout;
    }

    @Nullable
    @Override
    public Integer getReadTimeout() {
        return readTimeout;
    }

    @Override
    public List<AuthModuleGroupMappingJSON> getGroupMappings() {
        return groupMappings;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setServerUrl(@Nullable String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setConnectionTimeout(@Nullable Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setReadTimeout(@Nullable Integer readTimeout) {
        this.readTimeout = readTimeout;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setGroupMappings(@Nullable final Iterable<AuthModuleGroupMappingJSON> groupMappings) {
        // Any Iterable is accepted but converted to a list, so the getter returns a List.
        this.groupMappings = JsonUtils.iterableToList(groupMappings);
    }

    @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass", "AccessingNonPublicFieldOfAnotherObject"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ExternalAuthModule)) return false;

        ExternalAuthModule that = (ExternalAuthModule) o;

        // This is true only when this id is non-null and equal to the other's id, so two distinct
        // objects with null ids are never equal. Any ExternalAuthModule, not just this class, can
        // match.
        if (!(getId() == null || !getId().equals(that.getId()))) return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Without an id, the identity hash is used, which matches equals. With an id h, 31 * 0 + h
        // leaves exactly h.
        if (getId() == null) return System.identityHashCode(this);

        int result = 0;
        result = 31 * result + getId().hashCode();
        return result;
    }

    @NotNull
    public static ExternalauthmoduleJSON wrap(@NotNull final ExternalAuthModule that) {
        // When the argument is already this type it is returned as is, so no copy is made and
        // later setter calls change the caller's object.
        if (that instanceof ExternalauthmoduleJSON) return (ExternalauthmoduleJSON) that;

        return new ExternalauthmoduleJSON(that);
    }

}
