/*
 * Extends the auth module payload with one nullable flag, allowedCreateNewUsers. Subtypes are told
 * apart in JSON by the "type" property, here "userCreationAuthModule". This class is the fallback
 * when that property is missing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.module.UserCreationAuthModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base DTO of the auth modules that may create users on the first login.
 */
@XmlRootElement(name = "userCreationAuthModule")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserCreationAuthModuleJSON.class)
@JsonTypeName("userCreationAuthModule")
public class UserCreationAuthModuleJSON extends AuthmoduleJSON implements UserCreationAuthModule {

  @XmlElement(name = "allowedCreateNewUsers")
  private Boolean allowedCreateNewUsers;

  public UserCreationAuthModuleJSON() {
  }

  /**
   * super(that) passes the source to the AuthmoduleJSON constructor before the flag is copied. A
   * null flag from the source stays null and is not turned into false.
   */
  public UserCreationAuthModuleJSON(@NotNull final UserCreationAuthModule that) {
    super(that);
    setAllowedCreateNewUsers(that.isAllowedCreateNewUsers());
  }

  @Override
  @Nullable
  public Boolean isAllowedCreateNewUsers() {
    return allowedCreateNewUsers;
  }

  @XmlTransient
  public void setAllowedCreateNewUsers(@Nullable final Boolean allowedCreateNewUsers) {
    this.allowedCreateNewUsers = allowedCreateNewUsers;
  }
}
