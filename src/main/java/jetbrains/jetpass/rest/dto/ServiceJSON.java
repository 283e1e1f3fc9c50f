/*
 * Carries a service's data between the Service interface and its XML and JSON forms. The copy
 * constructor reads a Service through its getters and stores each value through this class's
 * setters. Nested aliases, project roles, untrusted redirect URIs, resources, permissions and
 * default roles become their own DTOs. Header-visible groups, viewers and the license are kept
 * only as id-only references. Getters hand back the stored fields, equals and hashCode rest on the
 * id alone, and wrap reuses an existing ServiceJSON or copies any other Service.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.UntrustedRedirectURI;
import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * With field access, JAXB maps the annotated fields below, and the setters are marked XmlTransient
 * so they stay out of the XML mapping. For JSON, Jackson writes the name "service" into a "type"
 * property and falls back to this class when that property is absent from input.
 */
@XmlRootElement(name = "service")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ServiceJSON.class)
@JsonTypeName("service")
public class ServiceJSON extends AuthorityHolderJSON implements Service {

    @XmlElement(name = "key")
    private String key;
    @XmlElement(name = "homeUrl")
    private String homeUrl;
    /**
     * Stored as a List, though the setter accepts any Iterable and the getter exposes it as an
     * Iterable; the binders read the List field directly.
     */
    @XmlElement(name = "baseUrls")
    private List<String> baseUrls;
    @XmlElement(name = "userUriPattern")
    private String userUriPattern;
    @XmlElement(name = "groupUriPattern")
    private String groupUriPattern;
    @XmlElement(name = "redirectUris")
    private List<String> redirectUris;
    @XmlElement(name = "untrustedRedirectUris")
    private List<UntrustedRedirectURIJSON> untrustedRedirectUris;
    @XmlElement(name = "applicationName")
    private String applicationName;
    @XmlElement(name = "vendor")
    private String vendor;
    @XmlElement(name = "releaseDate")
    private Calendar releaseDate;
    @XmlElement(name = "version")
    private String version;
    @XmlElement(name = "iconUrl")
    private String iconUrl;
    @XmlElement(name = "resources")
    private List<ResourceJSON> resources;
    @XmlElement(name = "permissions")
    private List<PermissionJSON> permissions;
    @XmlElement(name = "defaultRoles")
    private List<RoleJSON> defaultRoles;
    /**
     * The copy constructor fills this with UserGroupJSON objects that carry only a group id, not
     * full copies of the groups.
     */
    @XmlElement(name = "headerVisibleGroups")
    private List<UserGroupJSON> headerVisibleGroups;
    /**
     * Holds base AuthorityHolderJSON references carrying only ids, whatever the concrete type of
     * each viewer on the source.
     */
    @XmlElement(name = "viewers")
    private List<AuthorityHolderJSON> viewers;
    @XmlElement(name = "licenseSettings")
    private LicenseJSON licenseSettings;
    /**
     * Deprecated, but the copy constructor still copies it and it is still bound under "verified".
     */
    @XmlElement(name = "verified")
    @Deprecated
    private Boolean verified;
    @XmlElement(name = "trusted")
    private Boolean trusted;
    /**
     * Copied from the source Service and bound as the XML element "secret" in the same way as
     * every other annotated field.
     */
    @XmlElement(name = "secret")
    private String secret;

    /**
     * Used by the binders, which create the object first and fill the fields afterwards; until
     * then every field here is null.
     */
    public ServiceJSON() {
    }

