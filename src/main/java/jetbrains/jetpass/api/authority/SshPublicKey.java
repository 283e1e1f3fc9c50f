package jetbrains.jetpass.api.authority;

/**
 * An SSH public key of a user, identified by its fingerprint.
 */
public interface SshPublicKey {

  /**
   * The fingerprint identifies the key among the user's keys.
   */
  String getFingerPrint();

  /**
   * The key data (Base64).
   */
  String getData();

  /**
   * The key in OpenSSH form: "type data comment".
   */
  String getOpenSshKey();

  String getComment();
}
