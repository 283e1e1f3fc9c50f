package jetbrains.jetpass.api.authority.profile;

/**
 * A way to reach a user.
 */
public interface Contact {

  /**
   * Boxed Boolean, so it may be null as well as true or false.
   */
  Boolean isVerified();
}
