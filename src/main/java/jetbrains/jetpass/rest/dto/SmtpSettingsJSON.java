/*
 * Extends the settings DTO with mail-server data: an enabled flag, host, port, protocol, sender,
 * login, password and a key store reference. The copy constructor repeats the base copy of id and
 * aliases through inherited setters, then copies the SMTP values. It reduces the key store to an
 * id-only KeyStoreJSON. passwordDefined is not set by the copy constructor, so it stays null
 * unless set through its setter or read from input. Equality and hashing rest on the id, and wrap
 * reuses an existing instance or copies the source.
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
import jetbrains.jetpass.api.settings.SMTPSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * JSON output carries "smtp" in the "type" property, and input that lacks the property falls back
 * to this class.
 */
@XmlRootElement(name = "smtpSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("smtp")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SmtpSettingsJSON.class)
public class SmtpSettingsJSON extends SettingsJSON implements SMTPSettings {
    @XmlElement(name = "enabled")
    private Boolean enabled;
    @XmlElement(name = "host")
    private String host;
    /**
     * Boxed, so an unset port stays null rather than becoming 0.
     */
    @XmlElement(name = "port")
    private Integer port;
    @XmlElement(name = "protocol")
    private String protocol;
    @XmlElement(name = "from")
    private String from;
    @XmlElement(name = "login")
    private String login;

    /**
     * Copied from the source by the copy constructor and bound as the XML element "password", like
     * the other fields.
     */
    @XmlElement(name = "password")
    private String password;

    /**
     * The copy constructor never reads this, so it changes only through setPasswordDefined or
     * through binding.
     */
    @XmlElement(name = "passwordDefined")
    private Boolean passwordDefined;

    @XmlElement(name = "keyStore")
    private KeyStoreJSON keyStore;

    public SmtpSettingsJSON() {
    }

    /**
     * The SettingsJSON copy constructor is not called here. The implicit no-argument super
     * constructor runs instead, and the base fields are filled below through the inherited
     * setters.
     */
    public SmtpSettingsJSON(@NotNull final SMTPSettings that) {
        this.setId(that.getId());
        this.setAliasIds(that.getAliasIds());
        // Aliases are converted exactly as in SettingsJSON, into new AliasJSON objects; a null
        // collection leaves the field null.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            this.setAliases(aggregated);
        }
        // isEnabled returns a boxed Boolean, so a null on the source is stored as null.
        this.setEnabled(that.isEnabled());
        this.setHost(that.getHost());
        this.setPort(that.getPort());
        this.setProtocol(that.getProtocol());
        this.setFrom(that.getFrom());
        this.setLogin(that.getLogin());
        this.setPassword(that.getPassword());
        // Only the key store's id is read, and it goes into a fresh KeyStoreJSON; nothing else
        // from the key store is copied.
        if (that.getKeyStore() != null) {
            final KeyStoreJSON ref = new KeyStoreJSON();
            ref.setId(that.getKeyStore().getId());
            this.setKeyStore(ref);
        }
    }

    @Override
    @Nullable
    public Boolean isEnabled() {
        return this.enabled;
    }

    @Override
    @Nullable
    public String getHost() {
        return this.host;
    }

    @Override
    @Nullable
    public Integer getPort() {
        return this.port;
    }

    @Override
    @Nullable
    public String getProtocol() {
        return this.protocol;
    }

    @Override
    @Nullable
    public String getFrom() {
        return this.from;
    }

    @Override
    @Nullable
    public String getLogin() {
        return this.login;
    }

    @Override
    @Nullable
    public String getPassword() {
        return password;
    }

    @Nullable
    public Boolean isPasswordDefined() {
        return passwordDefined;
    }

    @Override
    @Nullable
    public KeyStoreJSON getKeyStore() {
        return this.keyStore;
    }

    @XmlTransient
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    @XmlTransient
    public void setHost(@Nullable String host) {
        this.host = host;
    }

    @XmlTransient
    public void setPort(@Nullable Integer port) {
        this.port = port;
    }

    @XmlTransient
    public void setProtocol(@Nullable String protocol) {
        this.protocol = protocol;
    }

    @XmlTransient
    public void setFrom(@Nullable String from) {
        this.from = from;
    }

    @XmlTransient
    public void setLogin(@Nullable String login) {
        this.login = login;
    }

    @XmlTransient
    public void setPassword(@Nullable String password) {
        this.password = password;
    }

    @XmlTransient
    public void setPasswordDefined(@Nullable Boolean passwordDefined) {
        this.passwordDefined = passwordDefined;
    }

    @XmlTransient
    public void setKeyStore(@Nullable KeyStoreJSON keyStore) {
        this.keyStore = keyStore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an SMTPSettings, so a plain Settings with the same id is not equal to this
        // object. SettingsJSON.equals, by contrast, accepts this object as equal to such a
        // Settings, because it checks only for Settings and the id.
        if (!(o instanceof SMTPSettings)) return false;
        final SMTPSettings that = (SMTPSettings) o;
        if (this.getId() != null && this.getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Without an id, the identity hash is used, matching equals, which then accepts only the
        // same instance.
        if (this.getId() == null) return System.identityHashCode(this);
        int result = 0;
        result = 31 * result + this.getId().hashCode();
        return result;
    }

    @NotNull
    public static SmtpSettingsJSON wrap(@NotNull final SMTPSettings that) {
        // An existing SmtpSettingsJSON is shared as is; any other SMTPSettings is copied.
        if (that instanceof SmtpSettingsJSON) return (SmtpSettingsJSON) that;
        return new SmtpSettingsJSON(that);
    }
}
