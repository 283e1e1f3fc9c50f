/*
 * Holds a type and a text. Both are nullable, and JAXB reads and writes them through the fields.
 */
package jetbrains.jetpass.importing.dto.json;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * One message of an import report; its type is one of the {@link MessageType} values.
 */
@XmlRootElement(name = "importMessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportMessageJSON {

    /**
     * Stored as a plain String, so a value that is not a MessageType still deserializes and is
     * passed through unchanged.
     */
    @XmlElement(name = "type")
    private String type;
    @XmlElement(name = "text")
    private String text;

    /**
     * No-argument constructor so that JAXB and Jackson can create the object before filling its
     * fields.
     */
    public ImportMessageJSON() {
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @XmlTransient
    public void setType(@Nullable String type) {
        this.type = type;
    }

    @XmlTransient
    public void setText(@Nullable String text) {
        this.text = text;
    }
}
