/*
 * Converts any project role source into its JSON form, picking the JSON subtype from the source's
 * interface. On output, Jackson records the chosen subtype by name in a "type" property.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.security.access.GroupProjectRoleSource;
import jetbrains.jetpass.api.security.access.OwnProjectRoleSource;
import jetbrains.jetpass.api.security.access.ProjectRoleSource;
import jetbrains.jetpass.api.security.access.TeamProjectRoleSource;

@XmlRootElement(name = "projectRoleSource")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
public abstract class ProjectRoleSourceJSON implements ProjectRoleSource {

  public static ProjectRoleSourceJSON wrap(final ProjectRoleSource that) {
    // The checks run in order, with the already-converted case first. An own source carries
    // nothing to copy, and a null or unmatched source yields null.
    if (that instanceof ProjectRoleSourceJSON) {
      return (ProjectRoleSourceJSON) that;
    } else if (that instanceof OwnProjectRoleSource) {
      return new OwnProjectRoleSourceJSON();
    } else if (that instanceof GroupProjectRoleSource) {
      return new GroupProjectRoleSourceJSON((GroupProjectRoleSource) that);
    } else if (that instanceof TeamProjectRoleSource) {
      return new TeamProjectRoleSourceJSON((TeamProjectRoleSource) that);
    }
    return null;
  }
}
