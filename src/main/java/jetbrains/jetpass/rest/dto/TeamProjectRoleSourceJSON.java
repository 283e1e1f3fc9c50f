/*
 * Marks a project role as coming from a team, and holds that team as a ProjectTeamJSON reference.
 * Its JSON type name is "teamProjectRoleSource".
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeName;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.security.access.TeamProjectRoleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The role comes from a project team; the team is carried as an id-only reference.
 */
@XmlRootElement(name = "teamProjectRoleSource")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("teamProjectRoleSource")
public class TeamProjectRoleSourceJSON extends ProjectRoleSourceJSON implements TeamProjectRoleSource {

  @XmlElement(name = "team")
  private ProjectTeamJSON team;

  public TeamProjectRoleSourceJSON() {
  }

  /**
   * Only the team is copied, and only its id. Nothing from the ProjectRoleSourceJSON side is set
   * here.
   */
  public TeamProjectRoleSourceJSON(@NotNull final TeamProjectRoleSource that) {
    // A null team skips the setter and leaves the field null.
    if (that.getTeam() != null) {
      final ProjectTeamJSON ref = new ProjectTeamJSON();
      ref.setId(that.getTeam().getId());
      this.setTeam(ref);
    }
  }

  @Override
  @Nullable
  public ProjectTeamJSON getTeam() {
    return this.team;
  }

  @XmlTransient
  public void setTeam(@Nullable final ProjectTeamJSON _team) {
    this.team = _team;
  }
}
