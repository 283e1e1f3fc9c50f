/*
 * Holds the descriptive details of a certificate as a bean that both JAXB and the CertificateInfo
 * interface read. The copy constructor pulls each value from another CertificateInfo through the
 * setters. CertificateJSON extends this class, so its own copy starts here. Every field is
 * nullable, and each getter returns what was stored.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.ssl.CertificateInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of what a certificate says, as listed for a key store.
 */
@XmlRootElement(name = "certificateInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class CertificateInfoJSON implements CertificateInfo {

    @XmlElement(name = "certificateType")
    private String certificateType;
    /**
     * Boxed Integer, so a certificate with no known version keeps null instead of zero.
     */
    @XmlElement(name = "version")
    private Integer version;
    @XmlElement(name = "serialNumber")
    private String serialNumber;
    @XmlElement(name = "issuedBy")
    private String issuedBy;
    @XmlElement(name = "issuedTo")
    private String issuedTo;
    /**
     * The validity bounds are Calendar objects, and the setters store the reference they are
     * given. A caller that later changes that Calendar changes this object too; validTo behaves
     * the same way.
     */
    @XmlElement(name = "validFrom")
    private Calendar validFrom;
    @XmlElement(name = "validTo")
    private Calendar validTo;
    @XmlElement(name = "algorithm")
    private String algorithm;

    public CertificateInfoJSON() {
    }

    /**
     * Copies all eight values from another CertificateInfo, one getter at a time. Nulls pass
     * through unchanged, because no setter checks its argument.
     */
    public CertificateInfoJSON(@NotNull final CertificateInfo that) {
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
}
