/*
 * Gives the server's runtime metrics a bindable form. The copy constructor runs the UuidJSON copy
 * and then fills the three metric values, and wrap reuses an existing MetricsJSON instead of
 * copying it. Equality rests on the id alone. Without @JsonTypeName, Jackson uses the simple class
 * name as this type's name.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.metrics.Metrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of the server Metrics.
 */
@XmlRootElement(name = "metrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = MetricsJSON.class)
public class MetricsJSON extends UuidJSON implements Metrics {

    @XmlElement(name = "availableProcessors")
    private Integer availableProcessors;
    @XmlElement(name = "serverStartTime")
    private Calendar serverStartTime;
    @XmlElement(name = "logsFolder")
    private String logsFolder;

    public MetricsJSON() {
    }

    public MetricsJSON(@NotNull final Metrics that) {
        super(that);
        setAvailableProcessors(that.getAvailableProcessors());
        setServerStartTime(that.getServerStartTime());
        setLogsFolder(that.getLogsFolder());
    }

    @Override
    @Nullable
    public Integer getAvailableProcessors() {
        return availableProcessors;
    }

    @Override
    @Nullable
    public Calendar getServerStartTime() {
        return serverStartTime;
    }

    @Override
    @Nullable
    public String getLogsFolder() {
        return logsFolder;
    }

    @XmlTransient
    public void setAvailableProcessors(@Nullable Integer availableProcessors) {
        this.availableProcessors = availableProcessors;
    }

    @XmlTransient
    public void setServerStartTime(@Nullable Calendar serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    @XmlTransient
    public void setLogsFolder(@Nullable String logsFolder) {
        this.logsFolder = logsFolder;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any Metrics implementation, not only this class, when the ids are equal and
        // non-null. Two objects that both lack an id are equal only when they are the same
        // instance.
        if (this == o) return true;
        if (!(o instanceof Metrics)) return false;
        final Metrics that = (Metrics) o;
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Uses identity hashing while the id is null, in step with equals. Once an id is set the
        // hash changes, so an instance should not sit in a hash set or map while its id goes from
        // null to a value.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    /**
     * Returns the argument itself when it is already a MetricsJSON.
     */
    @NotNull
    public static MetricsJSON wrap(@NotNull final Metrics that) {
        // Wrapping a MetricsJSON twice yields the same object, so changes made through the result
        // also change the argument.
        if (that instanceof MetricsJSON) return (MetricsJSON) that;
        return new MetricsJSON(that);
    }
}
