/*
 * Describes a change to a single plain value as two strings, before and after, on top of the
 * shared ChangeJSON data. The "type" value "primitiveChange" selects this class when changes are
 * read polymorphically. The copy constructor turns any PrimitiveChange into this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.event.PrimitiveChange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of the change of a plain value, with the values before and after as text.
 */
@XmlRootElement(name = "primitiveChange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PrimitiveChangeJSON.class)
@JsonTypeName("primitiveChange")
public class PrimitiveChangeJSON extends ChangeJSON implements PrimitiveChange {

    @XmlElement(name = "oldValue")
    private String oldValue;
    @XmlElement(name = "newValue")
    private String newValue;

    public PrimitiveChangeJSON() {
    }

    public PrimitiveChangeJSON(@NotNull final PrimitiveChange that) {
        // The ChangeJSON copy runs first for the common change data. Then both values are copied
        // as given, null included, with no parsing of the text.
        super(that);
        setOldValue(that.getOldValue());
        setNewValue(that.getNewValue());
    }

    @Override
    @Nullable
    public String getOldValue() {
        return oldValue;
    }

    @Override
    @Nullable
    public String getNewValue() {
        return newValue;
    }

    @XmlTransient
    public void setOldValue(@Nullable String oldValue) {
        this.oldValue = oldValue;
    }

    @XmlTransient
    public void setNewValue(@Nullable String newValue) {
        this.newValue = newValue;
    }
}
