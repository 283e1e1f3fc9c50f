/*
 * Holds a role holder's name and three lists of project roles, on top of the id and aliases that
 * UuidJSON keeps. The copy constructor rebuilds the direct and transitive lists. Sourced roles are
 * filled only through their own setter. Every list setter accepts any Iterable and stores the List
 * that JsonUtils.iterableToList makes. Equality and hashing go by id alone.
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

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data transfer form of any role holder. Users, groups, teams and services extend it, and the
 * "type" property tells them apart; without it the input reads as this class.
 */
@XmlRootElement(name = "authorityHolder")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = AuthorityHolderJSON.class)
@JsonTypeName("authorityHolder")
public class AuthorityHolderJSON extends UuidJSON implements AuthorityHolder {

  @XmlElement(name = "name")
  private String name;
  /**
   * Roles granted to the holder itself. transitiveProjectRoles is a separate list, and nothing
   * here merges or compares the two.
   */
  @XmlElement(name = "projectRoles")
  private List<ProjectRoleJSON> projectRoles;
  @XmlElement(name = "transitiveProjectRoles")
  private List<ProjectRoleJSON> transitiveProjectRoles;
  /**
   * The copy constructor does not copy this list, so a copy leaves it null until
   * setSourcedProjectRoles is called.
   */
  @XmlElement(name = "sourcedProjectRoles")
  private List<SourcedProjectRoleJSON> sourcedProjectRoles;

  public AuthorityHolderJSON() {
  }

  /**
   * Copies the id, aliases and name of any AuthorityHolder; its direct and transitive project roles
   * are converted in full. Null collections stay null.
   */
  public AuthorityHolderJSON(@NotNull final AuthorityHolder that) {
    super(that);
    this.setName(that.getName());
    if (that.getProjectRoles() != null) {
      final List<ProjectRoleJSON> aggregated = new ArrayList<>();
      for (final ProjectRole it : that.getProjectRoles()) {
        // Each role becomes a new ProjectRoleJSON even when it already is one, so the copy never
        // shares top-level role objects with its source.
        aggregated.add(new ProjectRoleJSON(it));
      }
      this.setProjectRoles(aggregated);
    }
    if (that.getTransitiveProjectRoles() != null) {
      final List<ProjectRoleJSON> aggregated = new ArrayList<>();
      // Uses the same conversion as the direct roles but keeps the result in its own list.
      for (final ProjectRole it : that.getTransitiveProjectRoles()) {
        aggregated.add(new ProjectRoleJSON(it));
      }
      this.setTransitiveProjectRoles(aggregated);
    }
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public Iterable<ProjectRoleJSON> getProjectRoles() {
    return projectRoles;
  }

  @Override
  @Nullable
  public Iterable<ProjectRoleJSON> getTransitiveProjectRoles() {
    return transitiveProjectRoles;
  }

  @Override
  @Nullable
  public Iterable<SourcedProjectRoleJSON> getSourcedProjectRoles() {
    return sourcedProjectRoles;
  }

  @XmlTransient
  public void setName(@Nullable final String name) {
    this.name = name;
  }

  @XmlTransient
  public void setProjectRoles(@Nullable final Iterable<ProjectRoleJSON> projectRoles) {
    this.projectRoles = JsonUtils.iterableToList(projectRoles);
  }

  @XmlTransient
  public void setTransitiveProjectRoles(@Nullable final Iterable<ProjectRoleJSON> transitiveProjectRoles) {
    this.transitiveProjectRoles = JsonUtils.iterableToList(transitiveProjectRoles);
  }

  /**
   * This is the only way the sourced roles get set; the constructor never calls it.
   */
  @XmlTransient
  public void setSourcedProjectRoles(@Nullable final Iterable<SourcedProjectRoleJSON> sourcedProjectRoles) {
    this.sourcedProjectRoles = JsonUtils.iterableToList(sourcedProjectRoles);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof AuthorityHolder)) return false;
    final AuthorityHolder that = (AuthorityHolder) o;
    // Any AuthorityHolder with the same non-null id counts as equal, whatever its kind. A null id
    // equals only the same object.
    return this.getId() != null && this.getId().equals(that.getId());
  }

  @Override
  public int hashCode() {
    // The identity hash for objects without an id keeps hashing in line with equals, which then
    // holds only for the same object. The hash changes once an id is assigned.
    if (this.getId() == null) return System.identityHashCode(this);
    return this.getId().hashCode();
  }
}
