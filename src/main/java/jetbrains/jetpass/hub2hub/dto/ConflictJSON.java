/*
 * Carries one import conflict between a local and a remote entity as a JAXB-bound object held in
 * ImportJSON's conflict list. Field access makes JAXB read and write the private fields directly
 * under the element names given. The @XmlTransient setters stay out of the binding. Every field
 * starts null, and each getter returns it as stored.
 */
package jetbrains.jetpass.hub2hub.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "conflict")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConflictJSON {
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "type")
  private String type;

  /**
   * Local, remote and matches all reuse InfoJSON, so each has the same id, name, login, key, url,
   * email, jabber and banned slots, any of which may be absent.
   */
  @XmlElement(name = "local")
  private InfoJSON local;

  @XmlElement(name = "remote")
  private InfoJSON remote;

  /**
   * Holds a type string and optional property overrides. It is null until set or read from input.
   */
  @XmlElement(name = "resolution")
  private ResolutionJSON resolution;

  @XmlElement(name = "matches")
  private InfoJSON matches;

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getType() {
    return type;
  }

  @Nullable
  public InfoJSON getLocal() {
    return local;
  }

  @Nullable
  public InfoJSON getRemote() {
    return remote;
  }

  @Nullable
  public ResolutionJSON getResolution() {
    return resolution;
  }

  @Nullable
  public InfoJSON getMatches() {
    return matches;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setLocal(@Nullable InfoJSON local) {
    this.local = local;
  }

  @XmlTransient
  public void setRemote(@Nullable InfoJSON remote) {
    this.remote = remote;
  }

  @XmlTransient
  public void setResolution(@Nullable ResolutionJSON resolution) {
    this.resolution = resolution;
  }

  @XmlTransient
  public void setMatches(@Nullable InfoJSON matches) {
    this.matches = matches;
  }
}
