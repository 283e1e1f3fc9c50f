/*
 * Carries a project team as one role, lists of users and groups, and two totals. The copy
 * constructor turns any Team into a payload that names each related object only by id. It builds
 * new RoleJSON, UserJSON and UserGroupJSON objects that hold just the id, so no other data of
 * those objects is copied. The list setters pass their input through JsonUtils.iterableToList, so
 * the fields have the List type the binding writes out.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Team;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Team payload: one role of a project with the users and groups holding it. Role, users and
 * groups are carried as id-only references.
 */
@XmlRootElement(name = "team")
@XmlAccessorType(XmlAccessType.FIELD)
public class TeamJSON implements Team {

  @XmlElement(name = "role")
  private RoleJSON role;

  @XmlElement(name = "users")
  private List<UserJSON> users;

  @XmlElement(name = "groups")
  private List<UserGroupJSON> groups;

  @XmlElement(name = "usersTotal")
  private Integer usersTotal;

  @XmlElement(name = "groupsTotal")
  private Integer groupsTotal;

  public TeamJSON() {
  }

  public TeamJSON(@NotNull final Team that) {
    // A null role, user list or group list skips its setter, so that field keeps its default null.
    if (that.getRole() != null) {
      final RoleJSON ref = new RoleJSON();
      ref.setId(that.getRole().getId());
      this.setRole(ref);
    }
    if (that.getUsers() != null) {
      final List<UserJSON> list = new ArrayList<UserJSON>();
      // Each source entry becomes a new id-only reference. The list built here keeps the source's
      // order and any duplicates.
      for (User it : that.getUsers()) {
        final UserJSON ref = new UserJSON();
        ref.setId(it.getId());
        list.add(ref);
      }
      this.setUsers(list);
    }
    if (that.getGroups() != null) {
      final List<UserGroupJSON> list = new ArrayList<UserGroupJSON>();
      for (UserGroup it : that.getGroups()) {
        final UserGroupJSON ref = new UserGroupJSON();
        ref.setId(it.getId());
        list.add(ref);
      }
      this.setGroups(list);
    }
    // The totals are copied as given, even when the lists are null. They are never counted from
    // the lists, so they can differ from the list sizes.
    this.setUsersTotal(that.getUsersTotal());
    this.setGroupsTotal(that.getGroupsTotal());
  }

  @Nullable
  public RoleJSON getRole() {
    return this.role;
  }

  @Nullable
  public List<UserJSON> getUsers() {
    return this.users;
  }

  @Nullable
  public List<UserGroupJSON> getGroups() {
    return this.groups;
  }

  @Nullable
  public Integer getUsersTotal() {
    return this.usersTotal;
  }

  @Nullable
  public Integer getGroupsTotal() {
    return this.groupsTotal;
  }

  @XmlTransient
  public void setRole(@Nullable final RoleJSON _role) {
    this.role = _role;
  }

  @XmlTransient
  public void setUsers(@Nullable final Iterable<UserJSON> _users) {
    // The incoming Iterable is converted to a List, because the field must have the List type that
    // the binding serialises.
    this.users = JsonUtils.iterableToList(_users);
  }

  @XmlTransient
  public void setGroups(@Nullable final Iterable<UserGroupJSON> _groups) {
    this.groups = JsonUtils.iterableToList(_groups);
  }

  @XmlTransient
  public void setUsersTotal(@Nullable final Integer _usersTotal) {
    this.usersTotal = _usersTotal;
  }

  @XmlTransient
  public void setGroupsTotal(@Nullable final Integer _groupsTotal) {
    this.groupsTotal = _groupsTotal;
  }
}
