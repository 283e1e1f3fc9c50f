/*
 * Carries an audit event as a JSON/XML body. The copy constructor takes any Event: aliases are
 * always copied anew, and each change goes through ChangeJSON.wrap, so changes that are already
 * JSON objects are reused. Equality and hashing go by id only, as in the other DTOs. Getters
 * return the stored lists, except getAliases, which replaces a missing list with an empty one.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.event.Change;
import jetbrains.jetpass.api.event.Event;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * REST form of an Event. It keeps its own id fields rather than extending UuidJSON, because its
 * "type" property is the event type, not a JSON subtype name.
 */
@XmlRootElement(name = "event")
@XmlAccessorType(XmlAccessType.FIELD)
public class EventJSON implements Event {

    @XmlElement(name = "id")
    private String id;
    /**
     * Ids under which this event is also known.
     */
    @XmlElement(name = "aliasIds")
    private List<String> aliasIds;
    /**
     * Full alias objects, as opposed to the bare ids above.
     */
    @XmlElement(name = "aliases")
    private List<AliasJSON> aliases;
    /**
     * Event type string; it is a plain element, so it does not select a JSON subclass.
     */
    @XmlElement(name = "type")
    private String type;
    @XmlElement(name = "targetType")
    private String targetType;
    /**
     * Target type, id and presentation describe the object the event touched.
     */
    @XmlElement(name = "targetId")
    private String targetId;
    @XmlElement(name = "targetPresentation")
    private String targetPresentation;
    /**
     * Author type and presentation; no author id is kept.
     */
    @XmlElement(name = "authorType")
    private String authorType;
    @XmlElement(name = "authorPresentation")
    private String authorPresentation;
    /**
     * When the event happened.
     */
    @XmlElement(name = "timestamp")
    private Calendar timestamp;
    /**
     * Null unless an erase time was recorded.
     */
    @XmlElement(name = "eraseTimestamp")
    private Calendar eraseTimestamp;
    /**
     * Each element may be any ChangeJSON subclass chosen by ChangeJSON.wrap.
     */
    @XmlElement(name = "changes")
    private List<ChangeJSON> changes;

    public EventJSON() {
    }

    /**
     * Copies any Event; each change is copied into the JSON class of its kind.
     */
    public EventJSON(@NotNull final Event that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        // Every alias becomes a new AliasJSON, even one that is already of that class.
        final List<AliasJSON> aliases = new ArrayList<AliasJSON>();
        for (final Alias it : that.getAliases()) {
            aliases.add(new AliasJSON(it));
        }
        setAliases(aliases);
        setType(that.getType());
        setTargetType(that.getTargetType());
        setTargetId(that.getTargetId());
        setTargetPresentation(that.getTargetPresentation());
        setAuthorType(that.getAuthorType());
        setAuthorPresentation(that.getAuthorPresentation());
        setTimestamp(that.getTimestamp());
        setEraseTimestamp(that.getEraseTimestamp());
        // A source with no changes leaves the field null, so getChanges on the copy also answers
        // null, not an empty list.
        if (that.getChanges() != null) {
            final List<ChangeJSON> aggregated = new ArrayList<ChangeJSON>();
            for (final Change it : that.getChanges()) {
                // wrap reuses ChangeJSON instances and copies any other Change into its JSON kind.
                aggregated.add(ChangeJSON.wrap(it));
            }
            setChanges(aggregated);
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public Iterable<String> getAliasIds() {
        return aliasIds;
    }

    /**
     * An event read without its aliases answers an empty list.
     */
    @Override
    @NotNull
    public Iterable<AliasJSON> getAliases() {
        // Only this getter substitutes an empty list for null; getAliasIds and getChanges can
        // still return null.
        return aliases != null ? aliases : Collections.<AliasJSON>emptyList();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTargetType() {
        return targetType;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getTargetPresentation() {
        return targetPresentation;
    }

    @Override
    public String getAuthorType() {
        return authorType;
    }

    @Override
    public String getAuthorPresentation() {
        return authorPresentation;
    }

    @Override
    public Calendar getTimestamp() {
        return timestamp;
    }

    @Override
    @Nullable
    public Calendar getEraseTimestamp() {
        return eraseTimestamp;
    }

    @Override
    public Iterable<ChangeJSON> getChanges() {
        return changes;
    }

    @XmlTransient
    public void setId(@Nullable String id) {
        this.id = id;
    }

    @XmlTransient
    public void setAliasIds(@Nullable Iterable<String> aliasIds) {
        // Each list setter goes through JsonUtils.iterableToList, so any Iterable is stored as a
        // List.
        this.aliasIds = JsonUtils.iterableToList(aliasIds);
    }

    @XmlTransient
    public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
        this.aliases = JsonUtils.iterableToList(aliases);
    }

    @XmlTransient
    public void setType(@Nullable String type) {
        this.type = type;
    }

    @XmlTransient
    public void setTargetType(@Nullable String targetType) {
        this.targetType = targetType;
    }

    @XmlTransient
    public void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }

    @XmlTransient
    public void setTargetPresentation(@Nullable String targetPresentation) {
        this.targetPresentation = targetPresentation;
    }

    @XmlTransient
    public void setAuthorType(@Nullable String authorType) {
        this.authorType = authorType;
    }

    @XmlTransient
    public void setAuthorPresentation(@Nullable String authorPresentation) {
        this.authorPresentation = authorPresentation;
    }

    @XmlTransient
    public void setTimestamp(@Nullable Calendar timestamp) {
        this.timestamp = timestamp;
    }

    @XmlTransient
    public void setEraseTimestamp(@Nullable Calendar eraseTimestamp) {
        this.eraseTimestamp = eraseTimestamp;
    }

    @XmlTransient
    public void setChanges(@Nullable Iterable<ChangeJSON> changes) {
        this.changes = JsonUtils.iterableToList(changes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches any Event, so a copy equals its source when both ids are the same and not null.
        if (!(o instanceof Event)) return false;
        final Event that = (Event) o;
        if (getId() != null && getId().equals(that.getId())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // The identity hash for a missing id keeps equal objects hashing alike.
        if (getId() == null) return System.identityHashCode(this);
        return getId().hashCode();
    }

    /**
     * Returns the argument itself when it is already an EventJSON.
     */
    @NotNull
    public static EventJSON wrap(@NotNull final Event that) {
        // A new EventJSON is built only when the argument is some other Event.
        if (that instanceof EventJSON) return (EventJSON) that;
        return new EventJSON(that);
    }
}
