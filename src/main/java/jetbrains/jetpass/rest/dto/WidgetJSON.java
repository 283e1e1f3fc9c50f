/*
 * Data transfer object for a widget, written to XML through JAXB field access and to JSON through
 * Jackson. The copy constructor builds one from any Widget, wrapping aliases and turning the owner
 * and accessible services into references that carry only an id. wrap skips that copy when the
 * object already is a WidgetJSON. The manifest is kept as JSON text and emitted verbatim, while
 * equality and hashing go by the inherited id alone.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.widget.Widget;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson writes the subtype name into a "type" property and reads it back to pick the class;
 * input with no "type" property falls back to WidgetJSON itself.
 */
@XmlRootElement(name = "widget")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = WidgetJSON.class)
public class WidgetJSON extends UuidJSON implements Widget {

    @XmlElement(name = "key")
    private String key;

    @XmlElement(name = "version")
    private String version;

    @XmlElement(name = "installedVersion")
    private String installedVersion;

    @XmlElement(name = "latestVersion")
    private String latestVersion;

    @XmlElement(name = "installedFromRepository")
    private Boolean installedFromRepository;

    @XmlElement(name = "archiveId")
    private String archiveId;

    /**
     * Holds JSON text rather than a plain string; JsonRawValue makes Jackson write it unquoted, so
     * "{\"a\":1}" comes out as a nested object and the text must be valid JSON for the output to
     * parse.
     */
    @XmlElement(name = "manifest")
    @JsonRawValue
    private String manifest;

    /**
     * When set by the copy constructor this is a reference holding only the owner's id.
     */
    @XmlElement(name = "owner")
    private UserJSON owner;

    @XmlElement(name = "disabled")
    private Boolean disabled;

    @XmlElement(name = "applicationNames")
    private List<String> applicationNames;

    @XmlElement(name = "accessibleServices")
    private List<ServiceJSON> accessibleServices;

    @XmlElement(name = "capabilities")
    private List<String> capabilities;

    @XmlElement(name = "repositoryUrl")
    private String repositoryUrl;

    @XmlElement(name = "repositoryIconUrl")
    private String repositoryIconUrl;

    public WidgetJSON() {
    }

