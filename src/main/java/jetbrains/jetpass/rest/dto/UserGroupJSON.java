/*
 * Holds a user group in a form that JAXB binds through its annotated fields, which is why every
 * setter carries @XmlTransient. The copying constructor fills each field from any UserGroup
 * through the setters, replacing each linked object with a new instance that holds only its id.
 * wrap skips that copy for an object that already is this class. Collection setters copy their
 * argument into a fresh list through JsonUtils.iterableToList, so the list itself is never shared
 * with the caller. Equality and hashing rest only on getId(). Jackson writes the type name as a
 * "type" property and falls back to this class when that property is absent.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data transfer form of a user group, with JSON type name "userGroup". Parent, subgroups, teams,
 * users and project are carried as id-only references.
 */
@XmlRootElement(name = "userGroup")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserGroupJSON.class)
@JsonTypeName("userGroup")
public class UserGroupJSON extends AuthorityHolderJSON implements UserGroup {

  /**
   * With XmlAccessType.FIELD these fields are what gets bound; each stays null until set, and its
   * getter returns it unchanged.
   */
  @XmlElement(name = "description")
  private String description;
  @XmlElement(name = "iconUrl")
  private String iconUrl;
  @XmlElement(name = "autoJoin")
  private Boolean autoJoin;
  @XmlElement(name = "allUsers")
  private Boolean allUsers;
  /**
   * Only an id-only instance is ever put here by the copying constructor, so the parent's own
   * links are not carried along.
   */
  @XmlElement(name = "parent")
  private UserGroupJSON parent;
  @XmlElement(name = "subgroups")
  private List<UserGroupJSON> subgroups;
  @XmlElement(name = "teams")
  private List<ProjectTeamJSON> teams;
  @XmlElement(name = "ownUsers")
  private List<UserJSON> ownUsers;
  @XmlElement(name = "users")
  private List<UserJSON> users;
  @XmlElement(name = "userCount")
  private Integer userCount;
  @XmlElement(name = "project")
  private ProjectJSON project;

  /**
   * Binding needs this no-argument constructor, and the copying constructor also uses it to build
   * id-only references.
   */
  public UserGroupJSON() {
  }

