/*
 * Holds the four string fields of an SSH public key for JAXB and JSON binding: fingerprint, key
 * data, OpenSSH text and comment. The binding reads and writes the annotated fields directly
 * because access is by field. The setters are marked transient, so they add no second mapping. The
 * copy constructor fills a fresh instance from any SshPublicKey through those setters, one field
 * at a time.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.SshPublicKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An SSH public key of a user. To add a key, send its data or its OpenSSH form; the server answers
 * with the fingerprint.
 */
@XmlRootElement(name = "sshPublicKey")
@XmlAccessorType(XmlAccessType.FIELD)
public class SshPublicKeyJSON implements SshPublicKey {

  @XmlElement(name = "fingerPrint")
  private String fingerPrint;
  @XmlElement(name = "data")
  private String data;
  @XmlElement(name = "openSshKey")
  private String openSshKey;
  @XmlElement(name = "comment")
  private String comment;

  public SshPublicKeyJSON() {
  }

  /**
   * Copies each of the four values exactly as the source returns it, nulls included. No field is
   * checked, trimmed or derived, so a fingerprint given here is kept as is.
   */
  public SshPublicKeyJSON(@NotNull final SshPublicKey that) {
    setFingerPrint(that.getFingerPrint());
    setData(that.getData());
    setOpenSshKey(that.getOpenSshKey());
    setComment(that.getComment());
  }

  @Override
  @Nullable
  public String getFingerPrint() {
    return fingerPrint;
  }

  @Override
  @Nullable
  public String getData() {
    return data;
  }

  @Override
  @Nullable
  public String getOpenSshKey() {
    return openSshKey;
  }

  @Override
  @Nullable
  public String getComment() {
    return comment;
  }

  @XmlTransient
  public void setFingerPrint(@Nullable final String fingerPrint) {
    this.fingerPrint = fingerPrint;
  }

  @XmlTransient
  public void setData(@Nullable final String data) {
    this.data = data;
  }

  @XmlTransient
  public void setOpenSshKey(@Nullable final String openSshKey) {
    this.openSshKey = openSshKey;
  }

  @XmlTransient
  public void setComment(@Nullable final String comment) {
    this.comment = comment;
  }
}
