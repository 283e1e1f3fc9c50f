/*
 * Transfer form of an LDAP auth module's settings for JSON and XML. The copy constructor lets the
 * parent copy the shared external-password members, then copies each LDAP setting straight from
 * any LdapAuthModule. wrap avoids that copy when the argument already has this type. Every setting
 * is a nullable field bound under its own element name, and setters store values as given.
 * Identity rests only on the inherited id, with equals and hashCode falling back to object
 * identity when no id is set.
 */
package jetbrains.jetpass.auth.module.ldap.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.ldap.rest.client.api.LdapAuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.ExternalpasswordauthmoduleJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson tags output with "type": "ldapauthmodule" and uses that name to choose this class on
 * input; defaultImpl makes it the choice when the tag is missing.
 */
@XmlRootElement(name = "ldapauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("ldapauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = LdapauthmoduleJSON.class)
public class LdapauthmoduleJSON extends ExternalpasswordauthmoduleJSON implements LdapAuthModule {
    @XmlElement(name = "filter")
    private String filter;

    @XmlElement(name = "formatDN")
    private String formatDN;

    @XmlElement(name = "emailAttributeName")
    private String emailAttributeName;

    @XmlElement(name = "fullNameAttributeName")
    private String fullNameAttributeName;

    @XmlElement(name = "jabberAttributeName")
    private String jabberAttributeName;

    @XmlElement(name = "userIdAttributeName")
    private String userIdAttributeName;

    /**
     * The element name starts with a capital VCS, matching the field, so clients must use that
     * exact spelling.
     */
    @XmlElement(name = "VCSNameAttributeName")
    private String VCSNameAttributeName;

    @XmlElement(name = "groupsAttributeName")
    private String groupsAttributeName;

    @XmlElement(name = "bindUserLogin")
    private String bindUserLogin;

    /**
     * Held as plain text and bound like every other field here.
     */
    @XmlElement(name = "bindUserPassword")
    private String bindUserPassword;

    /**
     * Boxed Boolean, so a missing value stays null rather than defaulting to false.
     */
    @XmlElement(name = "useBindUser")
    private Boolean useBindUser;

    @XmlElement(name = "referralIgnored")
    private Boolean referralIgnored;

    /**
     * Used by the JSON and XML binders, which create the object empty and then fill its fields.
     */
    @SuppressWarnings("UnusedDeclaration")
    public LdapauthmoduleJSON() {}

    public LdapauthmoduleJSON(@NotNull LdapAuthModule that) {
        // The parent constructor runs first and copies the members shared by all external-password
        // modules; the lines below add only the LDAP-specific ones.
        super(that);
        setFilter(that.getFilter());
        setFormatDN(that.getFormatDN());
        setEmailAttributeName(that.getEmailAttributeName());
        setFullNameAttributeName(that.getFullNameAttributeName());
        setJabberAttributeName(that.getJabberAttributeName());
        setUserIdAttributeName(that.getUserIdAttributeName());
        setVCSNameAttributeName(that.getVCSNameAttributeName());
        setGroupsAttributeName(that.getGroupsAttributeName());
        setBindUserLogin(that.getBindUserLogin());
        setBindUserPassword(that.getBindUserPassword());
        // Boolean values pass through boxed, so a null in the source stays null here.
        setUseBindUser(that.isUseBindUser());
        setReferralIgnored(that.isReferralIgnored());
    }

    @Nullable
    @Override
    public String getFilter() {
        return filter;
    }

    @Nullable
    @Override
    public String getFormatDN() {
        return formatDN;
    }

    @Nullable
    @Override
    public String getEmailAttributeName() {
        return emailAttributeName;
    }

    @Nullable
    @Override
    public String getFullNameAttributeName() {
        return fullNameAttributeName;
    }

    @Nullable
    @Override
    public String getJabberAttributeName() {
        return jabberAttributeName;
    }

    @Nullable
    @Override
    public String getUserIdAttributeName() {
        return userIdAttributeName;
    }

    @Nullable
    @Override
    public String getVCSNameAttributeName() {
        return VCSNameAttributeName;
    }

    @Override
    public String getGroupsAttributeName() {
        return groupsAttributeName;
    }

    @Nullable
    @Override
    public String getBindUserLogin() {
        return bindUserLogin;
    }

    @Nullable
    @Override
    public String getBindUserPassword() {
        return bindUserPassword;
    }

    @Nullable
    @Override
    public Boolean isUseBindUser() {
        return useBindUser;
    }

    @Override
    public Boolean isReferralIgnored() {
        return referralIgnored;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setFilter(@Nullable String filter) {
        this.filter = filter;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setFormatDN(@Nullable String formatDN) {
        this.formatDN = formatDN;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setEmailAttributeName(@Nullable String emailAttributeName) {
        this.emailAttributeName = emailAttributeName;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setFullNameAttributeName(@Nullable String fullNameAttributeName) {
        this.fullNameAttributeName = fullNameAttributeName;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setJabberAttributeName(@Nullable String jabberAttributeName) {
        this.jabberAttributeName = jabberAttributeName;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setUserIdAttributeName(@Nullable String userIdAttributeName) {
        this.userIdAttributeName = userIdAttributeName;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setVCSNameAttributeName(@Nullable String VCSNameAttributeName) {
        this.VCSNameAttributeName = VCSNameAttributeName;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setGroupsAttributeName(String groupsAttributeName) {
        this.groupsAttributeName = groupsAttributeName;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setBindUserLogin(@Nullable String bindUserLogin) {
        this.bindUserLogin = bindUserLogin;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setBindUserPassword(@Nullable String bindUserPassword) {
        this.bindUserPassword = bindUserPassword;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setUseBindUser(@Nullable Boolean useBindUser) {
        this.useBindUser = useBindUser;
    }

    @SuppressWarnings("UnusedDeclaration")
    @XmlTransient
    public void setReferralIgnored(@Nullable Boolean referralIgnored) {
        this.referralIgnored = referralIgnored;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any LdapAuthModule can match, including other implementations, as long as the ids agree.
        if (!(o instanceof LdapAuthModule)) return false;

        final LdapAuthModule that = (LdapAuthModule) o;

        //noinspection ConstantConditions
        if (getId() != null && getId().equals(that.getId())) return true;

        // Reached when this object has no id or the ids differ; for example, two modules without
        // ids but with identical settings are not equal.
        return false;
    }

    @Override
    public int hashCode() {
        //noinspection ConstantConditions
        if (getId() == null) {
            // The identity hash for objects without an id keeps hashCode consistent with equals,
            // which then matches only the same instance.
            return System.identityHashCode(this);
        }

        int result = 0;

        //noinspection ConstantConditions
        result = 31 * result + getId().hashCode();

        // With result starting at 0, this equals id.hashCode(); an id hashing to 12 yields 31 * 0
        // + 12 = 12.
        return result;
    }

    @SuppressWarnings("UnusedDeclaration")
    @NotNull
    public static LdapauthmoduleJSON wrap(@NotNull LdapAuthModule that) {
        // Returns the same instance when it is already this type, so the caller shares it rather
        // than getting a copy.
        if (that instanceof LdapauthmoduleJSON) {
            return (LdapauthmoduleJSON) that;
        }

        return new LdapauthmoduleJSON(that);
    }
}
