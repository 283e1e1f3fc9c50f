package jetbrains.jetpass.api.authority.module;

/**
 * The server's estimate of a password's strength.
 */
public interface PasswordStrength {

  /**
   * Compare with getReferenceScore to tell whether the password is strong enough.
   */
  Integer getScore();

  Integer getMaxScore();

  Double getEntropy();

  Double getMaxEntropy();

  /**
   * Score and entropy a password needs to count as strong enough.
   */
  Integer getReferenceScore();

  /**
   * Entropy counterpart of getReferenceScore.
   */
  Double getReferenceEntropy();

  /**
   * Advice for the user, or null.
   */
  String getFeedbackMessage();
}
