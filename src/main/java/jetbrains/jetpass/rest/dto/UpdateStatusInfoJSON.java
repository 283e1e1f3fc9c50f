/*
 * Describes one update found by the server as four nullable fields, which the binding reads and
 * writes directly. It implements no interface and has no copy constructor. It appears nested as
 * the update field of UpdateStatusJSON.
 */
package jetbrains.jetpass.rest.dto;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * An available update: its message, download URL, release date and whether it is free for the
 * current license.
 */
@XmlRootElement(name = "updateStatusInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateStatusInfoJSON {

    @XmlElement(name = "message")
    private String message;
    @XmlElement(name = "downloadUrl")
    private String downloadUrl;
    /**
     * setDate keeps the Calendar object it is given without cloning it.
     */
    @XmlElement(name = "date")
    private Calendar date;
    @XmlElement(name = "free")
    private Boolean free;

    public UpdateStatusInfoJSON() {
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Nullable
    public Calendar getDate() {
        return date;
    }

    /**
     * Returns the boxed Boolean, so null means no value was sent. Callers that unbox it to boolean
     * must check for null first.
     */
    @Nullable
    public Boolean isFree() {
        return free;
    }

    @XmlTransient
    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    @XmlTransient
    public void setDownloadUrl(@Nullable String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @XmlTransient
    public void setDate(@Nullable Calendar date) {
        this.date = date;
    }

    @XmlTransient
    public void setFree(@Nullable Boolean free) {
        this.free = free;
    }
}
