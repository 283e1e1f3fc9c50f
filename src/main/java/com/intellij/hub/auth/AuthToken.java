package com.intellij.hub.auth;

import org.jetbrains.annotations.NotNull;

/**
 * A credential sent in the Authorization header of a request.
 */
public interface AuthToken {

  /**
   * The value of the Authorization header, scheme included (e.g. "Bearer ...", "Basic ...").
   */
  @NotNull
  String encode();
}
