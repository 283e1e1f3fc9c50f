/*
 * Holds an alias as two strings, its id and its action. JAXB binds them from the fields, and the
 * setters are @XmlTransient, so only the fields are bound.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Alias payload: an alias id and the action that made it.
 */
@XmlRootElement(name = "alias")
@XmlAccessorType(XmlAccessType.FIELD)
public class AliasJSON implements Alias {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "action")
  private String action;

  public AliasJSON() {
  }

  /**
   * Copies both values from any Alias implementation into this serializable form. A null argument
   * fails with NullPointerException at the first getter call.
   */
  public AliasJSON(@NotNull final Alias that) {
    this.setId(that.getId());
    this.setAction(that.getAction());
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getAction() {
    return action;
  }

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAction(@Nullable final String action) {
    this.action = action;
  }
}
