package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * A user as a member of a project team: whether the user was added to the team itself and through
 * which of the team's groups the user is in it.
 */
@XmlRootElement(name = "projectTeamMember")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ProjectTeamMemberJSON.class)
@JsonTypeName("projectTeamMember")
public class ProjectTeamMemberJSON extends UserJSON {

  /**
   * Boxed so that an own-membership that is not given stays null instead of reading as false.
   */
  @XmlElement(name = "teamOwnUser")
  private Boolean teamOwnUser;
  /**
   * Holds only the groups through which the user is in the team; direct membership is the separate
   * teamOwnUser flag.
   */
  @XmlElement(name = "teamGroups")
  private List<UserGroupJSON> teamGroups;

  public ProjectTeamMemberJSON() {
  }

  @Nullable
  public Boolean isTeamOwnUser() {
    return teamOwnUser;
  }

  @Nullable
  public Iterable<UserGroupJSON> getTeamGroups() {
    return teamGroups;
  }

  @XmlTransient
  public void setTeamOwnUser(@Nullable final Boolean teamOwnUser) {
    this.teamOwnUser = teamOwnUser;
  }

  /**
   * Binding reads the fields, so the setters are kept out of it with XmlTransient.
   */
  @XmlTransient
  public void setTeamGroups(@Nullable final Iterable<UserGroupJSON> teamGroups) {
    this.teamGroups = JsonUtils.iterableToList(teamGroups);
  }
}
