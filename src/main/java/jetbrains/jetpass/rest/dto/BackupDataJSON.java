/*
 * Holds a backup's file name and timestamp, both nullable, as JAXB-mapped fields. The setters are
 * @XmlTransient, so only the fields are bound, and nothing links the name to the time.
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
 * One backup made by the server: its file name and when it was made.
 */
@XmlRootElement(name = "backupData")
@XmlAccessorType(XmlAccessType.FIELD)
public class BackupDataJSON {

    @XmlElement(name = "name")
    private String name;
    /**
     * A Calendar carries its own time zone, which stays with the value set here.
     */
    @XmlElement(name = "timestamp")
    private Calendar timestamp;

    public BackupDataJSON() {
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Calendar getTimestamp() {
        return timestamp;
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setTimestamp(@Nullable Calendar timestamp) {
        this.timestamp = timestamp;
    }
}
