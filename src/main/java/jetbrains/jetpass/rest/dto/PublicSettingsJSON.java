/*
 * Carries public settings between the server's PublicSettings model and REST payloads. JAXB binds
 * the private fields by element name, and Jackson writes a type property of "public", so a payload
 * without one still reads as this class. The copy constructor turns any PublicSettings into this
 * form, wrapping aliases, locale and end-user agreement in their own JSON types; wrap skips that
 * copy when the argument already is one. Equality and hash code rest on the id alone, which comes
 * from inherited accessors.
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
import jetbrains.jetpass.api.settings.PublicSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Public settings in REST form, serialized with type "public".
 */
@XmlRootElement(name = "publicSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("public")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PublicSettingsJSON.class)
public class PublicSettingsJSON extends SettingsJSON implements PublicSettings {

    /**
     * Every field is a nullable box or reference, so an absent element stays null instead of
     * becoming false or an empty string.
     */
    @XmlElement(name = "locale")
    private LocaleJSON locale;
    @XmlElement(name = "companyLogo")
    private String companyLogo;
    @XmlElement(name = "systemMessage")
    private String systemMessage;
    @XmlElement(name = "hubMottoHidden")
    private Boolean hubMottoHidden;
    @XmlElement(name = "loginMessage")
    private String loginMessage;
    @XmlElement(name = "endUserAgreement")
    private EndUserAgreementJSON endUserAgreement;
    @XmlElement(name = "installationType")
    private String installationType;
    @XmlElement(name = "emailVerificationRequired")
    private Boolean emailVerificationRequired;
    @XmlElement(name = "hostServiceName")
    private String hostServiceName;

    public PublicSettingsJSON() {
    }

    /**
     * Copies another PublicSettings field by field; nested values get new JSON wrappers, while
     * strings and Booleans are taken over as returned.
     */
    public PublicSettingsJSON(@NotNull final PublicSettings that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // A null alias collection is left unset rather than replaced by an empty list; otherwise
        // each Alias becomes a new AliasJSON, in the same order.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // Locale and end-user agreement are wrapped only when present, so a source with none
        // leaves these fields null.
        if (that.getLocale() != null) {
            setLocale(new LocaleJSON(that.getLocale()));
        }
        setCompanyLogo(that.getCompanyLogo());
        setSystemMessage(that.getSystemMessage());
        // The Boolean is copied as is, keeping null distinct from false.
        setHubMottoHidden(that.isHubMottoHidden());
        setLoginMessage(that.getLoginMessage());
        if (that.getEndUserAgreement() != null) {
            setEndUserAgreement(new EndUserAgreementJSON(that.getEndUserAgreement()));
        }
        setInstallationType(that.getInstallationType());
        setEmailVerificationRequired(that.isEmailVerificationRequired());
        setHostServiceName(that.getHostServiceName());
    }

    @Override
    @Nullable
    public LocaleJSON getLocale() {
        return locale;
    }

    @Override
    @Nullable
    public String getCompanyLogo() {
        return companyLogo;
    }

    @Override
    @Nullable
    public String getSystemMessage() {
        return systemMessage;
    }

    @Override
    @Nullable
    public Boolean isHubMottoHidden() {
        return hubMottoHidden;
    }

    @Override
    @Nullable
    public String getLoginMessage() {
        return loginMessage;
    }

    @Override
    @Nullable
    public EndUserAgreementJSON getEndUserAgreement() {
        return endUserAgreement;
    }

    @Override
    @Nullable
    public String getInstallationType() {
        return installationType;
    }

    @Override
    @Nullable
    public Boolean isEmailVerificationRequired() {
        return emailVerificationRequired;
    }

    @Override
    @Nullable
    public String getHostServiceName() {
        return hostServiceName;
    }

    @XmlTransient
    public void setLocale(@Nullable LocaleJSON locale) {
        this.locale = locale;
    }

    @XmlTransient
    public void setCompanyLogo(@Nullable String companyLogo) {
        this.companyLogo = companyLogo;
    }

    @XmlTransient
    public void setSystemMessage(@Nullable String systemMessage) {
        this.systemMessage = systemMessage;
    }

    @XmlTransient
    public void setHubMottoHidden(@Nullable Boolean hubMottoHidden) {
        this.hubMottoHidden = hubMottoHidden;
    }

    @XmlTransient
    public void setLoginMessage(@Nullable String loginMessage) {
        this.loginMessage = loginMessage;
    }

    @XmlTransient
    public void setEndUserAgreement(@Nullable EndUserAgreementJSON endUserAgreement) {
        this.endUserAgreement = endUserAgreement;
    }

    @XmlTransient
    public void setInstallationType(@Nullable String installationType) {
        this.installationType = installationType;
    }

    @XmlTransient
    public void setEmailVerificationRequired(@Nullable Boolean emailVerificationRequired) {
        this.emailVerificationRequired = emailVerificationRequired;
    }

    @XmlTransient
    public void setHostServiceName(@Nullable String hostServiceName) {
        this.hostServiceName = hostServiceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PublicSettings)) return false;
        final PublicSettings that = (PublicSettings) o;
        // Any PublicSettings with the same non-null id is equal, whatever its other fields; with a
        // null id only the same instance matches, through the check above. For example, two
        // objects with id "s1" but different login messages are equal.
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // An object without an id hashes by identity, matching equals, which then treats it as
        // equal only to itself.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    @NotNull
    public static PublicSettingsJSON wrap(@NotNull final PublicSettings that) {
        // An existing PublicSettingsJSON is returned itself, not copied, so later setter calls on
        // the result change the caller's object.
        if (that instanceof PublicSettingsJSON) return (PublicSettingsJSON) that;
        return new PublicSettingsJSON(that);
    }
}
