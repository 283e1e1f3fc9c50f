/*
 * Carries the throttling settings as JAXB and JSON fields, tagged with type "throttling" in JSON.
 * The copy constructor builds an instance from any ThrottlingSettings: it first sets id and
 * aliases through the SettingsJSON setters, then each throttling value. wrap returns an existing
 * ThrottlingSettingsJSON unchanged and copies any other implementation. Equality and hash code
 * depend only on the id, so two instances with the same id are equal whatever their other fields
 * hold.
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
import jetbrains.jetpass.api.settings.ThrottlingSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Throttling settings in REST form, serialized with type "throttling".
 */
@XmlRootElement(name = "throttlingSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("throttling")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ThrottlingSettingsJSON.class)
public class ThrottlingSettingsJSON extends SettingsJSON implements ThrottlingSettings {

    @XmlElement(name = "enabled")
    private Boolean enabled;
    @XmlElement(name = "whiteList")
    private List<String> whiteList;
    @XmlElement(name = "maxTrackingKeys")
    private Integer maxTrackingKeys;
    @XmlElement(name = "maxFailuresPerKey")
    private Integer maxFailuresPerKey;
    @XmlElement(name = "cooldownValue")
    private Integer cooldownValue;
    @XmlElement(name = "cooldownPeriodSec")
    private Integer cooldownPeriodSec;
    /**
     * Reported by the server; the copy constructor leaves it unset.
     */
    @XmlElement(name = "blockedKeys")
    private BlockedKeysJSON blockedKeys;

    public ThrottlingSettingsJSON() {
    }

    /**
     * Each alias is copied deeply into a new AliasJSON, while the alias ids are passed on as the
     * source returns them.
     */
    public ThrottlingSettingsJSON(@NotNull final ThrottlingSettings that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // A null alias collection means setAliases is never called. It is not turned into an empty
        // list.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // isEnabled returns a nullable Boolean, so an unset flag stays null here and is not read
        // as false.
        setEnabled(that.isEnabled());
        setWhiteList(that.getWhiteList());
        setMaxTrackingKeys(that.getMaxTrackingKeys());
        setMaxFailuresPerKey(that.getMaxFailuresPerKey());
        setCooldownValue(that.getCooldownValue());
        setCooldownPeriodSec(that.getCooldownPeriodSec());
    }

    @Override
    @Nullable
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    @Nullable
    public Iterable<String> getWhiteList() {
        return whiteList;
    }

    @Override
    @Nullable
    public Integer getMaxTrackingKeys() {
        return maxTrackingKeys;
    }

    @Override
    @Nullable
    public Integer getMaxFailuresPerKey() {
        return maxFailuresPerKey;
    }

    @Override
    @Nullable
    public Integer getCooldownValue() {
        return cooldownValue;
    }

    @Override
    @Nullable
    public Integer getCooldownPeriodSec() {
        return cooldownPeriodSec;
    }

    @Nullable
    public BlockedKeysJSON getBlockedKeys() {
        return blockedKeys;
    }

    @XmlTransient
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    @XmlTransient
    public void setWhiteList(@Nullable Iterable<String> whiteList) {
        // The Iterable is stored as the List built by JsonUtils.iterableToList, because the field
        // must be a List for the binding.
        this.whiteList = JsonUtils.iterableToList(whiteList);
    }

    @XmlTransient
    public void setMaxTrackingKeys(@Nullable Integer maxTrackingKeys) {
        this.maxTrackingKeys = maxTrackingKeys;
    }

    @XmlTransient
    public void setMaxFailuresPerKey(@Nullable Integer maxFailuresPerKey) {
        this.maxFailuresPerKey = maxFailuresPerKey;
    }

    @XmlTransient
    public void setCooldownValue(@Nullable Integer cooldownValue) {
        this.cooldownValue = cooldownValue;
    }

    @XmlTransient
    public void setCooldownPeriodSec(@Nullable Integer cooldownPeriodSec) {
        this.cooldownPeriodSec = cooldownPeriodSec;
    }

    @XmlTransient
    public void setBlockedKeys(@Nullable BlockedKeysJSON blockedKeys) {
        this.blockedKeys = blockedKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check is against the interface, so any ThrottlingSettings implementation can equal
        // this one, not only this class.
        if (!(o instanceof ThrottlingSettings)) return false;
        final ThrottlingSettings that = (ThrottlingSettings) o;
        // Objects are equal only when this id is non-null and matches. Two instances that both
        // lack an id are unequal unless they are the same object, which agrees with the identity
        // hash below.
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // An object without an id falls back to its identity hash, matching equals. The hash
        // changes once an id is set, so set the id before storing the object in a hash-based set
        // or map.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    @NotNull
    public static ThrottlingSettingsJSON wrap(@NotNull final ThrottlingSettings that) {
        // An existing instance is returned itself rather than copied, so changes to the result
        // reach the caller's object. Any other implementation gets a fresh copy.
        if (that instanceof ThrottlingSettingsJSON) return (ThrottlingSettingsJSON) that;
        return new ThrottlingSettingsJSON(that);
    }
}
