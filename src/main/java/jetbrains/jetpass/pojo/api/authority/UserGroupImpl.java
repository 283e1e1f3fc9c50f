/*
 * Data holder for a user group, extending AuthorityHolderImpl with a description, an icon,
 * hierarchy links, teams, member lists, a member count, an owning project, alias ids and two
 * flags. Fields are read and written through plain accessors without validation. Nothing here
 * keeps them consistent with one another: parent and subgroups, the two user lists and the count
 * are each stored independently. The name constructor only forwards the name to the inherited
 * setName.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.List;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Project;

/**
 * User group implementation.
 */
public class UserGroupImpl extends AuthorityHolderImpl implements UserGroup {

  private String myDescription;

  private String myIconUrl;

  /**
   * Boxed; null until set, and isAutoJoin passes that null straight through.
   */
  private Boolean myAutoJoin;

  /**
   * Setting a parent does not add this group to that parent's subgroups, and setSubgroups does not
   * set the children's parents.
   */
  private UserGroup myParent;

  private List<UserGroup> mySubgroups;

  private List<ProjectTeam> myTeams;

  /**
   * Kept apart from myUsers; filling one list does not fill the other.
   */
  private List<User> myOwnUsers;

  private List<User> myUsers;

  /**
   * A stored number, not computed from myUsers or myOwnUsers, so it can differ from either list's
   * size.
   */
  private Integer myUserCount;

  private Project myProject;

  private List<String> myAliasIds;

  private Boolean myAllUsers;

  /**
   * Leaves the inherited name and all fields declared here unset.
   */
  public UserGroupImpl() {}

  public UserGroupImpl(String name) {
    setName(name);
  }

  @Override
  public Boolean isAutoJoin() {
    return getAutoJoin();
  }

  /**
   * Returns null when setAllUsers was never called; unboxing that result throws
   * NullPointerException.
   */
  @Override
  public Boolean isAllUsers() {
    return getAllUsers();
  }

  @Override
  public String getDescription() {
    return myDescription;
  }

  public void setDescription(String value) {
    myDescription = value;
  }

  @Override
  public String getIconUrl() {
    return myIconUrl;
  }

  public void setIconUrl(String value) {
    myIconUrl = value;
  }

  public Boolean getAutoJoin() {
    return myAutoJoin;
  }

  public void setAutoJoin(Boolean value) {
    myAutoJoin = value;
  }

  @Override
  public UserGroup getParent() {
    return myParent;
  }

  public void setParent(UserGroup value) {
    myParent = value;
  }

  @Override
  public List<UserGroup> getSubgroups() {
    return mySubgroups;
  }

  public void setSubgroups(List<UserGroup> value) {
    mySubgroups = value;
  }

  @Override
  public List<ProjectTeam> getTeams() {
    return myTeams;
  }

  public void setTeams(List<ProjectTeam> value) {
    myTeams = value;
  }

  @Override
  public List<User> getOwnUsers() {
    return myOwnUsers;
  }

  public void setOwnUsers(List<User> value) {
    myOwnUsers = value;
  }

  @Override
  public List<User> getUsers() {
    return myUsers;
  }

  public void setUsers(List<User> value) {
    myUsers = value;
  }

  @Override
  public Integer getUserCount() {
    return myUserCount;
  }

  public void setUserCount(Integer value) {
    myUserCount = value;
  }

  @Override
  public Project getProject() {
    return myProject;
  }

  public void setProject(Project value) {
    myProject = value;
  }

  @Override
  public List<String> getAliasIds() {
    return myAliasIds;
  }

  public void setAliasIds(List<String> value) {
    myAliasIds = value;
  }

  public Boolean getAllUsers() {
    return myAllUsers;
  }

  public void setAllUsers(Boolean value) {
    myAllUsers = value;
  }
}
