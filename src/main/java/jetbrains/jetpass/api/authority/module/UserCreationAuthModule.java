package jetbrains.jetpass.api.authority.module;

/**
 * An auth module that may create a user on the first login.
 */
public interface UserCreationAuthModule extends AuthModule {

  /**
   * Whether a first login through this module may create a new user.
   */
  Boolean isAllowedCreateNewUsers();
}
