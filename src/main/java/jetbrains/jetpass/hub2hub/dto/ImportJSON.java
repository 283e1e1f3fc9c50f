/*
 * Describes one import run for JAXB binding: its id, three URLs, the current ImportPhaseJSON and a
 * list of ConflictJSON entries. Scalar and phase setters store their argument as given.
 * setConflicts instead copies into a fresh list, so later changes to the caller's iterable are not
 * seen here.
 */
package jetbrains.jetpass.hub2hub.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "import")
@XmlAccessorType(XmlAccessType.FIELD)
public class ImportJSON {
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "adminConsoleUrl")
  private String adminConsoleUrl;

  @XmlElement(name = "remoteUrl")
  private String remoteUrl;

  @XmlElement(name = "localUrl")
  private String localUrl;

  @XmlElement(name = "phase")
  private ImportPhaseJSON phase;

  /**
   * Declared as a List so JAXB can bind it as repeated elements, but exposed only as Iterable
   * through the getter and setter.
   */
  @XmlElement(name = "conflicts")
  private List<ConflictJSON> conflicts;

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getAdminConsoleUrl() {
    return adminConsoleUrl;
  }

  @Nullable
  public String getRemoteUrl() {
    return remoteUrl;
  }

  @Nullable
  public String getLocalUrl() {
    return localUrl;
  }

  @Nullable
  public ImportPhaseJSON getPhase() {
    return phase;
  }

  /**
   * Returns the stored list itself, not a copy. It is null until setConflicts runs or input
   * supplies the element.
   */
  @Nullable
  public Iterable<ConflictJSON> getConflicts() {
    return conflicts;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAdminConsoleUrl(@Nullable String adminConsoleUrl) {
    this.adminConsoleUrl = adminConsoleUrl;
  }

  @XmlTransient
  public void setRemoteUrl(@Nullable String remoteUrl) {
    this.remoteUrl = remoteUrl;
  }

  @XmlTransient
  public void setLocalUrl(@Nullable String localUrl) {
    this.localUrl = localUrl;
  }

  @XmlTransient
  public void setPhase(@Nullable ImportPhaseJSON phase) {
    this.phase = phase;
  }

  @XmlTransient
  public void setConflicts(@Nullable Iterable<ConflictJSON> conflicts) {
    // Makes a new list on every call, replacing any earlier one rather than appending. A null
    // argument leaves an empty list, so getConflicts then returns empty, not null.
    this.conflicts = new ArrayList<ConflictJSON>();
    if (conflicts != null) {
      // Keeps the source order and copies null entries as they are. For example, an iterable of A,
      // null, B yields a list of size three.
      for (ConflictJSON conflict : conflicts) {
        this.conflicts.add(conflict);
      }
    }
  }
}
