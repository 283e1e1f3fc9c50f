package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.provider.source.BaseDSAPublicKeySource;
import com.intellij.hub.auth.oauth2.token.AccessToken;
import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

/**
 * Checks of an access token at a resource service: scope, expiry and the server's signature.
 */
public final class TokenVerification {
  /**
   * Must match the algorithm the tokens are signed with. A name the JCA doesn't know makes
   * verifySignature throw IllegalStateException, not InvalidTokenException.
   */
  public static final String SIGNATURE_ALGORITHM = "SHA256withDSA";

  private TokenVerification() {
  }

  /**
   * Refuses the token unless its scope includes the service.
   */
  public static void verifyScope(@NotNull AccessToken token, @NotNull String serviceId) throws InvalidTokenException {
    if (!token.getData().getScope().contains(serviceId)) {
      throw InvalidTokenException.insufficientScope(serviceId);
    }
  }

  /**
   * Refuses unless the last argument (the service id) is among the ones before it (the token's scope).
   */
  public static void verifyScope(@NotNull String... scopeThenServiceId) throws InvalidTokenException {
    // An empty call is a programming error, not a refused token.
    if (scopeThenServiceId.length == 0) {
      throw new IllegalArgumentException("Service id expected");
    }
    String serviceId = scopeThenServiceId[scopeThenServiceId.length - 1];
    // Example: ("a", "b", "b") passes, while ("b") alone fails because its scope is empty.
    if (!Arrays.asList(scopeThenServiceId).subList(0, scopeThenServiceId.length - 1).contains(serviceId)) {
      throw InvalidTokenException.insufficientScope(serviceId);
    }
  }

  public static void verifyExpiration(@NotNull AccessToken token) throws InvalidTokenException {
    // At exactly expiresAt the token is already refused. getData() can throw malformedToken before
    // the time is compared.
    if (System.currentTimeMillis() >= token.getData().getExpiresAt()) {
      throw InvalidTokenException.tokenExpired();
    }
  }

  /**
   * Refuses the token unless its signature verifies with the public key of the key source.
   */
  public static void verifySignature(@NotNull AccessToken token, @NotNull BaseDSAPublicKeySource keySource) throws InvalidTokenException {
    boolean valid;
    try {
      Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
      signature.initVerify(keySource.getKey());
      // The signed bytes are the ASCII of the Base64url payload text, not its decoded fields. A
      // token without exactly one dot throws malformedToken here, outside the catches.
      signature.update(token.getPayload().getBytes(StandardCharsets.US_ASCII));
      valid = signature.verify(token.getSignature());
    } catch (SignatureException e) {
      valid = false;
    } catch (NoSuchAlgorithmException | InvalidKeyException e) {
      throw new IllegalStateException("Can't verify token signature", e);
    }
    if (!valid) {
      throw InvalidTokenException.invalidSignature();
    }
  }
}
