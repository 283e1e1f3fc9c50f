package jetbrains.jetpass.auth.module.core.rest.client.api;

/**
 * Built-in user details that sign in by email and password.
 */
public interface EmailUserDetails extends CoreUserDetails {
}
