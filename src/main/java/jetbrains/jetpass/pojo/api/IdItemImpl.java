/*
 * Holds an item's id, alias ids and alias objects as plain fields that start null. Each setter
 * stores the given reference without copying it, so later changes to a list passed in show through
 * the getters.
 */
package jetbrains.jetpass.pojo.api;

import java.util.List;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.IdItem;

/**
 * Plain IdItem holder; fields start null and setters store the given references.
 */
public class IdItemImpl implements IdItem {

  private String myId;

  private List<String> myAliasIds;

  private List<Alias> myAliases;

  @Override
  public String getId() {
    return myId;
  }

  public void setId(String value) {
    myId = value;
  }

  @Override
  public List<String> getAliasIds() {
    return myAliasIds;
  }

  public void setAliasIds(List<String> value) {
    myAliasIds = value;
  }

  @Override
  public List<Alias> getAliases() {
    return myAliases;
  }

  public void setAliases(List<Alias> value) {
    myAliases = value;
  }
}
