/*
 * Carries license details over REST as a field-bound bean. The copy constructor takes every value
 * from any LicenseInfo through the setters, and the getters hand back what was stored, so a copy
 * reports exactly what the source reported at copy time. The class defines no equals or hashCode,
 * so two instances compare by identity even when all their values match. Every field is a nullable
 * wrapper, so an absent element stays null.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.LicenseInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of the LicenseInfo of a license.
 */
@XmlRootElement(name = "licenseInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseInfoJSON implements LicenseInfo {

    @XmlElement(name = "product")
    private String product;
    @XmlElement(name = "licenseType")
    private String licenseType;
    /**
     * Version and build are three separate Integers. Nothing here combines them, and any of them
     * may be null when the element is absent.
     */
    @XmlElement(name = "majorVersion")
    private Integer majorVersion;
    @XmlElement(name = "minorVersion")
    private Integer minorVersion;
    @XmlElement(name = "buildNumber")
    private Integer buildNumber;
    @XmlElement(name = "userCount")
    private Integer userCount;
    /**
     * Calendar objects are mutable. The setters store the reference they are given and the getters
     * return it, so a change made through one holder shows up in every holder sharing it,
     * including a copy made by the constructor.
     */
    @XmlElement(name = "expirationDate")
    private Calendar expirationDate;
    @XmlElement(name = "freeUpdateEnd")
    private Calendar freeUpdateEnd;
    @XmlElement(name = "hosted")
    private Boolean hosted;
    @XmlElement(name = "guestBanForbidden")
    private Boolean guestBanForbidden;
    @XmlElement(name = "invalidityReason")
    private String invalidityReason;

    /**
     * Used by the binders; all fields start null.
     */
    public LicenseInfoJSON() {
    }

    /**
     * Copies field by field. The order of the calls does not matter because each setter touches
     * only its own field. Calendars are shared with the source, not cloned.
     */
    public LicenseInfoJSON(@NotNull final LicenseInfo that) {
        setProduct(that.getProduct());
        setLicenseType(that.getLicenseType());
        setMajorVersion(that.getMajorVersion());
        setMinorVersion(that.getMinorVersion());
        setBuildNumber(that.getBuildNumber());
        setUserCount(that.getUserCount());
        setExpirationDate(that.getExpirationDate());
        setFreeUpdateEnd(that.getFreeUpdateEnd());
        // The flags are copied as Boolean wrappers, so a null from the source stays null rather
        // than turning into false.
        setHosted(that.isHosted());
        setGuestBanForbidden(that.isGuestBanForbidden());
        setInvalidityReason(that.getInvalidityReason());
    }

    @Override
    @Nullable
    public String getProduct() {
        return product;
    }

    @Override
    @Nullable
    public String getLicenseType() {
        return licenseType;
    }

    @Override
    @Nullable
    public Integer getMajorVersion() {
        return majorVersion;
    }

    @Override
    @Nullable
    public Integer getMinorVersion() {
        return minorVersion;
    }

    @Override
    @Nullable
    public Integer getBuildNumber() {
        return buildNumber;
    }

    @Override
    @Nullable
    public Integer getUserCount() {
        return userCount;
    }

    @Override
    @Nullable
    public Calendar getExpirationDate() {
        return expirationDate;
    }

    @Override
    @Nullable
    public Calendar getFreeUpdateEnd() {
        return freeUpdateEnd;
    }

    @Override
    @Nullable
    public Boolean isHosted() {
        return hosted;
    }

    @Override
    @Nullable
    public Boolean isGuestBanForbidden() {
        return guestBanForbidden;
    }

    @Override
    @Nullable
    public String getInvalidityReason() {
        return invalidityReason;
    }

    @XmlTransient
    public void setProduct(@Nullable String product) {
        this.product = product;
    }

    @XmlTransient
    public void setLicenseType(@Nullable String licenseType) {
        this.licenseType = licenseType;
    }

    @XmlTransient
    public void setMajorVersion(@Nullable Integer majorVersion) {
        this.majorVersion = majorVersion;
    }

    @XmlTransient
    public void setMinorVersion(@Nullable Integer minorVersion) {
        this.minorVersion = minorVersion;
    }

    @XmlTransient
    public void setBuildNumber(@Nullable Integer buildNumber) {
        this.buildNumber = buildNumber;
    }

    @XmlTransient
    public void setUserCount(@Nullable Integer userCount) {
        this.userCount = userCount;
    }

    @XmlTransient
    public void setExpirationDate(@Nullable Calendar expirationDate) {
        this.expirationDate = expirationDate;
    }

    @XmlTransient
    public void setFreeUpdateEnd(@Nullable Calendar freeUpdateEnd) {
        this.freeUpdateEnd = freeUpdateEnd;
    }

    @XmlTransient
    public void setHosted(@Nullable Boolean hosted) {
        this.hosted = hosted;
    }

    @XmlTransient
    public void setGuestBanForbidden(@Nullable Boolean guestBanForbidden) {
        this.guestBanForbidden = guestBanForbidden;
    }

    @XmlTransient
    public void setInvalidityReason(@Nullable String invalidityReason) {
        this.invalidityReason = invalidityReason;
    }
}
