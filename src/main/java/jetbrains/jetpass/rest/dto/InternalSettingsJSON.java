/*
 * Maps internal settings to a data object serialized as XML or JSON: token, session and
 * remember-me intervals, a hash anonymization flag, a pair of captcha keys and a list of debug
 * category names, with id and aliases held by SettingsJSON. The copy constructor reads every value
 * from any InternalSettings, and wrap either reuses an existing instance or calls that
 * constructor. Fields carry the XML element names because access is by field, and JSON picks this
 * class by a "type" property of "internal". Equality and hashing use only the id.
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
import jetbrains.jetpass.api.settings.InternalSettings;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "internalSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("internal")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = InternalSettingsJSON.class)
public class InternalSettingsJSON extends SettingsJSON implements InternalSettings {

    /**
     * The intervals are boxed Integers, so null passes through the copy constructor and
     * serialization unchanged; this class fixes no unit for them.
     */
    @XmlElement(name = "tokenInterval")
    private Integer tokenInterval;

    @XmlElement(name = "sessionInterval")
    private Integer sessionInterval;

    @XmlElement(name = "rememberMeInterval")
    private Integer rememberMeInterval;

    @XmlElement(name = "hashAnonymization")
    private Boolean hashAnonymization;

    @XmlElement(name = "captchaPublicKey")
    private String captchaPublicKey;

    @XmlElement(name = "captchaPrivateKey")
    private String captchaPrivateKey;

    /**
     * Stored as a List for binding, while callers read and set it as an Iterable;
     * setDebugCategories converts through JsonUtils.iterableToList.
     */
    @XmlElement(name = "debugCategories")
    private List<String> debugCategories;

    public InternalSettingsJSON() {
    }

    /**
     * Populates JSON from domain object. Convenience method.
     *
     * @param that domain object.
     *
     */
    public InternalSettingsJSON(@NotNull final InternalSettings that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Null aliases leave the inherited alias list as it was; otherwise every alias is
        // rewrapped as a new AliasJSON.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // Intervals, the anonymization flag, the debug categories and both captcha keys are copied
        // unchanged, nulls included. No range or unit check is made here.
        setTokenInterval(that.getTokenInterval());
        setSessionInterval(that.getSessionInterval());
        setRememberMeInterval(that.getRememberMeInterval());
        setHashAnonymization(that.isHashAnonymization());
        setDebugCategories(that.getDebugCategories());
        setCaptchaPublicKey(that.getCaptchaPublicKey());
        setCaptchaPrivateKey(that.getCaptchaPrivateKey());
    }

    @Override
    public Integer getSessionInterval() {
        return sessionInterval;
    }

    @Override
    public Integer getRememberMeInterval() {
        return rememberMeInterval;
    }

    @Override
    public Boolean isHashAnonymization() {
        return hashAnonymization;
    }

    /**
     * Returns the stored list object itself rather than a copy.
     */
    @Override
    public Iterable<String> getDebugCategories() {
        return debugCategories;
    }

    @Override
    @Nullable
    public String getCaptchaPublicKey() {
        return captchaPublicKey;
    }

    @Override
    @Nullable
    public String getCaptchaPrivateKey() {
        return captchaPrivateKey;
    }

    @XmlTransient
    public void setSessionInterval(@Nullable Integer sessionInterval) {
        this.sessionInterval = sessionInterval;
    }

    @XmlTransient
    public void setRememberMeInterval(@Nullable Integer rememberMeInterval) {
        this.rememberMeInterval = rememberMeInterval;
    }

    @XmlTransient
    public void setHashAnonymization(Boolean hashAnonymization) {
        this.hashAnonymization = hashAnonymization;
    }

    @XmlTransient
    public void setCaptchaPublicKey(@Nullable String captchaPublicKey) {
        this.captchaPublicKey = captchaPublicKey;
    }

    @XmlTransient
    public void setCaptchaPrivateKey(@Nullable String captchaPrivateKey) {
        this.captchaPrivateKey = captchaPrivateKey;
    }

    /**
     * Unlike the other setters this takes any Iterable and stores the List form produced by
     * JsonUtils.iterableToList.
     */
    public void setDebugCategories(@Nullable final Iterable<String> debugCategories) {
        this.debugCategories = JsonUtils.iterableToList(debugCategories);
    }

    @Override
    public Integer getTokenInterval() {
        return tokenInterval;
    }

    @XmlTransient
    public void setTokenInterval(final Integer tokenInterval) {
        this.tokenInterval = tokenInterval;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalSettings)) {
            return false;
        }
        InternalSettings that = (InternalSettings) o;
        // Equal to any InternalSettings implementation sharing a non-null id, whatever the
        // intervals or keys hold; with a null id only identity counts.
        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id falls back to identity hashing, matching equals, which treats such objects as
        // equal only to themselves.
        if (getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        // The result reduces to the id's own hash, e.g. id "a" gives 97.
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
    public static InternalSettingsJSON wrap(@NotNull final InternalSettings that) {
        // An instance that is already an InternalSettingsJSON comes back as is, with no copy made;
        // any other implementation goes through the copy constructor.
        if (that instanceof InternalSettingsJSON) {
            return (InternalSettingsJSON) that;
        }
        else {
            return new InternalSettingsJSON(that);
        }
    }
}
