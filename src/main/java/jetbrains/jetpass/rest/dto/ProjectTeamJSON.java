/*
 * Converts any ProjectTeam into a payload that JAXB binds by field and that Jackson reads under
 * the "type" property. The copy constructor lets AuthorityHolderJSON copy the shared holder data.
 * It then replaces the project and each group with new objects holding only an id, and hands both
 * user collections to UserGroupJSON.userReferences. Equality and hashing rely on the id alone, and
 * wrap skips the copy for an existing ProjectTeamJSON.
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
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data transfer form of a project team, with JSON type name "projectTeam". The project, groups and
 * users are carried as id-only references.
 */
@XmlRootElement(name = "projectTeam")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ProjectTeamJSON.class)
@JsonTypeName("projectTeam")
public class ProjectTeamJSON extends AuthorityHolderJSON implements ProjectTeam {

  @XmlElement(name = "project")
  private ProjectJSON project;
  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;
  @XmlElement(name = "ownUsers")
  private List<UserJSON> ownUsers;
  @XmlElement(name = "users")
  private List<UserJSON> users;
  @XmlElement(name = "userCount")
  private Integer userCount;

  public ProjectTeamJSON() {
  }

  /**
   * Copies any ProjectTeam. Aliases and project roles are converted in full; the project, groups
   * and users keep only their ids. Null collections stay null.
   */
  public ProjectTeamJSON(@NotNull final ProjectTeam that) {
    super(that);
    if (that.getProject() != null) {
      final ProjectJSON ref = new ProjectJSON();
      ref.setId(that.getProject().getId());
      this.setProject(ref);
    }
    if (that.getGroups() != null) {
      // Groups keep the source's order and any duplicates. Only each group's id is copied, so
      // group names and members are not carried.
      final List<UserGroupJSON> references = new ArrayList<>();
      for (final UserGroup it : that.getGroups()) {
        final UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        references.add(ref);
      }
      this.setGroups(references);
    }
    // Own users and users go through the same UserGroupJSON helper, so user references take the
    // same form in teams and in groups.
    this.setOwnUsers(UserGroupJSON.userReferences(that.getOwnUsers()));
    this.setUsers(UserGroupJSON.userReferences(that.getUsers()));
    // userCount is copied from the source rather than counted from the users list, so it can
    // differ from the number of entries there.
    this.setUserCount(that.getUserCount());
  }

  @Override
  @Nullable
  public ProjectJSON getProject() {
    return project;
  }

  @Override
  @Nullable
  public Iterable<UserGroupJSON> getGroups() {
    return groups;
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

  @XmlTransient
  public void setProject(@Nullable final ProjectJSON project) {
    this.project = project;
  }

  @XmlTransient
  public void setGroups(@Nullable final Iterable<UserGroupJSON> groups) {
    this.groups = JsonUtils.iterableToList(groups);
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

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof ProjectTeam)) return false;
    final ProjectTeam that = (ProjectTeam) o;
    // Any ProjectTeam with the same non-null id counts as equal. A team whose id is null equals
    // only itself.
    return this.getId() != null && this.getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // Matches equals: an identity hash without an id and the id's hash with one. A hash-based
    // collection loses track of a team whose id is set after insertion.
    if (this.getId() == null) return System.identityHashCode(this);
    return this.getId().hashCode();
  }

  /**
   * Returns the argument itself when it is already a ProjectTeamJSON, otherwise a copy.
   */
  @NotNull
  public static ProjectTeamJSON wrap(@NotNull final ProjectTeam that) {
    // Returns the same object for a ProjectTeamJSON, so edits made on the result also reach the
    // argument.
    if (that instanceof ProjectTeamJSON) return (ProjectTeamJSON) that;
    return new ProjectTeamJSON(that);
  }
}
