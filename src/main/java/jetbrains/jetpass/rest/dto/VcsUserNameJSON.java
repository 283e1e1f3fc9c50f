/*
 * Carries one version control user name. The copying constructor takes the name from any
 * VCSUserName, and JAXB reads and writes the annotated field directly, with the setter kept out of
 * the mapping by @XmlTransient.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.VCSUserName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A version control name of a user.
 */
@XmlRootElement(name = "vcsUserName")
@XmlAccessorType(XmlAccessType.FIELD)
public class VcsUserNameJSON implements VCSUserName {

  @XmlElement(name = "name")
  private String name;

  public VcsUserNameJSON() {
  }

  public VcsUserNameJSON(@NotNull final VCSUserName that) {
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @XmlTransient
  public void setName(@Nullable final String name) {
    this.name = name;
  }
}
