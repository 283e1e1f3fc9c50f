/*
 * Represents a key store as a data object bound to XML by field: a name, store data, a list of
 * certificate descriptions, one single certificate description and a certificate data string.
 * Unlike the settings DTOs it declares its own id, alias ids and aliases instead of inheriting
 * them, and it carries no Jackson type annotations. The copy constructor converts each nested
 * domain value into its JSON counterpart, and wrap reuses or copies. Equality and hashing depend
 * only on the id.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.ssl.CertificateInfo;
import jetbrains.jetpass.api.ssl.KeyStore;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "keyStore")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyStoreJSON implements KeyStore {

    @XmlElement(name = "id")
    private String id;

    /**
     * Alias ids, aliases and certificates are held as Lists for binding, while getters and setters
     * use Iterable; the setters convert through JsonUtils.iterableToList.
     */
    @XmlElement(name = "aliasIds")
    private List<String> aliasIds;

    @XmlElement(name = "aliases")
    private List<AliasJSON> aliases;

    @XmlElement(name = "name")
    private String name;

    @XmlElement(name = "data")
    private KeyStoreDataJSON data;

    @XmlElement(name = "certificates")
    private List<CertificateInfoJSON> certificates;

    @XmlElement(name = "certificate")
    private CertificateInfoJSON certificate;

    @XmlElement(name = "certificateData")
    private String certificateData;

    public KeyStoreJSON() {
    }

    /**
     * Populates JSON from domain object. Convenience method.
     *
     * @param that domain object.
     *
     */
    public KeyStoreJSON(@NotNull final KeyStore that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Each optional nested value from here on is converted only when present; a null source
        // value leaves the matching field null.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setName(that.getName());
        // Store data is rewrapped as a new KeyStoreDataJSON rather than stored as the source
        // object.
        if (that.getData() != null) {
            setData(new KeyStoreDataJSON(that.getData()));
        }
        // Every certificate description is rewrapped as a new CertificateInfoJSON, keeping the
        // source order.
        if (that.getCertificates() != null) {
            List<CertificateInfoJSON> aggregated = new ArrayList<CertificateInfoJSON>();
            for (final CertificateInfo it : that.getCertificates()) {
                aggregated.add(new CertificateInfoJSON(it));
            }
            setCertificates(aggregated);
        }
        // The single certificate is converted apart from the list, so both may be set at once.
        if (that.getCertificate() != null) {
            setCertificate(new CertificateInfoJSON(that.getCertificate()));
        }
        // The certificate data string is copied unchanged.
        if (that.getCertificateData() != null) {
            setCertificateData(that.getCertificateData());
        }
    }

    @Override
    @Nullable
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public Iterable<String> getAliasIds() {
        return aliasIds;
    }

    /**
     * Getters hand back the stored lists and nested objects directly, so changes made through them
     * show in this DTO.
     */
    @Override
    @Nullable
    public Iterable<AliasJSON> getAliases() {
        return aliases;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public KeyStoreDataJSON getData() {
        return data;
    }

    @Override
    @Nullable
    public Iterable<CertificateInfoJSON> getCertificates() {
        return certificates;
    }

    @Override
    @Nullable
    public CertificateInfoJSON getCertificate() {
        return certificate;
    }

    /**
     * Returns null when no certificate data was set, by the constructor or a setter.
     */
    @Override
    public String getCertificateData() {
        return certificateData;
    }

    @XmlTransient
    public void setId(@Nullable String id) {
        this.id = id;
    }

    @XmlTransient
    public void setAliasIds(@Nullable Iterable<String> aliasIds) {
        this.aliasIds = JsonUtils.iterableToList(aliasIds);
    }

    @XmlTransient
    public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
        this.aliases = JsonUtils.iterableToList(aliases);
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setData(@Nullable KeyStoreDataJSON data) {
        this.data = data;
    }

    @XmlTransient
    public void setCertificates(@Nullable Iterable<CertificateInfoJSON> certificates) {
        this.certificates = JsonUtils.iterableToList(certificates);
    }

    @XmlTransient
    public void setCertificate(@Nullable CertificateInfoJSON certificate) {
        this.certificate = certificate;
    }

    @XmlTransient
    public void setCertificateData(String certificateData) {
        this.certificateData = certificateData;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyStore)) {
            return false;
        }
        KeyStore that = (KeyStore) o;
        // Any KeyStore with the same non-null id is equal, whatever its certificates hold; with a
        // null id only identity counts.
        if (getId() != null && getId().equals(that.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id falls back to the identity hash, consistent with equals.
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
    public static KeyStoreJSON wrap(@NotNull final KeyStore that) {
        // An existing KeyStoreJSON is returned as the same object; any other KeyStore is copied
        // through the constructor.
        if (that instanceof KeyStoreJSON) {
            return (KeyStoreJSON) that;
        }
        else {
            return new KeyStoreJSON(that);
        }
    }
}
