package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.event.AggregationChange;
import jetbrains.jetpass.api.event.Change;
import jetbrains.jetpass.api.event.PrimitiveChange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of the change of one field in an event. The primitive, aggregation and link kinds
 * subclass it and are told apart by the "type" property; without it the change reads as this
 * class.
 */
@XmlRootElement(name = "change")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ChangeJSON.class)
@JsonTypeName("change")
public class ChangeJSON implements Change {

    @XmlElement(name = "fieldName")
    private String fieldName;
    @XmlElement(name = "fieldType")
    private String fieldType;

    public ChangeJSON() {
    }

    /**
     * Copies only the field name and type. Subclass constructors add the values of their kind.
     */
    public ChangeJSON(@NotNull final Change that) {
        setFieldName(that.getFieldName());
        setFieldType(that.getFieldType());
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    @Nullable
    public String getFieldType() {
        return fieldType;
    }

    @XmlTransient
    public void setFieldName(@Nullable String fieldName) {
        this.fieldName = fieldName;
    }

    @XmlTransient
    public void setFieldType(@Nullable String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Returns the argument itself when it is already a ChangeJSON; otherwise copies it into the
     * JSON class of its kind.
     */
    @NotNull
    public static ChangeJSON wrap(@NotNull final Change that) {
        // Order matters. An existing ChangeJSON of any subclass comes back unchanged before the
        // kind checks run, and a change that is both primitive and aggregation becomes a
        // PrimitiveChangeJSON.
        if (that instanceof ChangeJSON) return (ChangeJSON) that;
        if (that instanceof PrimitiveChange) return new PrimitiveChangeJSON((PrimitiveChange) that);
        if (that instanceof AggregationChange) return new AggregationChangeJSON((AggregationChange) that);
        // Any other kind becomes a plain ChangeJSON holding only the field name and type.
        return new ChangeJSON(that);
    }
}
