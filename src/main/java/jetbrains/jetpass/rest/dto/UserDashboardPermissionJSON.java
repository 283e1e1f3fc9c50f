/*
 * Pairs a dashboard permission with the one user it is granted to, tagged
 * "userDashboardPermission" in JSON. The copy constructor sets id, alias ids, aliases and the
 * permission through the DashboardPermissionJSON setters, then reduces the user to an id. wrap
 * reuses an existing instance instead of copying it. Equality and hashing depend only on the id.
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
import jetbrains.jetpass.api.dashboard.UserDashboardPermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of a dashboard permission granted to one user.
 */
@XmlRootElement(name = "userDashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserDashboardPermissionJSON.class)
@JsonTypeName("userDashboardPermission")
public class UserDashboardPermissionJSON extends DashboardPermissionJSON implements UserDashboardPermission {

    @XmlElement(name = "user")
    private UserJSON user;

    public UserDashboardPermissionJSON() {
    }

    /**
     * The user is kept as an id-only reference.
     */
    public UserDashboardPermissionJSON(@NotNull final UserDashboardPermission that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Each alias becomes a new AliasJSON. A null alias collection skips setAliases entirely.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // The permission is passed on as the source returns it, with no conversion.
        setPermission(that.getPermission());
        // A null user skips the setter and leaves the field null.
        if (that.getUser() != null) {
            final UserJSON ref = new UserJSON();
            ref.setId(that.getUser().getId());
            setUser(ref);
        }
    }

    @Override
    @Nullable
    public UserJSON getUser() {
        return user;
    }

    @XmlTransient
    public void setUser(@Nullable UserJSON user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any UserDashboardPermission implementation with the same id counts as equal, not only
        // this class.
        if (!(o instanceof UserDashboardPermission)) return false;
        final UserDashboardPermission that = (UserDashboardPermission) o;
        // Two objects without ids are equal only when they are the same object, which matches the
        // identity hash used below.
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // The hash changes once an id is assigned, so assign the id before putting the object in a
        // hash-based collection.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    @NotNull
    public static UserDashboardPermissionJSON wrap(@NotNull final UserDashboardPermission that) {
        // An existing instance is returned itself, so changes to the result reach the caller's
        // object. Other implementations are copied.
        if (that instanceof UserDashboardPermissionJSON) return (UserDashboardPermissionJSON) that;
        return new UserDashboardPermissionJSON(that);
    }
}
