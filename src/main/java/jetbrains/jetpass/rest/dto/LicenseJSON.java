/*
 * Carries license settings as a data object: key, name, the service it applies to, licensed users,
 * groups joined automatically, license details and a count of available licenses, with id and
 * aliases from SettingsJSON. It binds to XML by field and to JSON under the type name "license".
 * The copy constructor keeps the service, users and groups only as id-only references, while
 * license details become a full LicenseInfoJSON. wrap reuses or copies, and equality and hashing
 * use only the id.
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
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.settings.LicenseSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "license")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("license")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = LicenseJSON.class)
public class LicenseJSON extends SettingsJSON implements LicenseSettings {

    @XmlElement(name = "licenseKey")
    private String licenseKey;

    @XmlElement(name = "licenseName")
    private String licenseName;

    /**
     * After copying from a domain object this holds a fresh ServiceJSON on which only the id has
     * been set; no other property of the source service is carried over.
     */
    @XmlElement(name = "service")
    private ServiceJSON service;

    /**
     * The copy constructor fills each entry of these lists with only an id; setters convert
     * incoming Iterables through JsonUtils.iterableToList.
     */
    @XmlElement(name = "users")
    private List<UserJSON> users;

    @XmlElement(name = "autoJoinGroups")
    private List<UserGroupJSON> autoJoinGroups;

    @XmlElement(name = "licenseInfo")
    private LicenseInfoJSON licenseInfo;

    /**
     * A boxed count, so null from the source passes through unchanged.
     */
    @XmlElement(name = "availableLicenses")
    private Integer availableLicenses;

    public LicenseJSON() {
    }

    /**
     * Populates JSON from domain object. Convenience method.
     *
     * @param that domain object.
     *
     */
    public LicenseJSON(@NotNull final LicenseSettings that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Null aliases leave the inherited aliases untouched; otherwise each is rewrapped as a new
        // AliasJSON.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // Key and name are copied as plain strings with no validation.
        setLicenseKey(that.getLicenseKey());
        setLicenseName(that.getLicenseName());
        // The reference is a newly built ServiceJSON, so the source service object itself is never
        // stored in this DTO.
        if (that.getService() != null) {
            // only the service id is kept, as a reference.
            ServiceJSON ref = new ServiceJSON();
            ref.setId(that.getService().getId());
            setService(ref);
        }
        if (that.getUsers() != null) {
            // only the user ids are kept, as references.
            List<UserJSON> references = new ArrayList<UserJSON>();
            // Source order is kept, and a user listed twice yields two references with the same
            // id, since no duplicate check is made.
            for (final User it : that.getUsers()) {
                UserJSON ref = new UserJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setUsers(references);
        }
        if (that.getAutoJoinGroups() != null) {
            // only the group ids are kept, as references.
            List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
            // Groups follow the same rule as users: order kept, duplicates kept, a new object per
            // entry.
            for (final UserGroup it : that.getAutoJoinGroups()) {
                UserGroupJSON ref = new UserGroupJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setAutoJoinGroups(references);
        }
        // License details are converted in full rather than reduced to an id.
        if (that.getLicenseInfo() != null) {
            setLicenseInfo(new LicenseInfoJSON(that.getLicenseInfo()));
        }
        // The available count is copied as is, null included.
        setAvailableLicenses(that.getAvailableLicenses());
    }

    @Override
    @Nullable
    public String getLicenseKey() {
        return licenseKey;
    }

    @Override
    @Nullable
    public String getLicenseName() {
        return licenseName;
    }

    @Override
    @Nullable
    public ServiceJSON getService() {
        return service;
    }

    @Override
    @Nullable
    public Iterable<UserJSON> getUsers() {
        // Returns the stored list directly, so its entries are the id-only references built by the
        // constructor when it came from a domain object.
        return users;
    }

    @Override
    @Nullable
    public Iterable<UserGroupJSON> getAutoJoinGroups() {
        return autoJoinGroups;
    }

    @Override
    @Nullable
    public LicenseInfoJSON getLicenseInfo() {
        return licenseInfo;
    }

    @Override
    @Nullable
    public Integer getAvailableLicenses() {
        return availableLicenses;
    }

    @XmlTransient
    public void setLicenseKey(@Nullable String licenseKey) {
        this.licenseKey = licenseKey;
    }

    @XmlTransient
    public void setLicenseName(@Nullable String licenseName) {
        this.licenseName = licenseName;
    }

    @XmlTransient
    public void setService(@Nullable ServiceJSON service) {
        this.service = service;
    }

    @XmlTransient
    public void setUsers(@Nullable Iterable<UserJSON> users) {
        this.users = JsonUtils.iterableToList(users);
    }

    @XmlTransient
    public void setAutoJoinGroups(@Nullable Iterable<UserGroupJSON> autoJoinGroups) {
        this.autoJoinGroups = JsonUtils.iterableToList(autoJoinGroups);
    }

    @XmlTransient
    public void setLicenseInfo(@Nullable LicenseInfoJSON licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    @XmlTransient
    public void setAvailableLicenses(@Nullable Integer availableLicenses) {
        this.availableLicenses = availableLicenses;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LicenseSettings)) {
            return false;
        }
        LicenseSettings that = (LicenseSettings) o;
        // Any LicenseSettings with the same non-null id is equal, even if its users or key differ;
        // a null id matches only the same instance.
        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id uses the identity hash, consistent with identity-only equality.
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        // Reduces to the id's own hash, e.g. id "a" gives 97.
        result = result * 31 + getId().hashCode();
        return result;
    }

    /**
     * Convenience method for wrapping domain instance.
     * Always returns non-null object.
     *
     * @param that domain object
     * @return converted DTO object.
     */
    @NotNull
    public static LicenseJSON wrap(@NotNull final LicenseSettings that) {
        // An existing LicenseJSON is returned itself with no copy; other implementations go
        // through the constructor, which reduces service, users and groups to references.
        if (that instanceof LicenseJSON) {
            return (LicenseJSON) that;
        }
        else {
            return new LicenseJSON(that);
        }
    }
}
