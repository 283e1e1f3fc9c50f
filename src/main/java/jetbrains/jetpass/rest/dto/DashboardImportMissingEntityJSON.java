/*
 * Names one entity that an imported dashboard refers to but the server lacks, by its kind and id.
 * DashboardImportResultJSON lists these under "missing".
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * An entity an imported dashboard refers to that the server does not have, such as its owner.
 */
@XmlRootElement(name = "dashboardImportMissingEntity")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportMissingEntityJSON {

    /**
     * The kind is a free-text string, not an enum, so any value passes through unchanged.
     */
    @XmlElement(name = "entityType")
    private String entityType;
    /**
     * The id as it was given; null when it was never set.
     */
    @XmlElement(name = "id")
    private String id;

    public DashboardImportMissingEntityJSON() {
    }

    @Nullable
    public String getEntityType() {
        return entityType;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @XmlTransient
    public void setEntityType(@Nullable String entityType) {
        this.entityType = entityType;
    }

    @XmlTransient
    public void setId(@Nullable String id) {
        this.id = id;
    }
}
