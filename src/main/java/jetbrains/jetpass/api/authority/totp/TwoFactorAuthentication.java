package jetbrains.jetpass.api.authority.totp;

/**
 * The time-based one-time password setup of a user.
 */
public interface TwoFactorAuthentication {

  /**
   * Shared secret behind both the one-time codes and the QR code URI.
   */
  String getSecretKey();

  /**
   * otpauth:// URI to show as a QR code to an authenticator app.
   */
  String getQrCodeUri();

  /**
   * One-time codes to use when the authenticator is lost.
   */
  Iterable<String> getScratchCodes();

  Integer getFailedAttemptsCounter();
}
