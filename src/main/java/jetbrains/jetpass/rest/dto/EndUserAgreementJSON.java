/*
 * Carries the end user agreement settings as a JSON/XML body. They are the on/off switch, the
 * text, the version pair, the update time, and whether REST callers must accept it. Every field is
 * nullable and is copied as given. There is no equals override, so instances compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.EndUserAgreement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of the EndUserAgreement.
 */
@XmlRootElement(name = "endUserAgreement")
@XmlAccessorType(XmlAccessType.FIELD)
public class EndUserAgreementJSON implements EndUserAgreement {

    /**
     * Null when the setting was not given, kept apart from false.
     */
    @XmlElement(name = "enabled")
    private Boolean enabled;
    /**
     * The agreement text itself, stored without change.
     */
    @XmlElement(name = "text")
    private String text;
    /**
     * The major and minor numbers form the current version, for example 2 and 1.
     */
    @XmlElement(name = "majorVersion")
    private Integer majorVersion;
    @XmlElement(name = "minorVersion")
    private Integer minorVersion;
    /**
     * Time of the last change to the agreement; the Calendar object is shared with the source.
     */
    @XmlElement(name = "updateTime")
    private Calendar updateTime;
    /**
     * Boxed flag about REST callers; null means it was not set.
     */
    @XmlElement(name = "requiredForREST")
    private Boolean requiredForREST;

    public EndUserAgreementJSON() {
    }

    /**
     * No wrap helper exists here, so each call makes a new copy even of an EndUserAgreementJSON.
     */
    public EndUserAgreementJSON(@NotNull final EndUserAgreement that) {
        setEnabled(that.isEnabled());
        setText(that.getText());
        setMajorVersion(that.getMajorVersion());
        setMinorVersion(that.getMinorVersion());
        setUpdateTime(that.getUpdateTime());
        setRequiredForREST(that.isRequiredForREST());
    }

    @Override
    @Nullable
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    @Nullable
    public String getText() {
        return text;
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
    public Calendar getUpdateTime() {
        return updateTime;
    }

    @Override
    @Nullable
    public Boolean isRequiredForREST() {
        return requiredForREST;
    }

    @XmlTransient
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }

    @XmlTransient
    public void setText(@Nullable String text) {
        this.text = text;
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
    public void setUpdateTime(@Nullable Calendar updateTime) {
        this.updateTime = updateTime;
    }

    @XmlTransient
    public void setRequiredForREST(@Nullable Boolean requiredForREST) {
        this.requiredForREST = requiredForREST;
    }
}
