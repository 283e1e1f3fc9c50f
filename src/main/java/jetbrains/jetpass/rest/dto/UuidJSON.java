/*
 * Holds only the stable id and the aliases of an IdItem for JSON and XML transfer. The copying
 * constructor takes the id and alias ids and turns each alias into an AliasJSON. Equality and
 * hashing depend on the id alone, and wrap reuses an existing UuidJSON rather than copying it.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * JAXB reads and writes the fields directly, and the setters are XmlTransient. JSON carries a
 * "type" property, and UuidJSON is used when that property is absent.
 */
@XmlRootElement(name = "uuid")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use =
        JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = UuidJSON.class
)
public class UuidJSON implements IdItem {
  /**
   * Stable id
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "id")
  private String id;
  /**
   * All aliases ids
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;
  /**
   * All aliases
   */
  @SuppressWarnings("unused")
  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  public UuidJSON() {
    super();
  }

  /**
   * A null alias collection in the source leaves aliases null. The alias ids are passed as the
   * source Iterable to setAliasIds.
   */
  public UuidJSON(@NotNull final IdItem that) {
    this.setId(that.getId());
    this.setAliasIds(that.getAliasIds());
    if (that.getAliases() != null) {
      final List<AliasJSON> aggregated = new ArrayList<>();
      for (final Alias it : that.getAliases()) {
        aggregated.add(new AliasJSON(it));
      }
      this.setAliases(aggregated);
    }
  }

  /**
   * Stable id
   */
  @Override
  public String getId() {
    return id;
  }

  /**
   * All aliases ids
   */
  @Override
  public @Nullable Iterable<String> getAliasIds() {
    return aliasIds;
  }

  /**
   * All aliases
   */
  @Override
  public @Nullable Iterable<AliasJSON> getAliases() {
    return aliases;
  }

  /**
   * Stable id
   */
  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  /**
   * All aliases ids
   */
  @XmlTransient
  public void setAliasIds(@Nullable final Iterable<String> aliasIds) {
    // Converts the given Iterable into the List that the field needs, through
    // JsonUtils.iterableToList.
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  /**
   * All aliases
   */
  @XmlTransient
  public void setAliases(@Nullable final Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  // Equality

  @Override
  public boolean equals(final Object o) {
    // Equal to any IdItem, of any class, that has the same non-null id. An instance without an id
    // is equal only to itself.
    if (this == o) return true;
    if (!(o instanceof IdItem)) return false;
    final IdItem that = (IdItem) o;
    if (this.getId() != null && this.getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Falls back to the identity hash when there is no id. Otherwise the result equals
    // getId().hashCode(), since 31 * 0 adds nothing.
    if (this.getId() == null) return System.identityHashCode(this);
    int result = 0;
    result = 31 * result + this.getId().hashCode();
    return result;
  }

  // Wrapper

  @NotNull
  public static UuidJSON wrap(@NotNull final IdItem that) {
    // An existing UuidJSON is returned as it is, not copied, so the caller shares it with the
    // argument.
    if (that instanceof UuidJSON) return (UuidJSON) that;
    return new UuidJSON(that);
  }
}
