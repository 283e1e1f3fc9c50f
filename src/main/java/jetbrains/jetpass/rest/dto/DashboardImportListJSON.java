/*
 * Wraps the dashboards of one import request in a single items list, so the request body is one
 * object holding that list.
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
 * The dashboards sent in one request to the server's dashboard import.
 */
@XmlRootElement(name = "dashboardImportList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportListJSON {

    @XmlElement(name = "items")
    private List<DashboardImportJSON> items;

    public DashboardImportListJSON() {
    }

    @Nullable
    public Iterable<DashboardImportJSON> getItems() {
        return items;
    }

    @XmlTransient
    public void setItems(@Nullable Iterable<DashboardImportJSON> items) {
        // Accepts any Iterable but keeps the List that JsonUtils.iterableToList returns, which is
        // what JAXB binds.
        this.items = JsonUtils.iterableToList(items);
    }
}
