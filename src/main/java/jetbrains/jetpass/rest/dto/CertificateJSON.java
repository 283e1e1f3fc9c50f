/*
 * Adds an id, aliases, a name, a disabled flag and a data string to the certificate details
 * inherited from CertificateInfoJSON. The copy constructor first lets the parent copy the
 * descriptive fields, then copies its own, turning each Alias into an AliasJSON. Equality and
 * hashing go by id. The wrap method avoids a second copy when its argument is already this class.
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
import jetbrains.jetpass.api.ssl.Certificate;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of a trusted Certificate. Like KeyStoreJSON it keeps its own id fields and declares no
 * Jackson type info.
 */
@XmlRootElement(name = "certificate")
@XmlAccessorType(XmlAccessType.FIELD)
public class CertificateJSON extends CertificateInfoJSON implements Certificate {

    @XmlElement(name = "id")
    private String id;
    @XmlElement(name = "aliasIds")
    private List<String> aliasIds;
    @XmlElement(name = "aliases")
    private List<AliasJSON> aliases;
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "disabled")
    private Boolean disabled;
    @XmlElement(name = "data")
    private String data;

    public CertificateJSON() {
    }

    public CertificateJSON(@NotNull final Certificate that) {
        // Passing the source to the parent works because a Certificate is also a CertificateInfo;
        // the parent copies the descriptive fields from the same object.
        super(that);
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // When the source has no aliases, the field stays null rather than becoming an empty list;
        // otherwise each Alias becomes a new AliasJSON.
        if (that.getAliases() != null) {
            final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (final Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        setName(that.getName());
        setDisabled(that.isDisabled());
        setData(that.getData());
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
    public Boolean isDisabled() {
        return disabled;
    }

    @Override
    @Nullable
    public String getData() {
        return data;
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
    public void setDisabled(@Nullable Boolean disabled) {
        this.disabled = disabled;
    }

    @XmlTransient
    public void setData(@Nullable String data) {
        this.data = data;
    }

    /**
     * Equal to any Certificate, not only a CertificateJSON, whose id matches a non-null id here.
     * For example, two objects that both have the id "c1" are equal. When the id is null, only the
     * same instance is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Certificate)) return false;
        final Certificate that = (Certificate) o;
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: with no id, the identity hash is used, since only the same instance can
        // be equal then.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    /**
     * Returns the argument itself when it is already a CertificateJSON.
     */
    @NotNull
    public static CertificateJSON wrap(@NotNull final Certificate that) {
        if (that instanceof CertificateJSON) return (CertificateJSON) that;
        // Any other Certificate goes through the copy constructor, which yields a new object on
        // each call.
        return new CertificateJSON(that);
    }
}
