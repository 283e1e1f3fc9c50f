/*
 * Adds two fields to ExternalauthmoduleJSON: whether a password may be saved, and a
 * change-password URI. An instance is either created empty by the serializers or copied from any
 * ExternalPasswordAuthModule. Both fields are nullable, so a null in the source stays null in the
 * copy.
 */
package jetbrains.jetpass.auth.module.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalPasswordAuthModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DTO for an external auth module that checks passwords at the external service.
 */
@XmlRootElement(name = "externalpasswordauthmodule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("externalpasswordauthmodule")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ExternalpasswordauthmoduleJSON.class)
public class ExternalpasswordauthmoduleJSON extends ExternalauthmoduleJSON implements ExternalPasswordAuthModule {
    /**
     * The field is a boxed Boolean, so an absent value stays null instead of defaulting to false
     * as a primitive would.
     */
    @XmlElement(name = "allowedToSavePassword")
    private Boolean allowedToSavePassword;

    @XmlElement(name = "changePasswordUri")
    private String changePasswordUri;

    /**
     * No-argument constructor so that JAXB and Jackson can create the object and then fill its
     * fields.
     */
    @SuppressWarnings("UnusedDeclaration")
    public ExternalpasswordauthmoduleJSON() {
    }

    public ExternalpasswordauthmoduleJSON(@NotNull final ExternalPasswordAuthModule that) {
        // super(that) copies the fields shared by all external modules, and the two lines after it
        // copy only this type's fields; any field added to this class must also be copied here.
        super(that);
        setAllowedToSavePassword(that.isAllowedToSavePassword());
        setChangePasswordUri(that.getChangePasswordUri());
    }

    @Nullable
    @Override
    public Boolean isAllowedToSavePassword() {
        return allowedToSavePassword;
    }

    @Nullable
    @Override
    public String getChangePasswordUri() {
        return changePasswordUri;
    }

    @XmlTransient
    public void setAllowedToSavePassword(@Nullable Boolean allowedToSavePassword) {
        this.allowedToSavePassword = allowedToSavePassword;
    }

    @XmlTransient
    public void setChangePasswordUri(@Nullable String changePasswordUri) {
        this.changePasswordUri = changePasswordUri;
    }
}
