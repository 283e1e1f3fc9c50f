/*
 * Tells that a project role comes from a user group. The copy constructor cuts the source's group
 * down to a UserGroupJSON that holds only the id.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.security.access.GroupProjectRoleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The role comes from a group; the group is carried as an id-only reference.
 */
@XmlRootElement(name = "groupProjectRoleSource")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("groupProjectRoleSource")
public class GroupProjectRoleSourceJSON extends ProjectRoleSourceJSON implements GroupProjectRoleSource {

  @XmlElement(name = "group")
  private UserGroupJSON group;

  public GroupProjectRoleSourceJSON() {
  }

  /**
   * Copies only the group; the superclass gets its default constructor, so any of its fields stay
   * unset.
   */
  public GroupProjectRoleSourceJSON(@NotNull final GroupProjectRoleSource that) {
    // A missing group leaves the field null instead of an empty reference.
    if (that.getGroup() != null) {
      final UserGroupJSON ref = new UserGroupJSON();
      // For example, a group with id "g7" becomes a UserGroupJSON whose only filled field is that
      // id.
      ref.setId(that.getGroup().getId());
      this.setGroup(ref);
    }
  }

  @Override
  @Nullable
  public UserGroupJSON getGroup() {
    return this.group;
  }

  @XmlTransient
  public void setGroup(@Nullable final UserGroupJSON _group) {
    this.group = _group;
  }
}
