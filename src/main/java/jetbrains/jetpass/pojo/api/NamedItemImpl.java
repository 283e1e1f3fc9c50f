/*
 * Adds a name, which starts null, to the id and aliases inherited from IdItemImpl.
 */
package jetbrains.jetpass.pojo.api;

import jetbrains.jetpass.api.NamedItem;

/**
 * Plain NamedItem holder.
 */
public class NamedItemImpl extends IdItemImpl implements NamedItem {

  private String myName;

  @Override
  public String getName() {
    return myName;
  }

  public void setName(String value) {
    myName = value;
  }
}
