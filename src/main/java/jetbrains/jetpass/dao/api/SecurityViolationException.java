/*
 * Builds access-denied errors that carry a code, a readable message and optional string
 * parameters. Each constructor sets the severity to INFO after the base class is built. The static
 * factories create the fixed cases, such as guest restrictions, self-only actions, a password
 * mismatch and restricted operations. Each factory call makes a new instance, which the caller
 * throws.
 */
package jetbrains.jetpass.dao.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecurityViolationException extends DataAccessException {

  /**
   * Here the parameters are set after construction. The four-argument form instead hands them to
   * the base constructor together with the cause.
   */
  public SecurityViolationException(final String code, final String message, final Map<String, String> params) {
    super(code, message);
    setParameters(params);
    setSeverity(Severity.INFO);
  }

  public SecurityViolationException(final String code, final String message) {
    super(code, message);
    setSeverity(Severity.INFO);
  }

  public SecurityViolationException(final String code, final String message, final Throwable cause) {
    super(code, message, cause);
    setSeverity(Severity.INFO);
  }

  public SecurityViolationException(final String code, final String message, final Throwable cause, final Map<String, String> params) {
    super(code, message, cause, params);
    setSeverity(Severity.INFO);
  }

  /**
   * The guest and self-only factories take no arguments and build messages without parameters, so
   * their code alone identifies the case.
   */
  @NotNull
  public static SecurityViolationException cantBanSelf() {
    return new SecurityViolationException("restricted-guest-ban", "User can't change his own ban status");
  }

  @NotNull
  public static SecurityViolationException cantUpdateGuest() {
    return new SecurityViolationException("restricted-guest-update", "Guest is not updatable");
  }

  @NotNull
  public static SecurityViolationException addFavoriteProjectForGuest() {
    return new SecurityViolationException("restricted-guest-add-favorite-project",
        "Cannot add project to favorites of guest user");
  }

  @NotNull
  public static SecurityViolationException removeFavoriteProjectForGuest() {
    return new SecurityViolationException("restricted-guest-remove-favorite-project",
        "Cannot remove project from favorites of guest user");
  }

  @NotNull
  public static SecurityViolationException permanentTokenForGuest() {
    return new SecurityViolationException("restricted-guest-create-permanent-token",
        "Cannot create permanent token for guest");
  }

  @NotNull
  public static SecurityViolationException appPasswordTokenForGuest() {
    return new SecurityViolationException("restricted-guest-create-application-password",
        "Cannot create application password for guest");
  }

  @NotNull
  public static SecurityViolationException guestCantCreateProject() {
    return new SecurityViolationException("restricted-guest-create-project",
        "Guest users are not allowed to create projects");
  }

  @NotNull
  public static SecurityViolationException guestCantOwnProject() {
    return new SecurityViolationException("restricted-guest-own-project",
        "Guest users are not allowed to be a project owner");
  }

  @NotNull
  public static SecurityViolationException cantMergeUnverifiedEmails() {
    return new SecurityViolationException("restricted-merge-unverified-emails",
        "Cannot merge users with unverified email addresses");
  }

  @NotNull
  public static SecurityViolationException cantReadPersonalDataOfAnotherUser() {
    return new SecurityViolationException("restricted-not-self-read-personal-data",
        "Cannot read personal data of another user. Read User Full and Low-level Admin Read permissions are required.");
  }

  @NotNull
  public static SecurityViolationException permanentTokenForAnotherUser() {
    return new SecurityViolationException("restricted-not-self-create-permanent-token",
        "Only user them selves can create permanent tokens");
  }

  @NotNull
  public static SecurityViolationException appPasswordTokenForAnotherUser() {
    return new SecurityViolationException("restricted-not-self-create-application-password",
        "Only user them selves can create application passwords");
  }

  @NotNull
  public static SecurityViolationException cantUpdateAnotherService() {
    return new SecurityViolationException("restricted-another-service-update",
        "Only service itself can update its vendor, applicationName, version, and releaseDate");
  }

  /**
   * The username appears both in the message and as the only parameter. The map from singletonMap
   * cannot be modified.
   */
  @NotNull
  public static SecurityViolationException oldPasswordMismatch(final String username) {
    return new SecurityViolationException("old_password_mismatch",
        "Cannot update password for user " + username + ", because entered old password does not match actual old password",
        Collections.singletonMap("username", username));
  }

  /**
   * The project name may be null. Concatenation then writes "null", so permission "Update" gives
   * "You have no permission [Update] in project [null]", and the map stores a null value under
   * "project".
   */
  public static SecurityViolationException noUpdateProjectPermission(@NotNull final String permissionName,
                                                                    @Nullable final String projectName) {
    final Map<String, String> params = new HashMap<String, String>();
    params.put("action", permissionName);
    params.put("project", projectName);
    return new SecurityViolationException(
        "no-update-project-permission-is-given",
        "You have no permission [" + permissionName + "] in project [" + projectName + "]",
        params);
  }

  /**
   * The message is built from the operation, the type and each entity key. For example, operation
   * "delete", type "user" and keys {id="42"} give: Operation delete for user with id "42" is not
   * permitted.
   */
  @NotNull
  public static SecurityViolationException restrictedOperation(@NotNull final String operation,
                                                               @NotNull final String apiType,
                                                               @NotNull final Map<String, String> entityKeys) {
    final StringBuilder messageBuilder = new StringBuilder();
    messageBuilder.append("Operation ").append(operation).append(" for ").append(apiType);
    // With an empty key map the " with" clause is left out, which gives "Operation delete for user
    // is not permitted".
    if (!entityKeys.isEmpty()) {
      messageBuilder.append(" with");
      // Keys are appended in the map's iteration order, so a HashMap argument gives no fixed order
      // in the message.
      for (Map.Entry<String, String> key : entityKeys.entrySet()) {
        messageBuilder.append(' ').append(key.getKey()).append(" \"").append(key.getValue()).append("\"");
      }
    }
    messageBuilder.append(" is not permitted");

    final Map<String, String> params = new HashMap<String, String>();
    params.put("type", apiType);
    params.put("operation", operation);
    // Entity keys are copied after type and operation, so an entity key named "type" or
    // "operation" replaces those values.
    params.putAll(entityKeys);

    return new SecurityViolationException("restricted-operation", messageBuilder.toString(), params);
  }

}
