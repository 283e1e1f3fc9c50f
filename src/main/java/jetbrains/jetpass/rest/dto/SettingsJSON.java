/*
 * Base settings DTO holding an id, alias ids and aliases for XML and JSON binding. The copy
 * constructor fills these through the setters, turning each Alias into a new AliasJSON. wrap
 * reuses an existing SettingsJSON or copies any other Settings, and equality and hashing follow
 * the id alone.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.settings.Settings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson records the type under a "type" property and uses this class when that property is
 * missing; no JsonTypeName is declared here.
 */
@XmlRootElement(name = "settings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SettingsJSON.class)
public class SettingsJSON implements Settings {

    @XmlElement(name = "id")
    private String id;
    @XmlElement(name = "aliasIds")
    private List<String> aliasIds;
    @XmlElement(name = "aliases")
    private List<AliasJSON> aliases;

    public SettingsJSON() {
    }

    /**
     * A null alias collection on the source leaves aliases null, while the alias ids go straight
     * to their setter.
     */
    public SettingsJSON(@NotNull final Settings that) {
        this.setId(that.getId());
        this.setAliasIds(that.getAliasIds());
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            this.setAliases(aggregated);
        }
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public Iterable<String> getAliasIds() {
        return this.aliasIds;
    }

    @Override
    @Nullable
    public Iterable<AliasJSON> getAliases() {
        return this.aliases;
    }

    @XmlTransient
    public void setId(@Nullable String id) {
        this.id = id;
    }

    @XmlTransient
    public void setAliasIds(@Nullable Iterable<String> aliasIds) {
        // Accepts any Iterable and stores the List form that the binders read.
        this.aliasIds = JsonUtils.iterableToList(aliasIds);
    }

    @XmlTransient
    public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
        this.aliases = JsonUtils.iterableToList(aliases);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Settings)) return false;
        final Settings that = (Settings) o;
        // Matches any Settings with the same non-null id; with a null id, only the same instance
        // is equal, as hashCode's identity fallback expects.
        if (this.getId() != null && this.getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        if (this.getId() == null) return System.identityHashCode(this);
        int result = 0;
        // Reduces to the id's own hash, since 31 * 0 adds nothing.
        result = 31 * result + this.getId().hashCode();
        return result;
    }

    @NotNull
    public static SettingsJSON wrap(@NotNull final Settings that) {
        // Returns a SettingsJSON unchanged and copies anything else.
        if (that instanceof SettingsJSON) return (SettingsJSON) that;
        return new SettingsJSON(that);
    }
}
