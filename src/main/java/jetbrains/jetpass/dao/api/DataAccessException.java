/*
 * Subclasses fix their code through the code-and-message constructor, and callers can branch on
 * getCode rather than on message text. The parameter map is never null: it starts empty, and every
 * assignment goes through setParameters, which turns null into the empty map.
 */
package jetbrains.jetpass.dao.api;

import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A data access failure: an optional error code, a message, named parameters and a severity.
 */
public class DataAccessException extends Exception {

  public enum Severity {
    INFO,
    ERROR
  }

  @Nullable
  private String code;
  @NotNull
  private Map<String, String> parameters = Collections.emptyMap();
  /**
   * Defaults to ERROR. No constructor takes a severity, so INFO can only be set through
   * setSeverity.
   */
  @NotNull
  private Severity severity = Severity.ERROR;

  public DataAccessException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public DataAccessException(final String code, final String message) {
    super(message);
    this.code = code;
  }

  public DataAccessException(final String code, final String message, final Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  /**
   * Chains to the three-argument constructor, then passes the map through setParameters so that a
   * null map ends up empty.
   */
  public DataAccessException(final String code, final String message, final Throwable cause, final Map<String, String> parameters) {
    this(code, message, cause);
    setParameters(parameters);
  }

  @Nullable
  public String getCode() {
    return code;
  }

  public void setCode(@Nullable final String code) {
    this.code = code;
  }

  @NotNull
  public Map<String, String> getParameters() {
    return parameters;
  }

  public void setParameters(@Nullable final Map<String, String> parameters) {
    // Stores the given map itself rather than a copy. The empty default is immutable, so callers
    // cannot add entries through getParameters.
    this.parameters = parameters != null ? parameters : Collections.<String, String>emptyMap();
  }

  @NotNull
  public Severity getSeverity() {
    return severity;
  }

  public void setSeverity(@NotNull final Severity severity) {
    this.severity = severity;
  }
}
