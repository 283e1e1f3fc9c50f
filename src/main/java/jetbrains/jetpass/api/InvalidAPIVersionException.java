package jetbrains.jetpass.api;

/**
 * Thrown for an API version that is not a number or names no known version.
 */
public class InvalidAPIVersionException extends RuntimeException {
    public InvalidAPIVersionException() {
        // The message is fixed and doesn't include the refused version.
        super("Invalid API version");
    }
}