    /**
     * A null collection on the source is skipped, which leaves the matching field null rather than
     * empty. A non-null collection, even an empty one, is rebuilt element by element into a new
     * ArrayList before it reaches the setter.
     */
    public ServiceJSON(@NotNull final Service that) {
        // Id, alias ids, aliases, name and both project-role lists are stored through setters
        // inherited from AuthorityHolderJSON.
        this.setId(that.getId());
        this.setAliasIds(that.getAliasIds());
        if (that.getAliases() != null) {
            // Each alias is copied with the AliasJSON constructor rather than a wrap call, so an
            // element that is already an AliasJSON still becomes a new object.
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            this.setAliases(aggregated);
        }
        this.setName(that.getName());
        if (that.getProjectRoles() != null) {
            final List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
            for (final ProjectRole it : that.getProjectRoles()) {
                aggregated.add(new ProjectRoleJSON(it));
            }
            this.setProjectRoles(aggregated);
        }
        // Transitive roles are converted the same way as the direct roles, into a separate list of
        // their own.
        if (that.getTransitiveProjectRoles() != null) {
            final List<ProjectRoleJSON> aggregated = new ArrayList<ProjectRoleJSON>();
            for (final ProjectRole it : that.getTransitiveProjectRoles()) {
                aggregated.add(new ProjectRoleJSON(it));
            }
            this.setTransitiveProjectRoles(aggregated);
        }
        this.setKey(that.getKey());
        this.setHomeUrl(that.getHomeUrl());
        // Plain string lists need no per-element conversion, so they go straight to the setters,
        // which take any Iterable.
        this.setBaseUrls(that.getBaseUrls());
        this.setUserUriPattern(that.getUserUriPattern());
        this.setGroupUriPattern(that.getGroupUriPattern());
        this.setRedirectUris(that.getRedirectUris());
        if (that.getUntrustedRedirectUris() != null) {
            final List<UntrustedRedirectURIJSON> aggregated = new ArrayList<UntrustedRedirectURIJSON>();
            for (final UntrustedRedirectURI it : that.getUntrustedRedirectUris()) {
                aggregated.add(new UntrustedRedirectURIJSON(it));
            }
            this.setUntrustedRedirectUris(aggregated);
        }
        this.setApplicationName(that.getApplicationName());
        this.setVendor(that.getVendor());
        this.setReleaseDate(that.getReleaseDate());
        this.setVersion(that.getVersion());
        this.setIconUrl(that.getIconUrl());
        if (that.getResources() != null) {
            final List<ResourceJSON> aggregated = new ArrayList<ResourceJSON>();
            for (final Resource it : that.getResources()) {
                aggregated.add(new ResourceJSON(it));
            }
            this.setResources(aggregated);
        }
        if (that.getPermissions() != null) {
            final List<PermissionJSON> aggregated = new ArrayList<PermissionJSON>();
            for (final Permission it : that.getPermissions()) {
                aggregated.add(new PermissionJSON(it));
            }
            this.setPermissions(aggregated);
        }
        if (that.getDefaultRoles() != null) {
            final List<RoleJSON> aggregated = new ArrayList<RoleJSON>();
            for (final Role it : that.getDefaultRoles()) {
                aggregated.add(new RoleJSON(it));
            }
            this.setDefaultRoles(aggregated);
        }
        // Groups are not deep-copied: each one becomes an otherwise empty UserGroupJSON that holds
        // only the source group's id.
        if (that.getHeaderVisibleGroups() != null) {
            final List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
            for (final UserGroup it : that.getHeaderVisibleGroups()) {
                final UserGroupJSON ref = new UserGroupJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            this.setHeaderVisibleGroups(references);
        }
        // Viewers follow the same id-only rule, and every reference is a plain
        // AuthorityHolderJSON.
        if (that.getViewers() != null) {
            final List<AuthorityHolderJSON> references = new ArrayList<AuthorityHolderJSON>();
            for (final AuthorityHolder it : that.getViewers()) {
                final AuthorityHolderJSON ref = new AuthorityHolderJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            this.setViewers(references);
        }
        // The source's license is read twice, once for the null check and once for its id, and
        // only that id is kept in a fresh LicenseJSON.
        if (that.getLicenseSettings() != null) {
            final LicenseJSON ref = new LicenseJSON();
            ref.setId(that.getLicenseSettings().getId());
            this.setLicenseSettings(ref);
        }
        // isVerified and isTrusted return boxed Booleans, so a null on the source is stored as
        // null, not as false.
        this.setVerified(that.isVerified());
        this.setTrusted(that.isTrusted());
        this.setSecret(that.getSecret());
    }

    @Override
    @Nullable
    public String getKey() {
        return this.key;
    }

    @Override
    @Nullable
    public String getHomeUrl() {
        return this.homeUrl;
    }

    /**
     * Returns the stored list itself; no copy is made here.
     */
    @Override
    @Nullable
    public Iterable<String> getBaseUrls() {
        return this.baseUrls;
    }

    @Override
    @Nullable
    public String getUserUriPattern() {
        return this.userUriPattern;
    }

    @Override
    @Nullable
    public String getGroupUriPattern() {
        return this.groupUriPattern;
    }

    @Override
    @Nullable
    public Iterable<String> getRedirectUris() {
        return this.redirectUris;
    }

    @Override
    @Nullable
    public Iterable<UntrustedRedirectURIJSON> getUntrustedRedirectUris() {
        return this.untrustedRedirectUris;
    }

    @Override
    @Nullable
    public String getApplicationName() {
        return this.applicationName;
    }

    @Override
    @Nullable
    public String getVendor() {
        return this.vendor;
    }

    @Override
    @Nullable
    public Calendar getReleaseDate() {
        return this.releaseDate;
    }

    @Override
    @Nullable
    public String getVersion() {
        return this.version;
    }

    @Override
    @Nullable
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    @Nullable
    public Iterable<ResourceJSON> getResources() {
        return this.resources;
    }

    @Override
    @Nullable
    public Iterable<PermissionJSON> getPermissions() {
        return this.permissions;
    }

    @Override
    @Nullable
    public Iterable<RoleJSON> getDefaultRoles() {
        return this.defaultRoles;
    }

    @Override
    @Nullable
    public Iterable<UserGroupJSON> getHeaderVisibleGroups() {
        return this.headerVisibleGroups;
    }

    @Override
    @Nullable
    public Iterable<AuthorityHolderJSON> getViewers() {
        return this.viewers;
    }

    @Override
    @Nullable
    public LicenseJSON getLicenseSettings() {
        return this.licenseSettings;
    }

    @Override
    @Deprecated
    @Nullable
    public Boolean isVerified() {
        return this.verified;
    }

    @Override
    @Nullable
    public Boolean isTrusted() {
        return this.trusted;
    }

    @Override
    @Nullable
    public String getSecret() {
        return secret;
    }

    @XmlTransient
    public void setKey(@Nullable String key) {
        this.key = key;
    }

    @XmlTransient
    public void setHomeUrl(@Nullable String homeUrl) {
        this.homeUrl = homeUrl;
    }

    /**
     * Every collection setter goes through JsonUtils.iterableToList, so callers may pass any
     * Iterable while the field keeps its List type.
     */
    @XmlTransient
    public void setBaseUrls(@Nullable Iterable<String> baseUrls) {
        this.baseUrls = JsonUtils.iterableToList(baseUrls);
    }

    @XmlTransient
    public void setUserUriPattern(@Nullable String userUriPattern) {
        this.userUriPattern = userUriPattern;
    }

    @XmlTransient
    public void setGroupUriPattern(@Nullable String groupUriPattern) {
        this.groupUriPattern = groupUriPattern;
    }

    @XmlTransient
    public void setRedirectUris(@Nullable Iterable<String> redirectUris) {
        this.redirectUris = JsonUtils.iterableToList(redirectUris);
    }

    @XmlTransient
    public void setUntrustedRedirectUris(@Nullable Iterable<UntrustedRedirectURIJSON> untrustedRedirectUris) {
        this.untrustedRedirectUris = JsonUtils.iterableToList(untrustedRedirectUris);
    }

    @XmlTransient
    public void setApplicationName(@Nullable String applicationName) {
        this.applicationName = applicationName;
    }

    @XmlTransient
    public void setVendor(@Nullable String vendor) {
        this.vendor = vendor;
    }

    @XmlTransient
    public void setReleaseDate(@Nullable Calendar releaseDate) {
        this.releaseDate = releaseDate;
    }

    @XmlTransient
    public void setVersion(@Nullable String version) {
        this.version = version;
    }

    @XmlTransient
    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @XmlTransient
    public void setResources(@Nullable Iterable<ResourceJSON> resources) {
        this.resources = JsonUtils.iterableToList(resources);
    }

    @XmlTransient
    public void setPermissions(@Nullable Iterable<PermissionJSON> permissions) {
        this.permissions = JsonUtils.iterableToList(permissions);
    }

    @XmlTransient
    public void setDefaultRoles(@Nullable Iterable<RoleJSON> defaultRoles) {
        this.defaultRoles = JsonUtils.iterableToList(defaultRoles);
    }

    /**
     * Takes full UserGroupJSON objects, although the copy constructor passes ones that carry only
     * ids.
     */
    @XmlTransient
    public void setHeaderVisibleGroups(@Nullable Iterable<UserGroupJSON> headerVisibleGroups) {
        this.headerVisibleGroups = JsonUtils.iterableToList(headerVisibleGroups);
    }

    @XmlTransient
    public void setViewers(@Nullable Iterable<AuthorityHolderJSON> viewers) {
        this.viewers = JsonUtils.iterableToList(viewers);
    }

    @XmlTransient
    public void setLicenseSettings(@Nullable LicenseJSON licenseSettings) {
        this.licenseSettings = licenseSettings;
    }

    @Deprecated
    @XmlTransient
    public void setVerified(@Nullable Boolean verified) {
        this.verified = verified;
    }

    @XmlTransient
    public void setTrusted(@Nullable Boolean trusted) {
        this.trusted = trusted;
    }

    @XmlTransient
    public void setSecret(@Nullable String secret) {
        this.secret = secret;
    }

    /**
     * Equal when the argument is the same instance, or when it is any Service, not only a
     * ServiceJSON, and this object's non-null id equals that object's id. If this object's id is
     * null, only the same instance matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Service)) return false;
        final Service that = (Service) o;
        // For example, an id of "s1" against another Service reporting "s1" returns true, while
        // against one reporting null it returns false, because "s1".equals(null) is false.
        if (this.getId() != null && this.getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Without an id, the identity hash is used, which fits equals: with a null id, equals
        // accepts only the same instance.
        if (this.getId() == null) return System.identityHashCode(this);
        int result = 0;
        // Starting from 0, this reduces to the id's own hash: 31 * 0 + h = h.
        result = 31 * result + this.getId().hashCode();
        return result;
    }

    @NotNull
    public static ServiceJSON wrap(@NotNull final Service that) {
        // An existing ServiceJSON is returned as is, so the caller shares that object; any other
        // Service is copied through the constructor.
        if (that instanceof ServiceJSON) return (ServiceJSON) that;
        return new ServiceJSON(that);
    }
}
