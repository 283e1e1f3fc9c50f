/*
 * Reports a rejected two-factor code for a user under a fixed error code.
 */
package jetbrains.jetpass.dao.api;

import java.util.HashMap;
import java.util.Map;

public class Bad2faCodeException extends DataAccessException {
  public static final String CODE = "2fa-bad-code";

  public Bad2faCodeException(final int code, final String username) {
    super(CODE, "Code \"" + code + "\" is not a valid two-factor authentication code for user \"" + username + "\"");
    // The code is stored as text, so 42 becomes "42", next to the username.
    final Map<String, String> parameters = new HashMap<String, String>();
    parameters.put("code", String.valueOf(code));
    parameters.put("username", username);
    setParameters(parameters);
  }

}