    /**
     * Copies every field of the source widget, but nested objects are not deep-copied: owner and
     * services shrink to id-only references and aliases are wrapped one by one.
     */
    public WidgetJSON(@NotNull final Widget that) {
        super();
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Aliases are set only when the source has some, so a null source list leaves whatever
        // UuidJSON holds by default.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setKey(that.getKey());
        setVersion(that.getVersion());
        setInstalledVersion(that.getInstalledVersion());
        setLatestVersion(that.getLatestVersion());
        setInstalledFromRepository(that.isInstalledFromRepository());
        setArchiveId(that.getArchiveId());
        setManifest(that.getManifest());
        // Only the owner's id is carried over, so a serialized widget names its owner without
        // repeating the user's other fields.
        if (that.getOwner() != null) {
            final UserJSON ref = new UserJSON();
            ref.setId(that.getOwner().getId());
            setOwner(ref);
        }
        setDisabled(that.isDisabled());
        // Application names go straight to the setter, which converts them through
        // JsonUtils.iterableToList.
        setApplicationNames(that.getApplicationNames());
        // Each service becomes a fresh ServiceJSON with just its id, giving the same
        // reference-only form as the owner.
        if (that.getAccessibleServices() != null) {
            final List<ServiceJSON> references = new ArrayList<>();
            for (final Service it : that.getAccessibleServices()) {
                final ServiceJSON ref = new ServiceJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setAccessibleServices(references);
        }
        // Capabilities are first gathered into a new ArrayList, so this object does not share the
        // source's collection.
        if (that.getCapabilities() != null) {
            List<String> capabilities = new ArrayList<>();
            for (String item : that.getCapabilities()) {
                capabilities.add(item);
            }
            setCapabilities(capabilities);
        }
        setRepositoryUrl(that.getRepositoryUrl());
        setRepositoryIconUrl(that.getRepositoryIconUrl());
    }

    @Override
    @Nullable
    public String getKey() {
        return key;
    }

    @Override
    @Nullable
    public String getVersion() {
        return version;
    }

    @Override
    @Nullable
    public String getInstalledVersion() {
        return installedVersion;
    }

    @Override
    @Nullable
    public String getLatestVersion() {
        return latestVersion;
    }

    @Override
    @Nullable
    public Boolean isInstalledFromRepository() {
        return installedFromRepository;
    }

    @Override
    @Nullable
    public String getArchiveId() {
        return archiveId;
    }

    @Override
    @Nullable
    public String getManifest() {
        return manifest;
    }

    @Override
    @Nullable
    public UserJSON getOwner() {
        return owner;
    }

    @Override
    @Nullable
    public Boolean isDisabled() {
        return disabled;
    }

    @Override
    @Nullable
    public Iterable<String> getApplicationNames() {
        return applicationNames;
    }

    @Override
    @Nullable
    public Iterable<ServiceJSON> getAccessibleServices() {
        return accessibleServices;
    }

    @Override
    @Nullable
    public List<String> getCapabilities() {
        return capabilities;
    }

    @Override
    @Nullable
    public String getRepositoryIconUrl() {
        return repositoryIconUrl;
    }

    @XmlTransient
    public void setKey(@Nullable String key) {
        this.key = key;
    }

    @XmlTransient
    public void setVersion(@Nullable String version) {
        this.version = version;
    }

    @XmlTransient
    public void setInstalledVersion(@Nullable String installedVersion) {
        this.installedVersion = installedVersion;
    }

    @XmlTransient
    public void setLatestVersion(@Nullable String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @XmlTransient
    public void setInstalledFromRepository(@Nullable Boolean installedFromRepository) {
        this.installedFromRepository = installedFromRepository;
    }

    @XmlTransient
    public void setArchiveId(@Nullable String archiveId) {
        this.archiveId = archiveId;
    }

    /**
     * Jackson uses this annotated overload, receiving the parsed tree and storing its text; for
     * example {"manifest":{"name":"x"}} stores the string {"name":"x"}. A null argument becomes
     * "{}" so the raw output stays a valid empty object.
     */
    @JsonProperty
    public void setManifest(@Nullable JsonNode manifest) {
        if (manifest != null) {
            this.manifest = manifest.toString();
        } else {
            this.manifest = "{}";
        }
    }

    /**
     * Stores the text unchanged, null included, unlike the JsonNode overload; the copy constructor
     * uses this one.
     */
    public void setManifest(@Nullable String manifest) {
        this.manifest = manifest;
    }

    @XmlTransient
    public void setOwner(@Nullable UserJSON owner) {
        this.owner = owner;
    }

    @XmlTransient
    public void setDisabled(@Nullable Boolean disabled) {
        this.disabled = disabled;
    }

    @XmlTransient
    public void setApplicationNames(@Nullable final Iterable<String> applicationNames) {
        this.applicationNames = JsonUtils.iterableToList(applicationNames);
    }

    @XmlTransient
    public void setAccessibleServices(@Nullable final Iterable<ServiceJSON> accessibleServices) {
        this.accessibleServices = JsonUtils.iterableToList(accessibleServices);
    }

    @XmlTransient
    public void setCapabilities(@Nullable final Iterable<String> capabilities) {
        this.capabilities = JsonUtils.iterableToList(capabilities);
    }

    @XmlTransient
    public void setRepositoryIconUrl(String repositoryIconUrl) {
        this.repositoryIconUrl = repositoryIconUrl;
    }

    @Override
    public String getRepositoryUrl() {
        return repositoryUrl;
    }

    @XmlTransient
    public void setRepositoryUrl(String repositoryUrl) {
        this.repositoryUrl = repositoryUrl;
    }

    /**
     * Equality rests only on the id, and any IdItem with the same id counts as equal, as in
     * UuidJSON. Two instances without an id are equal only when they are the same object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdItem)) return false;

        IdItem that = (IdItem) o;

        // A null id never matches here, so two id-less instances reach this line only when they
        // are distinct objects and end up unequal.
        if (getId() != null && getId().equals(that.getId())) return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Without an id the identity hash keeps hashCode in line with equals, which then falls
        // back to object identity.
        if (getId() == null) return System.identityHashCode(this);

        int result = 0;

        // With result starting at 0 this yields exactly the id's own hash: 31 * 0 + h = h.
        result = 31 * result + getId().hashCode();

        return result;
    }

    /**
     * Returns the argument itself when it already is a WidgetJSON, so changes to the result reach
     * the caller's object; any other Widget is copied through the constructor.
     */
    @NotNull
    public static WidgetJSON wrap(@NotNull final Widget that) {
        if (that instanceof WidgetJSON) {
            return (WidgetJSON) that;
        }
        return new WidgetJSON(that);
    }
}
