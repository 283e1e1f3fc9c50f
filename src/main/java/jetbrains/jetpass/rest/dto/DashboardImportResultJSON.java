/*
 * Reports the outcome of a dashboard import: an overall success flag, the messages raised along
 * the way as DashboardImportEventJSON items, and the missing references as
 * DashboardImportMissingEntityJSON items. Both lists are filled from any Iterable and read back as
 * Iterable.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The server's report on a dashboard import: whether all went well, what happened, and the
 * entities the dashboards refer to that the server lacks.
 */
@XmlRootElement(name = "dashboardImportResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportResultJSON {

    /**
     * Boxed Boolean, so null means no outcome was set, rather than failure.
     */
    @XmlElement(name = "success")
    private Boolean success;
    @XmlElement(name = "events")
    private List<DashboardImportEventJSON> events;
    @XmlElement(name = "missing")
    private List<DashboardImportMissingEntityJSON> missing;

    public DashboardImportResultJSON() {
    }

    @Nullable
    public Boolean isSuccess() {
        return success;
    }

    @Nullable
    public Iterable<DashboardImportEventJSON> getEvents() {
        return events;
    }

    @Nullable
    public Iterable<DashboardImportMissingEntityJSON> getMissing() {
        return missing;
    }

    @XmlTransient
    public void setSuccess(@Nullable Boolean success) {
        this.success = success;
    }

    @XmlTransient
    public void setEvents(@Nullable Iterable<DashboardImportEventJSON> events) {
        // Stores what JsonUtils.iterableToList returns, as setMissing does below, so that JAXB
        // sees a List field.
        this.events = JsonUtils.iterableToList(events);
    }

    @XmlTransient
    public void setMissing(@Nullable Iterable<DashboardImportMissingEntityJSON> missing) {
        this.missing = JsonUtils.iterableToList(missing);
    }
}
