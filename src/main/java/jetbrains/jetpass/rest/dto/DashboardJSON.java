/*
 * Carries a dashboard across the REST layer, with its id inherited from UuidJSON. The copy
 * constructor turns any Dashboard into this form, reducing the owner to an id-only UserJSON and
 * converting each permission through DashboardPermissionJSON.wrap. The static wrap skips that copy
 * when its argument is already a DashboardJSON. Equality and hashing use only the id, so two
 * copies of one dashboard count as the same.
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

import jetbrains.jetpass.api.dashboard.Dashboard;
import jetbrains.jetpass.api.dashboard.DashboardPermission;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of a Dashboard. The permissions are its own sub-items and keep their subtype in the
 * "type" property.
 */
@XmlRootElement(name = "dashboard")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = DashboardJSON.class)
@JsonTypeName("dashboard")
public class DashboardJSON extends UuidJSON implements Dashboard {

    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "data")
    private String data;
    /**
     * A single permission string for the dashboard, kept apart from the permissions list below;
     * the copy constructor sets both.
     */
    @XmlElement(name = "permission")
    private String permission;
    @XmlElement(name = "access")
    private String access;
    @XmlElement(name = "favorite")
    private Boolean favorite;
    /**
     * Boxed Integer, so an unset ordinal stays null instead of zero.
     */
    @XmlElement(name = "ordinal")
    private Integer ordinal;
    /**
     * Holds whatever UserJSON the setter was given; when the copy constructor fills it, it carries
     * only an id.
     */
    @XmlElement(name = "owner")
    private UserJSON owner;
    @XmlElement(name = "permissions")
    private List<DashboardPermissionJSON> permissions;

    public DashboardJSON() {
    }

    /**
     * Copies any Dashboard. The owner becomes an id-only reference; the permissions are copied
     * each into the JSON class of its kind.
     */
    public DashboardJSON(@NotNull final Dashboard that) {
        super(that);
        setName(that.getName());
        setData(that.getData());
        setPermission(that.getPermission());
        setAccess(that.getAccess());
        setFavorite(that.isFavorite());
        setOrdinal(that.getOrdinal());
        // Only the owner's id is carried over, in a new UserJSON whose other fields stay null. A
        // source with no owner leaves this field null.
        if (that.getOwner() != null) {
            final UserJSON ref = new UserJSON();
            ref.setId(that.getOwner().getId());
            setOwner(ref);
        }
        // Null permissions leave the field null. An empty source still reaches setPermissions,
        // with an empty list.
        if (that.getPermissions() != null) {
            final List<DashboardPermissionJSON> aggregated = new ArrayList<DashboardPermissionJSON>();
            for (final DashboardPermission it : that.getPermissions()) {
                aggregated.add(DashboardPermissionJSON.wrap(it));
            }
            setPermissions(aggregated);
        }
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getData() {
        return data;
    }

    @Override
    @Nullable
    public String getPermission() {
        return permission;
    }

    @Override
    @Nullable
    public String getAccess() {
        return access;
    }

    @Override
    @Nullable
    public Boolean isFavorite() {
        return favorite;
    }

    @Override
    @Nullable
    public Integer getOrdinal() {
        return ordinal;
    }

    @Override
    @Nullable
    public UserJSON getOwner() {
        return owner;
    }

    @Override
    @Nullable
    public Iterable<DashboardPermissionJSON> getPermissions() {
        return permissions;
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setData(@Nullable String data) {
        this.data = data;
    }

    @XmlTransient
    public void setPermission(@Nullable String permission) {
        this.permission = permission;
    }

    @XmlTransient
    public void setAccess(@Nullable String access) {
        this.access = access;
    }

    @XmlTransient
    public void setFavorite(@Nullable Boolean favorite) {
        this.favorite = favorite;
    }

    @XmlTransient
    public void setOrdinal(@Nullable Integer ordinal) {
        this.ordinal = ordinal;
    }

    @XmlTransient
    public void setOwner(@Nullable UserJSON owner) {
        this.owner = owner;
    }

    @XmlTransient
    public void setPermissions(@Nullable Iterable<DashboardPermissionJSON> permissions) {
        // Stores the List that JsonUtils.iterableToList returns, so the Iterable from
        // getPermissions is backed by a List field.
        this.permissions = JsonUtils.iterableToList(permissions);
    }

    /**
     * Equal to any Dashboard with the same non-null id.
     */
    @Override
    public boolean equals(Object o) {
        // For example, this object and another Dashboard implementation that both have the id "d1"
        // are equal. When the id here is null, only the same instance matches.
        if (this == o) return true;
        if (!(o instanceof Dashboard)) return false;
        final Dashboard that = (Dashboard) o;
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when the id is null, which matches equals, since equals
        // then accepts only the same instance.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    /**
     * Returns the argument itself when it is already a DashboardJSON.
     */
    @NotNull
    public static DashboardJSON wrap(@NotNull final Dashboard that) {
        if (that instanceof DashboardJSON) return (DashboardJSON) that;
        // Any other Dashboard goes through the copy constructor, which yields a new object on each
        // call.
        return new DashboardJSON(that);
    }
}
