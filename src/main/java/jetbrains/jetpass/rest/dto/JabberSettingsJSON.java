/*
 * Holds connection settings as a data object: an enabled flag, host, port, service name, SASL
 * flag, login and password, plus a passwordDefined flag, with id and aliases kept by SettingsJSON.
 * It binds to XML by field and to JSON under the type name "jabber". The copy constructor fills it
 * from any JabberSettings and wrap reuses an existing instance or calls that constructor. Equality
 * and hashing depend only on the id.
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
import jetbrains.jetpass.api.settings.JabberSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "jabberSettings")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("jabber")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = JabberSettingsJSON.class)
public class JabberSettingsJSON extends SettingsJSON implements JabberSettings {

    @XmlElement(name = "enabled")
    private Boolean enabled;

    @XmlElement(name = "host")
    private String host;

    @XmlElement(name = "port")
    private Integer port;

    @XmlElement(name = "serviceName")
    private String serviceName;

    @XmlElement(name = "SASLEnabled")
    private Boolean SASLEnabled;

    @XmlElement(name = "login")
    private String login;

    @XmlElement(name = "password")
    private String password;

    /**
     * passwordDefined is not part of the JabberSettings copy made by the constructor, so it stays
     * null unless setPasswordDefined is called.
     */
    @XmlElement(name = "passwordDefined")
    private Boolean passwordDefined;

    public JabberSettingsJSON() {
    }

    /**
     * Populates JSON from domain object. Convenience method.
     *
     * @param that domain object.
     *
     */
    public JabberSettingsJSON(@NotNull final JabberSettings that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Null aliases leave the inherited aliases untouched; otherwise each alias becomes a new
        // AliasJSON.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // Each value is copied unchanged, nulls included; host, port and login are not checked
        // here.
        setEnabled(that.isEnabled());
        setHost(that.getHost());
        setPort(that.getPort());
        setServiceName(that.getServiceName());
        setSASLEnabled(that.isSASLEnabled());
        setLogin(that.getLogin());
        setPassword(that.getPassword());
    }

    @Override
    @Nullable
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    @Nullable
    public String getHost() {
        return host;
    }

    @Override
    @Nullable
    public Integer getPort() {
        return port;
    }

    @Override
    @Nullable
    public String getServiceName() {
        return serviceName;
    }

    @Override
    @Nullable
    public Boolean isSASLEnabled() {
        return SASLEnabled;
    }

    @Override
    @Nullable
    public String getLogin() {
        return login;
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
    public void setServiceName(@Nullable String serviceName) {
        this.serviceName = serviceName;
    }

    @XmlTransient
    public void setSASLEnabled(@Nullable Boolean SASLEnabled) {
        this.SASLEnabled = SASLEnabled;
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

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JabberSettings)) {
            return false;
        }
        JabberSettings that = (JabberSettings) o;
        // Any JabberSettings with the same non-null id is equal, whatever its other fields hold; a
        // null id matches only the same instance.
        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Identity hashing for a null id keeps hashCode consistent with the identity-only equality
        // above.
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
    public static JabberSettingsJSON wrap(@NotNull final JabberSettings that) {
        // An existing DTO is returned itself, so the caller and the argument share one object.
        if (that instanceof JabberSettingsJSON) {
            return (JabberSettingsJSON) that;
        }
        else {
            return new JabberSettingsJSON(that);
        }
    }
}
