package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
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
public class CertificateJSON implements Certificate {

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
    @XmlElement(name = "certificateType")
    private String certificateType;
    @XmlElement(name = "version")
    private Integer version;
    @XmlElement(name = "serialNumber")
    private String serialNumber;
    @XmlElement(name = "issuedBy")
    private String issuedBy;
    @XmlElement(name = "issuedTo")
    private String issuedTo;
    @XmlElement(name = "validFrom")
    private Calendar validFrom;
    @XmlElement(name = "validTo")
    private Calendar validTo;
    @XmlElement(name = "algorithm")
    private String algorithm;

    public CertificateJSON() {
    }

    public CertificateJSON(@NotNull final Certificate that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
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
        setCertificateType(that.getCertificateType());
        setVersion(that.getVersion());
        setSerialNumber(that.getSerialNumber());
        setIssuedBy(that.getIssuedBy());
        setIssuedTo(that.getIssuedTo());
        setValidFrom(that.getValidFrom());
        setValidTo(that.getValidTo());
        setAlgorithm(that.getAlgorithm());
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

    @Override
    @Nullable
    public String getCertificateType() {
        return certificateType;
    }

    @Override
    @Nullable
    public Integer getVersion() {
        return version;
    }

    @Override
    @Nullable
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    @Nullable
    public String getIssuedBy() {
        return issuedBy;
    }

    @Override
    @Nullable
    public String getIssuedTo() {
        return issuedTo;
    }

    @Override
    @Nullable
    public Calendar getValidFrom() {
        return validFrom;
    }

    @Override
    @Nullable
    public Calendar getValidTo() {
        return validTo;
    }

    @Override
    @Nullable
    public String getAlgorithm() {
        return algorithm;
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

    @XmlTransient
    public void setCertificateType(@Nullable String certificateType) {
        this.certificateType = certificateType;
    }

    @XmlTransient
    public void setVersion(@Nullable Integer version) {
        this.version = version;
    }

    @XmlTransient
    public void setSerialNumber(@Nullable String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @XmlTransient
    public void setIssuedBy(@Nullable String issuedBy) {
        this.issuedBy = issuedBy;
    }

    @XmlTransient
    public void setIssuedTo(@Nullable String issuedTo) {
        this.issuedTo = issuedTo;
    }

    @XmlTransient
    public void setValidFrom(@Nullable Calendar validFrom) {
        this.validFrom = validFrom;
    }

    @XmlTransient
    public void setValidTo(@Nullable Calendar validTo) {
        this.validTo = validTo;
    }

    @XmlTransient
    public void setAlgorithm(@Nullable String algorithm) {
        this.algorithm = algorithm;
    }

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
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    /**
     * Returns the argument itself when it is already a CertificateJSON.
     */
    @NotNull
    public static CertificateJSON wrap(@NotNull final Certificate that) {
        if (that instanceof CertificateJSON) return (CertificateJSON) that;
        return new CertificateJSON(that);
    }
}
