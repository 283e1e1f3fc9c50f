/*
 * Serializable form of a user found during login together with the attempts linked to it, built on
 * UuidJSON for id and aliases. The copy constructor reduces the user and each attempt to id-only
 * stubs, so serializing a copy emits references rather than nested records. wrap returns the
 * argument itself when it already is this class, and ids alone decide equality and hashing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.authority.login.AuthAttempt;
import jetbrains.jetpass.api.authority.login.FoundUser;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike most DTOs this omits include, so Jackson uses its default inclusion, which is
 * PROPERTY.
 */
@XmlRootElement(name = "authFoundUser")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    property = "type",
    defaultImpl = AuthFoundUserJSON.class
)
public class AuthFoundUserJSON
        extends UuidJSON
        implements FoundUser {

    @XmlElement(name = "user")
    private UserJSON user;
    @XmlElement(name = "attempts")
    private List<AuthAttemptJSON> attempts;

    public AuthFoundUserJSON() {
    }

    public AuthFoundUserJSON(@NotNull FoundUser that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        if (that.getAliases() != null) {
            List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        if (that.getUser() != null) {
            UserJSON ref = new UserJSON();
            ref.setId(that.getUser().getId());
            setUser(ref);
        }
        if (that.getAttempts() != null) {
            // Each attempt becomes a new AuthAttemptJSON carrying only its id rather than a
            // wrapped copy, so attempt details, aliases and linked objects are dropped. The source
            // iteration order is kept.
            List<AuthAttemptJSON> references = new ArrayList<AuthAttemptJSON>();
            for (AuthAttempt it : that.getAttempts()) {
                AuthAttemptJSON ref = new AuthAttemptJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setAttempts(references);
        }
    }

    @Nullable
    @Override
    public UserJSON getUser() {
        return this.user;
    }

    @Nullable
    @Override
    public Iterable<AuthAttemptJSON> getAttempts() {
        // Returns the stored list itself, not a copy.
        return this.attempts;
    }

    @XmlTransient
    public void setUser(@Nullable UserJSON user) {
        this.user = user;
    }

    @XmlTransient
    public void setAttempts(@Nullable Iterable<AuthAttemptJSON> attempts) {
        this.attempts = JsonUtils.iterableToList(attempts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FoundUser)) {
            return false;
        }
        FoundUser that = (FoundUser) o;
        // Matches any FoundUser with the same non-null id, so a stub and a full object for one
        // user compare equal; a null id leaves identity as the only match.
        if ((this.getId() != null) && (this.getId().equals(that.getId()))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.getId() == null) {
            return System.identityHashCode(this);
        }
        int result = 0;
        result = (result * 31) + (this.getId().hashCode());
        return result;
    }

    @NotNull
    public static AuthFoundUserJSON wrap(@NotNull FoundUser that) {
        // No copy is made for an existing AuthFoundUserJSON; the caller gets the same object back.
        if (that instanceof AuthFoundUserJSON) {
            return (AuthFoundUserJSON) that;
        }
        return new AuthFoundUserJSON(that);
    }
}
