package jetbrains.jetpass.auth.module.oauth2.rest.client.api;

import jetbrains.jetpass.auth.module.rest.client.api.ExternalOAuth2Module;

/**
 * Generic OAuth 2.0 auth module: where to get tokens and user info, and where in the user info
 * response each user property is found.
 */
public interface OAuth2AuthModule extends ExternalOAuth2Module {
  String getScope();

  String getTokenUrl();

  /**
   * This Boolean and isEmailVerifiedByDefault are boxed and may be null, so check before unboxing.
   */
  Boolean isFormClientAuth();

  String getUserInfoUrl();

  String getUserIdPath();

  String getUserEmailUrl();

  String getUserEmailPath();

  String getUserEmailVerifiedPath();

  String getUserNamePath();

  String getUserPictureIdPath();

  String getUserPictureUrlPattern();

  Boolean isEmailVerifiedByDefault();
}
