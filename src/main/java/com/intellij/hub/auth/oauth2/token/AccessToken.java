package com.intellij.hub.auth.oauth2.token;

import com.intellij.hub.auth.AuthToken;
import com.intellij.hub.auth.InvalidTokenException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * A self-contained OAuth2 access token signed by the server: {@code <payload>.<signature>}, where the payload is
 * Base64url of "client\nuser\nexpiresAt\nscope1 scope2 ..." and the signature is its SHA256withDSA signature.
 * The parts are decoded on first access; a malformed token fails there with {@link InvalidTokenException}.
 */
public final class AccessToken implements AuthToken {
  /**
   * Matching ignores case. PermanentToken and GuestToken use the same prefix, so isBearer is also
   * true for their headers.
   */
  private static final String SCHEME = "Bearer ";

  private final String token;
  private volatile Data data;

  private AccessToken(@NotNull String token) {
    this.token = token;
  }

  /**
   * The token from the access_token field of the server's reply.
   */
  @NotNull
  public static AccessToken decode(@NotNull String token) {
    // Nothing is checked here. Faults surface as InvalidTokenException when the payload, signature
    // or data are first read.
    return new AccessToken(token);
  }

  public static boolean isBearer(@NotNull String header) {
    return header.regionMatches(true, 0, SCHEME, 0, SCHEME.length());
  }

  /**
   * The token of a "Bearer ..." header.
   */
  @NotNull
  public static AccessToken decodeHeader(@NotNull String header) throws InvalidTokenException {
    if (!isBearer(header)) {
      throw InvalidTokenException.invalidAuthHeaderType();
    }
    // An empty token is refused at once. Any other fault only shows when its parts are read.
    String token = header.substring(SCHEME.length()).trim();
    if (token.isEmpty()) {
      throw InvalidTokenException.malformedToken();
    }
    return new AccessToken(token);
  }

  @NotNull
  @Override
  public String encode() {
    return SCHEME + token;
  }

  /**
   * The signed part: the text before the dot.
   */
  @NotNull
  public String getPayload() throws InvalidTokenException {
    // The dot is looked up on every call, so a malformed token throws on each access.
    return token.substring(0, dot());
  }

  @NotNull
  public byte[] getSignature() throws InvalidTokenException {
    try {
      return Base64.getUrlDecoder().decode(token.substring(dot() + 1));
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedToken();
    }
  }

  @NotNull
  public Data getData() throws InvalidTokenException {
    // Two threads may parse at the same time. Both build equal, immutable Data, so whichever
    // result is kept is fine.
    Data result = data;
    if (result == null) {
      data = result = parse(getPayload());
    }
    return result;
  }

  private int dot() {
    int dot = token.indexOf('.');
    // There must be exactly one dot, and not as the first character: "p.s" passes, while ".s", "p"
    // and "p.s.x" throw. An empty signature after the dot still passes here.
    if (dot <= 0 || dot != token.lastIndexOf('.')) {
      throw InvalidTokenException.malformedToken();
    }
    return dot;
  }

  @NotNull
  private static Data parse(@NotNull String payload) {
    try {
      // The -1 limit keeps trailing empty fields, so "c\n\n5\n" gives four fields: client c, no
      // user, expiry 5 and an empty scope.
      String[] fields = new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8).split("\n", -1);
      if (fields.length != 4 || fields[0].isEmpty()) {
        throw InvalidTokenException.malformedToken();
      }
      List<String> scope = new ArrayList<>();
      // Empty items from repeated spaces are dropped, so "a  b" gives [a, b].
      for (String item : fields[3].split(" ")) {
        if (!item.isEmpty()) {
          scope.add(item);
        }
      }
      return new Data(fields[0], fields[1].isEmpty() ? null : fields[1], Long.parseLong(fields[2]), Collections.unmodifiableList(scope));
    } catch (IllegalArgumentException e) {
      throw InvalidTokenException.malformedToken();
    }
  }

  /**
   * What the token grants: the client (service) it was issued to, the user it acts for (null for the client itself),
   * when it expires (millis since epoch) and its scope (ids of the services it may be presented to).
   */
  public static final class Data {
    private final String client;
    private final String user;
    private final long expiresAt;
    private final List<String> scope;

    /**
     * The scope arrives already unmodifiable, so getScope() can't be used to change it.
     */
    private Data(@NotNull String client, @Nullable String user, long expiresAt, @NotNull List<String> scope) {
      this.client = client;
      this.user = user;
      this.expiresAt = expiresAt;
      this.scope = scope;
    }

    @NotNull
    public String getClient() {
      return client;
    }

    @Nullable
    public String getUser() {
      return user;
    }

    public long getExpiresAt() {
      return expiresAt;
    }

    @NotNull
    public List<String> getScope() {
      return scope;
    }
  }
}
