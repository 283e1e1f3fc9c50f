/*
 * Describes one dashboard sent for import, with the dashboard content held as raw JSON text rather
 * than a parsed object. DashboardImportListJSON carries several of these in one request.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * One dashboard to import: its id, name, owner and its content as JSON text.
 */
@XmlRootElement(name = "dashboardImport")
@XmlAccessorType(XmlAccessType.FIELD)
public class DashboardImportJSON {

    @XmlElement(name = "id")
    private String id;
    @XmlElement(name = "name")
    private String name;
    /**
     * A full UserJSON object; nothing in this class checks that the user exists on the server.
     */
    @XmlElement(name = "owner")
    private UserJSON owner;
    /**
     * The content is kept as a String, so its inner structure is not checked when this object is
     * read.
     */
    @XmlElement(name = "json")
    private String json;

    public DashboardImportJSON() {
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public UserJSON getOwner() {
        return owner;
    }

    @Nullable
    public String getJson() {
        return json;
    }

    @XmlTransient
    public void setId(@Nullable String id) {
        this.id = id;
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setOwner(@Nullable UserJSON owner) {
        this.owner = owner;
    }

    @XmlTransient
    public void setJson(@Nullable String json) {
        this.json = json;
    }
}
