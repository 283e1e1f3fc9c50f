/*
 * Holds a token's id, client, user and scope as plain fields for the binding. There is no copy
 * constructor, so instances come from deserialisation or from the setters. Only the id is marked
 * nullable.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.auth.TokenInfo;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The server's answer about a token: client, user and scope (service ids).
 */
@XmlRootElement(name = "tokenInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class TokenInfoJSON implements TokenInfo {

  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "client")
  private String client;
  @XmlElement(name = "user")
  private String user;
  @XmlElement(name = "scope")
  private List<String> scope;

  public TokenInfoJSON() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public String getClient() {
    return client;
  }

  @Override
  public String getUser() {
    return user;
  }

  @Override
  public List<String> getScope() {
    return scope;
  }

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setClient(final String client) {
    this.client = client;
  }

  @XmlTransient
  public void setUser(final String user) {
    this.user = user;
  }

  @XmlTransient
  public void setScope(final Iterable<String> scope) {
    // The scope Iterable is stored as the List returned by JsonUtils.iterableToList, which matches
    // the List return type of getScope.
    this.scope = JsonUtils.iterableToList(scope);
  }
}
