/*
 * Turns any group mapping into a serializable pair of an external group name and a reference to a
 * local group. The copy constructor rebuilds the group as a new UserGroupJSON that carries only
 * the id, so the group's other fields are dropped. wrap reuses an object that is already of this
 * class and copies anything else.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.AuthModuleGroupMapping;
import jetbrains.jetpass.rest.dto.UserGroupJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DTO for a group mapping of an external auth module; the group is kept as an id-only reference.
 */
@XmlRootElement(name = "authModuleGroupMapping")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthModuleGroupMappingJSON implements AuthModuleGroupMapping {
    @XmlElement(name = "externalGroupName")
    private String externalGroupName;

    /**
     * Holds only an id once the copy constructor has run; no other group data is carried.
     */
    @XmlElement(name = "group")
    private UserGroupJSON group;

    /**
     * Required by JAXB, which creates instances through a no-argument constructor before it fills
     * the fields.
     */
    @SuppressWarnings("UnusedDeclaration")
    public AuthModuleGroupMappingJSON() {
    }

    public AuthModuleGroupMappingJSON(@NotNull final AuthModuleGroupMapping that) {
        setExternalGroupName(that.getExternalGroupName());
        // A mapping without a group leaves this field null rather than getting an empty reference.
        if (that.getGroup() != null) {
            // Builds a new id-only reference instead of keeping the source group object.
            final UserGroupJSON ref = new UserGroupJSON();
            ref.setId(that.getGroup().getId());
            setGroup(ref);
        }
    }

    @Nullable
    @Override
    public String getExternalGroupName() {
        return externalGroupName;
    }

    @Nullable
    @Override
    public UserGroupJSON getGroup() {
        return group;
    }

    @XmlTransient
    public void setExternalGroupName(@Nullable String externalGroupName) {
        this.externalGroupName = externalGroupName;
    }

    @XmlTransient
    public void setGroup(@Nullable UserGroupJSON group) {
        this.group = group;
    }

    /**
     * Returns the argument itself when it is already this type, so changes to the result also
     * change the caller's object. Any other implementation is copied through the constructor,
     * which creates a new object on each call.
     */
    @NotNull
    public static AuthModuleGroupMappingJSON wrap(@NotNull final AuthModuleGroupMapping that) {
        if (that instanceof AuthModuleGroupMappingJSON) return (AuthModuleGroupMappingJSON) that;

        return new AuthModuleGroupMappingJSON(that);
    }
}
