/*
 * Carries a dashboard permission as a JSON/XML body. It copies any DashboardPermission into the
 * JSON class that matches its kind, so the "type" property written on output names that kind.
 * Identity rests on the id alone. An instance without an id equals only itself.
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

import jetbrains.jetpass.api.dashboard.DashboardPermission;
import jetbrains.jetpass.api.dashboard.ProjectTeamDashboardPermission;
import jetbrains.jetpass.api.dashboard.UserDashboardPermission;
import jetbrains.jetpass.api.dashboard.UserGroupDashboardPermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base REST form of a dashboard permission; the user, user group and project team kinds subclass
 * it and are told apart by the "type" property.
 */
@XmlRootElement(name = "dashboardPermission")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = DashboardPermissionJSON.class)
@JsonTypeName("dashboardPermission")
public class DashboardPermissionJSON extends UuidJSON implements DashboardPermission {

    /**
     * Permission value as a plain string; null when the source had none.
     */
    @XmlElement(name = "permission")
    private String permission;

    public DashboardPermissionJSON() {
    }

    /**
     * Passes the source to UuidJSON first, then copies the permission; kind-specific fields are
     * left to the subclass constructors.
     */
    public DashboardPermissionJSON(@NotNull final DashboardPermission that) {
        super(that);
        setPermission(that.getPermission());
    }

    @Override
    @Nullable
    public String getPermission() {
        return permission;
    }

    /**
     * Marked XmlTransient so the XML binding works through the annotated field and not through
     * this setter.
     */
    @XmlTransient
    public void setPermission(@Nullable String permission) {
        this.permission = permission;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any DashboardPermission, so a JSON copy equals the domain object it was copied
        // from when the ids match.
        if (!(o instanceof DashboardPermission)) return false;
        final DashboardPermission that = (DashboardPermission) o;
        // Two objects that both lack an id never compare equal here, even if all their other
        // fields match.
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // The identity hash for a missing id keeps hashCode consistent with equals, which then
        // falls back to sameness.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    /**
     * Returns the argument itself when it is already a DashboardPermissionJSON; otherwise copies
     * it into the JSON class of its kind.
     */
    @NotNull
    public static DashboardPermissionJSON wrap(@NotNull final DashboardPermission that) {
        // Checked first, so an instance of any JSON subclass comes back unchanged instead of being
        // copied again.
        if (that instanceof DashboardPermissionJSON) return (DashboardPermissionJSON) that;
        if (that instanceof UserDashboardPermission) return new UserDashboardPermissionJSON((UserDashboardPermission) that);
        if (that instanceof UserGroupDashboardPermission) return new UserGroupDashboardPermissionJSON((UserGroupDashboardPermission) that);
        if (that instanceof ProjectTeamDashboardPermission) return new ProjectTeamDashboardPermissionJSON((ProjectTeamDashboardPermission) that);
        // A permission of none of the three kinds becomes a base copy that carries only the id
        // fields and the permission.
        return new DashboardPermissionJSON(that);
    }
}
