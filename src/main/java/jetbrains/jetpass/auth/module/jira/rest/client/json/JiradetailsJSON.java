/*
 * Carries a Jira user's details as a JSON/XML transfer object. The copy constructor fills it from
 * any JiraUserDetails: it rebuilds aliases and email as their transfer types, and it reduces the
 * auth module and user to references that hold only an id. wrap skips the copy when the argument
 * is already this type. Equality rests only on the inherited id, and hashCode falls back to object
 * identity when there is no id.
 */
package jetbrains.jetpass.auth.module.jira.rest.client.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.auth.module.jira.rest.client.api.JiraUserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.UserJSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson writes and reads a "type" property named "jiradetails" to pick this class, and
 * defaultImpl still picks it when that property is missing.
 */
@XmlRootElement(name = "jiradetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("jiradetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = JiradetailsJSON.class)
public class JiradetailsJSON extends DetailsJSON implements JiraUserDetails {
  @XmlElement(name = "login")
  private String login;

  @XmlElement(name = "fullName")
  private String fullName;

  @XmlElement(name = "changePasswordUrl")
  private String changePasswordUrl;

  @SuppressWarnings("UnusedDeclaration")
  public JiradetailsJSON() {}

  public JiradetailsJSON(@NotNull JiraUserDetails that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    //noinspection ConstantConditions
    if (that.getAliases() != null) {
      // Each source alias is rewrapped as AliasJSON in the same order; a null source list leaves
      // aliases unset rather than empty.
      final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      //noinspection ConstantConditions
      for (final Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      setAliases(aggregated);
    }
    //noinspection ConstantConditions
    if (that.getEmail() != null) {
      //noinspection ConstantConditions
      setEmail(new EmailJSON(that.getEmail()));
    }
    //noinspection ConstantConditions
    if (that.getAuthModule() != null) {
      //noinspection ConstantConditions
      final AuthmoduleJSON ref = new AuthmoduleJSON();
      // Only the id is copied, so the auth module goes out as a reference, not a full nested
      // object; the user below is treated the same way.
      ref.setId(that.getAuthModule().getId());
      setAuthModule(ref);
    }
    setAuthModuleName(that.getAuthModuleName());
    //noinspection ConstantConditions
    if (that.getUser() != null) {
      //noinspection ConstantConditions
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }
    setLastAccessTime(that.getLastAccessTime());
    setLastAccessAddress(that.getLastAccessAddress());
    setLastAccessUserAgent(that.getLastAccessUserAgent());
    setLogin(that.getLogin());
    setFullName(that.getFullName());
    setChangePasswordUrl(that.getChangePasswordUrl());
  }

  @Nullable
  @Override
  public String getLogin() {
    return login;
  }

  @Nullable
  @Override
  public String getFullName() {
    return fullName;
  }

  @Nullable
  @Override
  public String getChangePasswordUrl() {
    return changePasswordUrl;
  }

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setFullName(@Nullable String fullName) {
    this.fullName = fullName;
  }

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setChangePasswordUrl(@Nullable String changePasswordUrl) {
    this.changePasswordUrl = changePasswordUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any JiraUserDetails can match, not just this class, so this copy compares equal to its
    // source when the ids agree.
    if (!(o instanceof JiraUserDetails)) return false;

    final JiraUserDetails that = (JiraUserDetails) o;

    //noinspection ConstantConditions
    if (getId() != null && getId().equals(that.getId())) return true;
    
    // Reached when the id is null or differs, so two distinct objects with no id are not equal
    // even if every field matches.
    return false;
  }

  @Override
  public int hashCode() {
    //noinspection ConstantConditions
    if (getId() == null) {
      // Without an id, equals matches only the same instance, so the identity hash keeps the two
      // consistent.
      return System.identityHashCode(this);
    }

    int result = 0;

    //noinspection ConstantConditions
    result = 31 * result + getId().hashCode();

    // Starting from 0, this is 31 * 0 + id.hashCode(), which is just the id's hash; an id hashing
    // to 7 gives 7.
    return result;
  }

  @SuppressWarnings("UnusedDeclaration")
  @NotNull
  public static JiradetailsJSON wrap(@NotNull JiraUserDetails that) {
    // Returns the argument itself, not a copy, so the caller shares that instance.
    if (that instanceof JiradetailsJSON) {
      return (JiradetailsJSON) that;
    }

    return new JiradetailsJSON(that);
  }
}
