/*
 * Serializable form of an authentication attempt, bound by field for JAXB and tagged with a type
 * name property for Jackson. The copy constructor turns any AuthAttempt into this class and
 * reduces each linked object to an id-only stub. wrap skips the copy for an existing instance.
 * Equality and hashing rest on the id alone.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "authAttempt")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = AuthAttemptJSON.class
)
public class AuthAttemptJSON
        extends UuidJSON
        implements AuthAttempt {

    /**
     * With field access, JAXB reads and writes these annotated fields directly; the setters are
     * marked XmlTransient and take no part in binding.
     */
    @XmlElement(name = "externalUserDetails")
    private DetailsJSON externalUserDetails;
    @XmlElement(name = "persistedUserDetails")
    private DetailsJSON persistedUserDetails;
    @XmlElement(name = "similarUser")
    private UserJSON similarUser;
    @XmlElement(name = "authModule")
    private AuthmoduleJSON authModule;

    public AuthAttemptJSON() {
    }

    /**
     * Aliases are rebuilt one by one as AliasJSON objects, while the details, similar user and
     * module become fresh stubs holding only their ids. The result therefore keeps no reference to
     * those linked objects, and serializing it emits only their ids.
     */
    public AuthAttemptJSON(@NotNull AuthAttempt that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        if (that.getAliases() != null) {
            List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        if (that.getExternalUserDetails() != null) {
            DetailsJSON ref = new DetailsJSON();
            ref.setId(that.getExternalUserDetails().getId());
            setExternalUserDetails(ref);
        }
        if (that.getPersistedUserDetails() != null) {
            DetailsJSON ref = new DetailsJSON();
            ref.setId(that.getPersistedUserDetails().getId());
            setPersistedUserDetails(ref);
        }
        if (that.getSimilarUser() != null) {
            UserJSON ref = new UserJSON();
            ref.setId(that.getSimilarUser().getId());
            setSimilarUser(ref);
        }
        if (that.getAuthModule() != null) {
            AuthmoduleJSON ref = new AuthmoduleJSON();
            ref.setId(that.getAuthModule().getId());
            setAuthModule(ref);
        }
    }

    @Nullable
    @Override
    public DetailsJSON getExternalUserDetails() {
        return this.externalUserDetails;
    }

    @Nullable
    @Override
    public DetailsJSON getPersistedUserDetails() {
        return this.persistedUserDetails;
    }

    @Nullable
    @Override
    public UserJSON getSimilarUser() {
        return this.similarUser;
    }

    @Nullable
    @Override
    public AuthmoduleJSON getAuthModule() {
        return this.authModule;
    }

    @XmlTransient
    public void setExternalUserDetails(@Nullable DetailsJSON externalUserDetails) {
        this.externalUserDetails = externalUserDetails;
    }

    @XmlTransient
    public void setPersistedUserDetails(@Nullable DetailsJSON persistedUserDetails) {
        this.persistedUserDetails = persistedUserDetails;
    }

    @XmlTransient
    public void setSimilarUser(@Nullable UserJSON similarUser) {
        this.similarUser = similarUser;
    }

    @XmlTransient
    public void setAuthModule(@Nullable AuthmoduleJSON authModule) {
        this.authModule = authModule;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthAttempt)) {
            return false;
        }
        AuthAttempt that = (AuthAttempt) o;
        // Any AuthAttempt implementation counts as equal when the ids match, so a stub built by a
        // constructor equals the full object it stands for. When this id is null, only the same
        // instance is equal.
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
        // Starting from 0, result becomes 0 * 31 + id.hashCode(), so an id hashing to 42 yields
        // 42. The identity hash above covers a null id, in step with equals.
        result = (result * 31) + (this.getId().hashCode());
        return result;
    }

    @NotNull
    public static AuthAttemptJSON wrap(@NotNull AuthAttempt that) {
        // Returns the same instance, not a copy, when the input is already an AuthAttemptJSON, so
        // changes to the result also change the argument; any other implementation gets a fresh
        // copy through the constructor.
        if (that instanceof AuthAttemptJSON) {
            return (AuthAttemptJSON) that;
        }
        return new AuthAttemptJSON(that);
    }
}