  /**
   * Copies any UserGroup. Aliases and project roles are converted in full; linked groups, teams,
   * users and the project keep only their ids. Null collections stay null.
   */
  public UserGroupJSON(@NotNull final UserGroup that) {
    super(that);
    this.setDescription(that.getDescription());
    this.setIconUrl(that.getIconUrl());
    // The Boolean passes through boxed, so a null source value stays null instead of failing on
    // unboxing.
    this.setAutoJoin(that.isAutoJoin());
    this.setAllUsers(that.isAllUsers());
    // A missing parent leaves the field null rather than holding an empty reference.
    if (that.getParent() != null) {
      final UserGroupJSON ref = new UserGroupJSON();
      ref.setId(that.getParent().getId());
      this.setParent(ref);
    }
    // A null source leaves the field null, while an empty iterable gives an empty list, so the two
    // cases stay distinct in the output.
    if (that.getSubgroups() != null) {
      final List<UserGroupJSON> references = new ArrayList<>();
      for (final UserGroup it : that.getSubgroups()) {
        final UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setSubgroups(references);
    }
    if (that.getTeams() != null) {
      final List<ProjectTeamJSON> references = new ArrayList<>();
      for (final ProjectTeam it : that.getTeams()) {
        final ProjectTeamJSON ref = new ProjectTeamJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setTeams(references);
    }
    // Same null rule as the blocks above; a source with three own users gives three UserJSON
    // objects that carry only ids.
    this.setOwnUsers(userReferences(that.getOwnUsers()));
    this.setUsers(userReferences(that.getUsers()));
    this.setUserCount(that.getUserCount());
    // The project is reduced to its id like the other links, so none of its fields are copied.
    if (that.getProject() != null) {
      final ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      this.setProject(ref);
    }
  }

  /**
   * Id-only user references, or null for a null source.
   */
  @Nullable
  static List<UserJSON> userReferences(@Nullable final Iterable<? extends User> users) {
    // Null gives null rather than an empty list, matching what the setters do with null.
    if (users == null) return null;
    final List<UserJSON> references = new ArrayList<>();
    // Order is kept and duplicates are not removed: a user listed twice yields two references.
    for (final User it : users) {
      final UserJSON ref = new UserJSON();
      ref.setId(it.getId());
      references.add(ref);
    }
    return references;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  @Nullable
  public Boolean isAutoJoin() {
    return autoJoin;
  }

  @Override
  @Nullable
  public Boolean isAllUsers() {
    return allUsers;
  }

  @Override
  @Nullable
  public UserGroupJSON getParent() {
    return parent;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getSubgroups() {
    return subgroups;
  }

  @Override
  @Nullable
  public Iterable<ProjectTeamJSON> getTeams() {
    return teams;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getOwnUsers() {
    return ownUsers;
  }

  @Override
  @Nullable
  public Iterable<UserJSON> getUsers() {
    return users;
  }

  @Override
  @Nullable
  public Integer getUserCount() {
    return userCount;
  }

  @Override
  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @XmlTransient
  public void setDescription(@Nullable final String description) {
    this.description = description;
  }

  @XmlTransient
  public void setIconUrl(@Nullable final String iconUrl) {
    this.iconUrl = iconUrl;
  }

  @XmlTransient
  public void setAutoJoin(@Nullable final Boolean autoJoin) {
    this.autoJoin = autoJoin;
  }

  @XmlTransient
  public void setAllUsers(@Nullable final Boolean allUsers) {
    this.allUsers = allUsers;
  }

  @XmlTransient
  public void setParent(@Nullable final UserGroupJSON parent) {
    this.parent = parent;
  }

  @XmlTransient
  public void setSubgroups(@Nullable final Iterable<UserGroupJSON> subgroups) {
    // The copy means later changes to the caller's collection do not reach this object, though the
    // elements themselves are shared.
    this.subgroups = JsonUtils.iterableToList(subgroups);
  }

  @XmlTransient
  public void setTeams(@Nullable final Iterable<ProjectTeamJSON> teams) {
    this.teams = JsonUtils.iterableToList(teams);
  }

  @XmlTransient
  public void setOwnUsers(@Nullable final Iterable<UserJSON> ownUsers) {
    this.ownUsers = JsonUtils.iterableToList(ownUsers);
  }

  @XmlTransient
  public void setUsers(@Nullable final Iterable<UserJSON> users) {
    this.users = JsonUtils.iterableToList(users);
  }

  @XmlTransient
  public void setUserCount(@Nullable final Integer userCount) {
    this.userCount = userCount;
  }

  @XmlTransient
  public void setProject(@Nullable final ProjectJSON project) {
    this.project = project;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    // Any UserGroup implementation is accepted, so this object equals a different implementation
    // that reports the same id.
    if (!(o instanceof UserGroup)) return false;
    final UserGroup that = (UserGroup) o;
    // A null id never matches, not even another object with a null id: two fresh new
    // UserGroupJSON() instances are unequal, and only the identity check above makes one equal to
    // itself.
    return this.getId() != null && this.getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // Without an id, equality falls back to identity, and the identity hash keeps hashCode
    // consistent with that; assigning an id later changes the hash.
    if (this.getId() == null) return System.identityHashCode(this);
    return this.getId().hashCode();
  }

  /**
   * Returns the argument itself when it is already a UserGroupJSON, otherwise a copy.
   */
  @NotNull
  public static UserGroupJSON wrap(@NotNull final UserGroup that) {
    // The same instance comes back, so changes made through the result also change the argument.
    if (that instanceof UserGroupJSON) return (UserGroupJSON) that;
    return new UserGroupJSON(that);
  }
}
