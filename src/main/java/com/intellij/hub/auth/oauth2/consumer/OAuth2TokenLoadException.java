/*
 * Unchecked exception for a token request the server refused or that failed. One constructor
 * copies the fields of a server Error, and another also takes a cause. The OAuth2 error code and
 * HTTP status are kept as separate fields beside the message.
 */
package com.intellij.hub.auth.oauth2.consumer;

import com.intellij.hub.core.Error;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The authorization server refused to issue a token (or could not be asked): the OAuth2 error code,
 * the HTTP status, the error description and URI.
 */
public class OAuth2TokenLoadException extends RuntimeException {
  private final String error;
  private final int status;
  private final String description;
  private final String uri;

  public OAuth2TokenLoadException(@NotNull String error, int status, @Nullable String description, @Nullable String uri) {
    this(error, status, description, uri, null);
  }

  public OAuth2TokenLoadException(@NotNull String error, int status, @Nullable String description, @Nullable String uri,
                                  @Nullable Throwable cause) {
    // The message is either the code alone or "code: description", e.g. "invalid_grant: Bad
    // password". The description field stays null when none was given.
    super(error + (description != null ? ": " + description : ""), cause);
    this.error = error;
    this.status = status;
    this.description = description;
    this.uri = uri;
  }

  public OAuth2TokenLoadException(@NotNull Error error) {
    // The Error's URI object is stored as its string form. A missing URI stays null, and no cause
    // is attached.
    this(error.getError(), error.getStatusCode(), error.getDescription(), error.getUri() != null ? error.getUri().toString() : null);
  }

  @NotNull
  public String getError() {
    return error;
  }

  public int getStatus() {
    return status;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getUri() {
    return uri;
  }
}
