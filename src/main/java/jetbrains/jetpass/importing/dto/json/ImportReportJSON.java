/*
 * The messages are held as a List. It stays null until setMessages is called, and getMessages
 * returns the stored list itself.
 */
package jetbrains.jetpass.importing.dto.json;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The server's report on a bulk import of users or groups: one message per item.
 */
@XmlRootElement(name = "importReport")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportReportJSON {

    @XmlElement(name = "messages")
    private List<ImportMessageJSON> messages;

    public ImportReportJSON() {
    }

    @Nullable
    public List<ImportMessageJSON> getMessages() {
        return messages;
    }

    @XmlTransient
    public void setMessages(@Nullable Iterable<ImportMessageJSON> messages) {
        // Accepts any Iterable and turns it into a list with JsonUtils.iterableToList, so the
        // field is always typed as a List whatever collection was passed in.
        this.messages = JsonUtils.iterableToList(messages);
    }
}
