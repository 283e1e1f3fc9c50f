/*
 * Holds one header entry as a JAXB-bound bean with field access, so element names come from the
 * field annotations and reading a payload fills the fields directly. There is no copying
 * constructor or wrap helper. Instances are filled either by the binder or by the setters, and
 * every getter returns whatever was stored, null included.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.HeaderItem;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Header item payload: a service as listed in the header, read from services/header.
 */
@XmlRootElement(name = "headerItem")
@XmlAccessorType(XmlAccessType.FIELD)
public class HeaderItemJSON implements HeaderItem {

  @XmlElement(name = "id")
  private String id;

  /**
   * Stored as a List for binding, while the getter and setter use Iterable. The setter turns any
   * Iterable into that List through JsonUtils.iterableToList.
   */
  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "homeUrl")
  private String homeUrl;

  @XmlElement(name = "iconUrl")
  private String iconUrl;

  @XmlElement(name = "applicationName")
  private String applicationName;

  @XmlElement(name = "vendor")
  private String vendor;

  /**
   * Leaves every field null until the binder or the setters fill it.
   */
  public HeaderItemJSON() {
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public Iterable<String> getAliasIds() {
    return this.aliasIds;
  }

  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return this.aliases;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public String getHomeUrl() {
    return this.homeUrl;
  }

  @Nullable
  public String getIconUrl() {
    return this.iconUrl;
  }

  @Nullable
  public String getApplicationName() {
    return this.applicationName;
  }

  @Nullable
  public String getVendor() {
    return this.vendor;
  }

  @XmlTransient
  public void setId(@Nullable final String _id) {
    this.id = _id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable final Iterable<String> _aliasIds) {
    // JAXB field binding writes the field directly, so this conversion runs only when code calls
    // the setter, not when a payload is read.
    this.aliasIds = JsonUtils.iterableToList(_aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable final Iterable<AliasJSON> _aliases) {
    this.aliases = JsonUtils.iterableToList(_aliases);
  }

  @XmlTransient
  public void setName(@Nullable final String _name) {
    this.name = _name;
  }

  @XmlTransient
  public void setHomeUrl(@Nullable final String _homeUrl) {
    this.homeUrl = _homeUrl;
  }

  @XmlTransient
  public void setIconUrl(@Nullable final String _iconUrl) {
    this.iconUrl = _iconUrl;
  }

  @XmlTransient
  public void setApplicationName(@Nullable final String _applicationName) {
    this.applicationName = _applicationName;
  }

  @XmlTransient
  public void setVendor(@Nullable final String _vendor) {
    this.vendor = _vendor;
  }
}
