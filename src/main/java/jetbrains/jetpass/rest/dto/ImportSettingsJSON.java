/*
 * Carries import settings between the domain interface and the REST layer as a data object holding
 * one import folder string plus the id and alias data kept by SettingsJSON. The copy constructor
 * or wrap turns any ImportSettings into this type. The annotations drive both XML and JSON
 * binding, with JSON choosing this class by a "type" property of "import". Equality and hashing
 * rest on the id alone.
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
import jetbrains.jetpass.api.settings.ImportSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "importSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ImportSettingsJSON.class)
@JsonTypeName("import")
public class ImportSettingsJSON extends SettingsJSON implements ImportSettings {

    @XmlElement(name = "importFolder")
    private String importFolder;

    public ImportSettingsJSON() {
    }

    /**
     * Populates JSON from domain object. Convenience method.
     *
     * @param that domain object.
     *
     */
    public ImportSettingsJSON(@NotNull final ImportSettings that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // A null alias collection leaves the inherited aliases untouched; each present alias is
        // rewrapped as a new AliasJSON.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setImportFolder(that.getImportFolder());
    }

    @Override
    @Nullable
    public String getImportFolder() {
        return importFolder;
    }

    @XmlTransient
    public void setImportFolder(@Nullable String importFolder) {
        this.importFolder = importFolder;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportSettings)) {
            return false;
        }
        ImportSettings that = (ImportSettings) o;
        // Any ImportSettings implementation with an equal non-null id matches, so a DTO and a
        // domain object can be equal; with a null id only the same instance is equal.
        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An object without an id is equal only to itself, so its identity hash keeps hashCode
        // consistent with equals.
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        // Starting from zero, this yields just the id's own hash, e.g. id "a" gives 97.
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
    public static ImportSettingsJSON wrap(@NotNull final ImportSettings that) {
        // An existing DTO comes back as the same instance, not a copy, so changes to the result
        // also change the argument.
        if (that instanceof ImportSettingsJSON) {
            return (ImportSettingsJSON) that;
        }
        else {
            return new ImportSettingsJSON(that);
        }
    }
}
