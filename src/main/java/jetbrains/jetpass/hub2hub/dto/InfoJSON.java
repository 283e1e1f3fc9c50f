/*
 * Holds the descriptive fields of one entity in an import. ConflictJSON uses it for the local,
 * remote and matches sides, and ResolutionJSON uses it for property overrides. The slots mix
 * login, email, jabber and banned with key and url, so an instance may fill only some of them.
 * Each unset field stays null.
 */
package jetbrains.jetpass.hub2hub.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "info")
@XmlAccessorType(XmlAccessType.FIELD)
public class InfoJSON {
  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "login")
  private String login;

  @XmlElement(name = "key")
  private String key;

  @XmlElement(name = "url")
  private String url;

  @XmlElement(name = "email")
  private String email;

  @XmlElement(name = "jabber")
  private String jabber;

  /**
   * Boxed so that a missing value stays null rather than becoming false.
   */
  @XmlElement(name = "banned")
  private Boolean banned;

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getLogin() {
    return login;
  }

  @Nullable
  public String getKey() {
    return key;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  @Nullable
  public String getEmail() {
    return email;
  }

  @Nullable
  public String getJabber() {
    return jabber;
  }

  /**
   * Returns the boxed field as is, so a null check is needed before using it in a condition. Under
   * field access JAXB reads the field, so this getter's name does not shape the element name.
   */
  @Nullable
  public Boolean isBanned() {
    return banned;
  }

  /**
   * Setters are excluded from binding, and JAXB fills the private fields directly.
   */
  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setLogin(@Nullable String login) {
    this.login = login;
  }

  @XmlTransient
  public void setKey(@Nullable String key) {
    this.key = key;
  }

  @XmlTransient
  public void setUrl(@Nullable String url) {
    this.url = url;
  }

  @XmlTransient
  public void setEmail(@Nullable String email) {
    this.email = email;
  }

  @XmlTransient
  public void setJabber(@Nullable String jabber) {
    this.jabber = jabber;
  }

  @XmlTransient
  public void setBanned(@Nullable Boolean banned) {
    this.banned = banned;
  }
}
