/*
 * Carries the settings of a generic OAuth 2.0 module on top of the inherited module fields. These
 * are the scope, the token and user info addresses, and a set of path strings that say where each
 * user property sits in the user info response. Every field is a nullable wrapper bound by field
 * access, so an omitted element stays null and no default is filled in here. Getters and setters
 * store and return values unchanged, and nothing in this class checks that addresses are well
 * formed or that paths point anywhere.
 */
package jetbrains.jetpass.auth.module.oauth2.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.oauth2.rest.client.api.OAuth2AuthModule;
import jetbrains.jetpass.auth.module.rest.client.json.Externaloauth2moduleJSON;

import org.jetbrains.annotations.Nullable;

/**
 * DTO for a generic OAuth 2.0 auth module.
 */
@XmlRootElement(name = "oauth2authmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("oauth2authmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Oauth2authmoduleJSON.class)
public class Oauth2authmoduleJSON extends Externaloauth2moduleJSON implements OAuth2AuthModule {
    /**
     * Stored as one string, as given; this class does not split or join scope values.
     */
    @XmlElement(name = "scope")
    private String scope;

    @XmlElement(name = "tokenUrl")
    private String tokenUrl;

    /**
     * A Boolean wrapper, so null can stand for "not set" apart from an explicit false.
     */
    @XmlElement(name = "formClientAuth")
    private Boolean formClientAuth;

    @XmlElement(name = "userInfoUrl")
    private String userInfoUrl;

    /**
     * This and the other path fields are plain strings; this DTO does not interpret their syntax.
     */
    @XmlElement(name = "userIdPath")
    private String userIdPath;

    /**
     * A separate address beside userInfoUrl; this class does not require either one to be present.
     */
    @XmlElement(name = "userEmailUrl")
    private String userEmailUrl;

    @XmlElement(name = "userEmailPath")
    private String userEmailPath;

    @XmlElement(name = "userEmailVerifiedPath")
    private String userEmailVerifiedPath;

    @XmlElement(name = "userNamePath")
    private String userNamePath;

    @XmlElement(name = "userPictureIdPath")
    private String userPictureIdPath;

    /**
     * Stored as one opaque string; this class does not combine it with userPictureIdPath.
     */
    @XmlElement(name = "userPictureUrlPattern")
    private String userPictureUrlPattern;

    /**
     * A Boolean wrapper; null means the element was absent, and unboxing it without a check throws
     * a NullPointerException.
     */
    @XmlElement(name = "emailVerifiedByDefault")
    private Boolean emailVerifiedByDefault;

    /**
     * Each getter returns its field as it is and does not fall back to a default when the field is
     * null.
     */
    @Nullable
    @Override
    public String getScope() {
        return scope;
    }

    @Nullable
    @Override
    public String getTokenUrl() {
        return tokenUrl;
    }

    @Nullable
    @Override
    public Boolean isFormClientAuth() {
        return formClientAuth;
    }

    @Nullable
    @Override
    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    @Nullable
    @Override
    public String getUserIdPath() {
        return userIdPath;
    }

    @Nullable
    @Override
    public String getUserEmailUrl() {
        return userEmailUrl;
    }

    @Nullable
    @Override
    public String getUserEmailPath() {
        return userEmailPath;
    }

    @Nullable
    @Override
    public String getUserEmailVerifiedPath() {
        return userEmailVerifiedPath;
    }

    @Nullable
    @Override
    public String getUserNamePath() {
        return userNamePath;
    }

    @Nullable
    @Override
    public String getUserPictureIdPath() {
        return userPictureIdPath;
    }

    @Nullable
    @Override
    public String getUserPictureUrlPattern() {
        return userPictureUrlPattern;
    }

    @Nullable
    @Override
    public Boolean isEmailVerifiedByDefault() {
        return emailVerifiedByDefault;
    }

    /**
     * Setters are transient to JAXB so the fields remain the only mapped properties; each setter
     * accepts null to clear its value.
     */
    @XmlTransient
    public void setScope(@Nullable String scope) {
        this.scope = scope;
    }

    @XmlTransient
    public void setTokenUrl(@Nullable String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    @XmlTransient
    public void setFormClientAuth(@Nullable Boolean formClientAuth) {
        this.formClientAuth = formClientAuth;
    }

    @XmlTransient
    public void setUserInfoUrl(@Nullable String userInfoUrl) {
        this.userInfoUrl = userInfoUrl;
    }

    @XmlTransient
    public void setUserIdPath(@Nullable String userIdPath) {
        this.userIdPath = userIdPath;
    }

    @XmlTransient
    public void setUserEmailUrl(@Nullable String userEmailUrl) {
        this.userEmailUrl = userEmailUrl;
    }

    @XmlTransient
    public void setUserEmailPath(@Nullable String userEmailPath) {
        this.userEmailPath = userEmailPath;
    }

    @XmlTransient
    public void setUserEmailVerifiedPath(@Nullable String userEmailVerifiedPath) {
        this.userEmailVerifiedPath = userEmailVerifiedPath;
    }

    @XmlTransient
    public void setUserNamePath(@Nullable String userNamePath) {
        this.userNamePath = userNamePath;
    }

    @XmlTransient
    public void setUserPictureIdPath(@Nullable String userPictureIdPath) {
        this.userPictureIdPath = userPictureIdPath;
    }

    @XmlTransient
    public void setUserPictureUrlPattern(@Nullable String userPictureUrlPattern) {
        this.userPictureUrlPattern = userPictureUrlPattern;
    }

    @XmlTransient
    public void setEmailVerifiedByDefault(@Nullable Boolean emailVerifiedByDefault) {
        this.emailVerifiedByDefault = emailVerifiedByDefault;
    }
}
