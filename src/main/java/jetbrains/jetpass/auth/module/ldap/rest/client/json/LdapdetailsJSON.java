/*
 * Transfer form of an LDAP user's details for JSON and XML. The copy constructor reads any
 * LdapUserDetails and copies plain values as they are. It rebuilds aliases, email and the Jabber
 * contact as transfer types only when present. It turns the auth module and user into references
 * carrying just their id, and passes group names through the setter's list conversion. wrap skips
 * the copy for an instance of this class, and equals and hashCode depend only on the inherited id.
 */
package jetbrains.jetpass.auth.module.ldap.rest.client.json;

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
import jetbrains.jetpass.auth.module.ldap.rest.client.api.LdapUserDetails;
import jetbrains.jetpass.rest.dto.AliasJSON;
import jetbrains.jetpass.rest.dto.AuthmoduleJSON;
import jetbrains.jetpass.rest.dto.DetailsJSON;
import jetbrains.jetpass.rest.dto.EmailJSON;
import jetbrains.jetpass.rest.dto.JabberJSON;
import jetbrains.jetpass.rest.dto.UserJSON;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson writes and reads a "type" property named "ldapdetails" to pick this class, and falls
 * back to it when the property is absent.
 */
@XmlRootElement(name = "ldapdetails")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("ldapdetails")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = LdapdetailsJSON.class)
public class LdapdetailsJSON extends DetailsJSON implements LdapUserDetails {
  @XmlElement(name = "userid")
  private String userid;

  @XmlElement(name = "fullName")
  private String fullName;

  @XmlElement(name = "changePasswordUrl")
  private String changePasswordUrl;

  /**
   * Typed as JabberJSON so a nested transfer object is bound; the constructor converts the
   * source's contact into one.
   */
  @XmlElement(name = "jabber")
  private JabberJSON jabber;

  @XmlElement(name = "VCSName")
  private String VCSName;

  /**
   * Stored as a List even though the interface returns Iterable; the setter converts whatever
   * Iterable it receives.
   */
  @XmlElement(name = "ldapGroupNames")
  private List<String> ldapGroupNames;

  @SuppressWarnings("UnusedDeclaration")
  public LdapdetailsJSON() {}

  public LdapdetailsJSON(@NotNull LdapUserDetails that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    //noinspection ConstantConditions
    if (that.getAliases() != null) {
      // Source aliases are rewrapped one by one in order; a null source list leaves aliases unset
      // instead of empty.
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
      // Only the module id is kept, making this a reference rather than a nested copy; the user
      // below gets the same treatment.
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
    setUserid(that.getUserid());
    setFullName(that.getFullName());
    setChangePasswordUrl(that.getChangePasswordUrl());
    //noinspection ConstantConditions
    if (that.getJabber() != null) {
      //noinspection ConstantConditions
      setJabber(new JabberJSON(that.getJabber()));
    }
    setVCSName(that.getVCSName());
    // Goes through setLdapGroupNames, so the source Iterable becomes the List this class stores.
    setLdapGroupNames(that.getLdapGroupNames());
  }

  @Nullable
  @Override
  public String getUserid() {
    return userid;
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

  @Nullable
  @Override
  public JabberJSON getJabber() {
    return jabber;
  }

  @Nullable
  @Override
  public String getVCSName() {
    return VCSName;
  }

  @Override
  public List<String> getLdapGroupNames() {
    return ldapGroupNames;
  }

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setUserid(@Nullable String userid) {
    this.userid = userid;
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

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setJabber(@Nullable JabberJSON jabber) {
    this.jabber = jabber;
  }

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setVCSName(@Nullable String VCSName) {
    this.VCSName = VCSName;
  }

  @SuppressWarnings("UnusedDeclaration")
  @XmlTransient
  public void setLdapGroupNames(@Nullable Iterable<String> ldapGroupNames) {
    // JsonUtils.iterableToList turns the Iterable into the List field type, and the field takes
    // whatever that call returns.
    this.ldapGroupNames = JsonUtils.iterableToList(ldapGroupNames);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Matches any LdapUserDetails with the same id, so this copy compares equal to its source.
    if (!(o instanceof LdapUserDetails)) return false;

    final LdapUserDetails that = (LdapUserDetails) o;

    //noinspection ConstantConditions
    if (getId() != null && getId().equals(that.getId())) return true;

    // A null or different id ends here, so two objects without ids are equal only when they are
    // the same instance.
    return false;
  }

  @Override
  public int hashCode() {
    //noinspection ConstantConditions
    if (getId() == null) {
      // The identity hash keeps hashCode consistent with equals for objects without an id.
      return System.identityHashCode(this);
    }

    int result = 0;

    //noinspection ConstantConditions
    result = 31 * result + getId().hashCode();

    // Equals the id's hash, since 31 * 0 + h = h.
    return result;
  }

  @SuppressWarnings("UnusedDeclaration")
  @NotNull
  public static LdapdetailsJSON wrap(@NotNull LdapUserDetails that) {
    // Already this type, so it is returned as is and no copy is made.
    if (that instanceof LdapdetailsJSON) {
      return (LdapdetailsJSON) that;
    }

    return new LdapdetailsJSON(that);
  }
}
