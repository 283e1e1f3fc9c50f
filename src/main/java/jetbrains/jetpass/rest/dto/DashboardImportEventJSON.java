/*
 * Holds one message produced while dashboards are imported, with its severity and the path of the
 * item it concerns. DashboardImportResultJSON gathers these in its events list.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A message of a dashboard import, with its severity and the path of the item it is about.
 */
@XmlRootElement(name = "dashboardImportEvent")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportEventJSON {

    @XmlElement(name = "message")
    private String message;
    @XmlElement(name = "path")
    private String path;
    /**
     * Severity is free text here; this class checks no set of allowed values.
     */
    @XmlElement(name = "severity")
    private String severity;

    public DashboardImportEventJSON() {
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    @Nullable
    public String getSeverity() {
        return severity;
    }

    @XmlTransient
    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    @XmlTransient
    public void setPath(@Nullable String path) {
        this.path = path;
    }

    @XmlTransient
    public void setSeverity(@Nullable String severity) {
        this.severity = severity;
    }
}
