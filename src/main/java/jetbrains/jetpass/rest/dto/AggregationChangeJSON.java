/*
 * Carries a list of child changes on top of what ChangeJSON holds, and is tagged
 * "aggregationChange" for polymorphic JSON. The copy constructor turns each child of any
 * AggregationChange into a ChangeJSON through ChangeJSON.wrap. The setter stores children that are
 * already in JSON form.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.event.AggregationChange;
import jetbrains.jetpass.api.event.Change;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of the change of an owned sub-item, holding the changes of its fields.
 */
@XmlRootElement(name = "aggregationChange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AggregationChangeJSON.class)
@JsonTypeName("aggregationChange")
public class AggregationChangeJSON extends ChangeJSON implements AggregationChange {

    @XmlElement(name = "childChanges")
    private List<ChangeJSON> childChanges;

    public AggregationChangeJSON() {
    }

    public AggregationChangeJSON(@NotNull final AggregationChange that) {
        super(that);
        // A null child list skips the setter and leaves childChanges null. An empty list still
        // goes through the loop and the setter.
        if (that.getChildChanges() != null) {
            final List<ChangeJSON> aggregated = new ArrayList<ChangeJSON>();
            for (final Change it : that.getChildChanges()) {
                // Each child goes through ChangeJSON.wrap in source order, so the list keeps the
                // original sequence.
                aggregated.add(ChangeJSON.wrap(it));
            }
            setChildChanges(aggregated);
        }
    }

    @Override
    public Iterable<ChangeJSON> getChildChanges() {
        return childChanges;
    }

    @XmlTransient
    public void setChildChanges(@Nullable Iterable<ChangeJSON> childChanges) {
        // Stores the List that JsonUtils.iterableToList makes; getChildChanges returns that List
        // as an Iterable.
        this.childChanges = JsonUtils.iterableToList(childChanges);
    }
}
