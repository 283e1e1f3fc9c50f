/*
 * Pairs a dashboard permission with the user group it is granted to, tagged
 * "userGroupDashboardPermission" in JSON. The copy constructor sets id, alias ids, aliases and the
 * permission through the DashboardPermissionJSON setters, then reduces the group to an id. wrap
 * returns an existing instance unchanged and copies any other implementation. equals and hashCode
 * depend only on the id, so the group and permission take no part in equality.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.dashboard.UserGroupDashboardPermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of a dashboard permission granted to the members of a user group.
 */
@XmlRootElement(name = "userGroupDashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserGroupDashboardPermissionJSON.class)
@JsonTypeName("userGroupDashboardPermission")
public class UserGroupDashboardPermissionJSON extends DashboardPermissionJSON implements UserGroupDashboardPermission {

    @XmlElement(name = "userGroup")
    private UserGroupJSON userGroup;

    public UserGroupDashboardPermissionJSON() {
    }

    /**
     * The user group is kept as an id-only reference.
     */
    public UserGroupDashboardPermissionJSON(@NotNull final UserGroupDashboardPermission that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Aliases are copied deeply into new AliasJSON objects. If the source has none, setAliases
        // is not called at all.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // The permission value is copied unchanged from the source.
        setPermission(that.getPermission());
        // Without a group the field stays null. With one, the new reference holds nothing but the
        // id.
        if (that.getUserGroup() != null) {
            final UserGroupJSON ref = new UserGroupJSON();
            ref.setId(that.getUserGroup().getId());
            setUserGroup(ref);
        }
    }

    @Override
    @Nullable
    public UserGroupJSON getUserGroup() {
        return userGroup;
    }

    @XmlTransient
    public void setUserGroup(@Nullable UserGroupJSON userGroup) {
        this.userGroup = userGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check is against the interface, so another implementation with the same id also
        // counts as equal.
        if (!(o instanceof UserGroupDashboardPermission)) return false;
        final UserGroupDashboardPermission that = (UserGroupDashboardPermission) o;
        // A missing id never matches, so id-less objects are equal only to themselves, in line
        // with the identity hash.
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Without an id the identity hash is used. Because the hash changes once an id is set, set
        // the id before putting the object into a hash-based set or map.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    @NotNull
    public static UserGroupDashboardPermissionJSON wrap(@NotNull final UserGroupDashboardPermission that) {
        // Returning the same instance means the result and the argument are one object, so a
        // change to one shows in both.
        if (that instanceof UserGroupDashboardPermissionJSON) return (UserGroupDashboardPermissionJSON) that;
        return new UserGroupDashboardPermissionJSON(that);
    }
}
