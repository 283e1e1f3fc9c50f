/*
 * Lists the blocked keys together with the time left until the next cooldown, for JSON and XML.
 * The items come in as any Iterable through setItems and go out as a List. Jackson tags the object
 * with the type name "blockedKeys" and reads it as this class when the name is missing.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The keys throttling has blocked, and the time in milliseconds until the next cooldown frees
 * them.
 */
@XmlRootElement(name = "blockedKeys")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = BlockedKeysJSON.class)
@JsonTypeName("blockedKeys")
public class BlockedKeysJSON {

  @XmlElement(name = "items")
  private List<BlockedKeyJSON> items;
  /**
   * Boxed Long, so an unset time stays null instead of reading as zero milliseconds.
   */
  @XmlElement(name = "timeUntilNextCooldown")
  private Long timeUntilNextCooldown;

  public BlockedKeysJSON() {
  }

  @Nullable
  public List<BlockedKeyJSON> getItems() {
    return items;
  }

  @Nullable
  public Long getTimeUntilNextCooldown() {
    return timeUntilNextCooldown;
  }

  @XmlTransient
  public void setItems(@Nullable final Iterable<BlockedKeyJSON> items) {
    // Stores what JsonUtils.iterableToList returns, so getItems hands back a List even though this
    // setter takes an Iterable.
    this.items = JsonUtils.iterableToList(items);
  }

  @XmlTransient
  public void setTimeUntilNextCooldown(@Nullable final Long timeUntilNextCooldown) {
    this.timeUntilNextCooldown = timeUntilNextCooldown;
  }
}
