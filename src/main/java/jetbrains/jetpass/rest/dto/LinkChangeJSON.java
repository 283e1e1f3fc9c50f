package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * REST form of the change of a link field (items added to or removed from a collection). Only the
 * field name and type are read from it.
 */
@XmlRootElement(name = "linkChange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = LinkChangeJSON.class)
@JsonTypeName("linkChange")
public class LinkChangeJSON extends ChangeJSON {

    /**
     * Adds no fields to ChangeJSON. Only the "linkChange" type name tells it apart from other
     * changes in JSON.
     */
    public LinkChangeJSON() {
    }
}
