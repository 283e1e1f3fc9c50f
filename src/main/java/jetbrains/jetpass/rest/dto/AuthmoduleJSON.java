/*
 * Serializable form of an authentication module, bound by field for JAXB and tagged with a type
 * name property for Jackson. The copy constructor takes the scalar values directly, rebuilds
 * aliases as AliasJSON objects and reduces each auto-join group to an id-only UserGroupJSON stub.
 * Setters taking Iterables convert them into the List fields used for binding, and getters hand
 * those lists back as Iterables. Equality and hashing depend on the id only, and wrap avoids a
 * copy when it can.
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
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.authority.module.AuthModule;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike AuthAttemptJSON and AuthFoundUserJSON, this one holds its own id and aliases instead of
 * inheriting them from UuidJSON.
 */
@XmlRootElement(name = "authmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = AuthmoduleJSON.class
)
public class AuthmoduleJSON
        implements AuthModule {

    @XmlElement(name = "id")
    private String id;
    @XmlElement(name = "aliasIds")
    private List<String> aliasIds;
    @XmlElement(name = "aliases")
    private List<AliasJSON> aliases;
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "ordinal")
    private Integer ordinal;
    /**
     * Boxed, like ordinal and disabled, so that the copy constructor can carry a missing value
     * across as null instead of 0 or false.
     */
    @XmlElement(name = "accountsSize")
    private Integer accountsSize;
    @XmlElement(name = "disabled")
    private Boolean disabled;
    @XmlElement(name = "autoJoinGroups")
    private List<UserGroupJSON> autoJoinGroups;

    public AuthmoduleJSON() {
    }

    public AuthmoduleJSON(@NotNull AuthModule that) {
        setId(that.getId());
        setAliasIds(that.getAliasIds());
        if (that.getAliases() != null) {
            List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
            for (Alias it : that.getAliases()) {
                aggregated.add(new AliasJSON(it));
            }
            setAliases(aggregated);
        }
        // Scalar values are copied as they are, nulls included, with no defaults applied.
        setName(that.getName());
        setOrdinal(that.getOrdinal());
        setAccountsSize(that.getAccountsSize());
        setDisabled(that.isDisabled());
        if (that.getAutoJoinGroups() != null) {
            // Groups are not copied in full: each becomes a new UserGroupJSON holding only the id,
            // so no other group data becomes part of this module's serialized form.
            List<UserGroupJSON> references = new ArrayList<UserGroupJSON>();
            for (UserGroup it : that.getAutoJoinGroups()) {
                UserGroupJSON ref = new UserGroupJSON();
                ref.setId(it.getId());
                references.add(ref);
            }
            setAutoJoinGroups(references);
        }
    }

    @Nullable
    @Override
    public String getId() {
        return this.id;
    }

    @Nullable
    @Override
    public Iterable<String> getAliasIds() {
        return this.aliasIds;
    }

    @Nullable
    @Override
    public Iterable<AliasJSON> getAliases() {
        return this.aliases;
    }

    @Nullable
    @Override
    public String getName() {
        return this.name;
    }

    @Nullable
    @Override
    public Integer getOrdinal() {
        return this.ordinal;
    }

    @Nullable
    @Override
    public Integer getAccountsSize() {
        return this.accountsSize;
    }

    @Nullable
    @Override
    public Boolean isDisabled() {
        return this.disabled;
    }

    @Nullable
    @Override
    public Iterable<UserGroupJSON> getAutoJoinGroups() {
        return this.autoJoinGroups;
    }

    @XmlTransient
    public void setId(@Nullable String id) {
        this.id = id;
    }

    @XmlTransient
    public void setAliasIds(@Nullable Iterable<String> aliasIds) {
        // Converted through JsonUtils.iterableToList because the bound field is a List while the
        // interface speaks in Iterables; the same holds for aliases and autoJoinGroups.
        this.aliasIds = JsonUtils.iterableToList(aliasIds);
    }

    @XmlTransient
    public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
        this.aliases = JsonUtils.iterableToList(aliases);
    }

    @XmlTransient
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @XmlTransient
    public void setOrdinal(@Nullable Integer ordinal) {
        this.ordinal = ordinal;
    }

    @XmlTransient
    public void setAccountsSize(@Nullable Integer accountsSize) {
        this.accountsSize = accountsSize;
    }

    @XmlTransient
    public void setDisabled(@Nullable Boolean disabled) {
        this.disabled = disabled;
    }

    @XmlTransient
    public void setAutoJoinGroups(@Nullable Iterable<UserGroupJSON> autoJoinGroups) {
        this.autoJoinGroups = JsonUtils.iterableToList(autoJoinGroups);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthModule)) {
            return false;
        }
        AuthModule that = (AuthModule) o;
        // Compares only ids, against any AuthModule implementation. Two modules with the same id
        // but different names are equal, and a module with a null id equals only itself.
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
        // Equals the id's own hash, since 0 * 31 adds nothing: an id whose hash is 7 yields 7.
        result = (result * 31) + (this.getId().hashCode());
        return result;
    }

    @NotNull
    public static AuthmoduleJSON wrap(@NotNull AuthModule that) {
        // An existing AuthmoduleJSON comes back as the same object, so later setter calls on the
        // result also alter the argument.
        if (that instanceof AuthmoduleJSON) {
            return (AuthmoduleJSON) that;
        }
        return new AuthmoduleJSON(that);
    }
}
