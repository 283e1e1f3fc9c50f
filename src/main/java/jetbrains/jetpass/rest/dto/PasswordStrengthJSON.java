/*
 * Receives a password strength estimate as a set of nullable numbers and a message. There is no
 * copy constructor or wrap helper, so instances come only from the binder or from the setters.
 * Scores are Integers and entropies are Doubles, each paired with a maximum and a reference value.
 * Nothing here relates these values to one another or checks their ranges.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.authority.module.PasswordStrength;

import org.jetbrains.annotations.Nullable;

/**
 * The server's estimate of a password's strength.
 */
@XmlRootElement(name = "passwordStrength")
@XmlAccessorType(XmlAccessType.FIELD)
public class PasswordStrengthJSON implements PasswordStrength {

  @XmlElement(name = "score")
  private Integer score;
  /**
   * No check ties score to maxScore. A score above the maximum, or a negative one, is stored as
   * given, so any ratio computed from them must guard against a null or zero maximum.
   */
  @XmlElement(name = "maxScore")
  private Integer maxScore;
  @XmlElement(name = "entropy")
  private Double entropy;
  @XmlElement(name = "maxEntropy")
  private Double maxEntropy;
  @XmlElement(name = "referenceScore")
  private Integer referenceScore;
  @XmlElement(name = "referenceEntropy")
  private Double referenceEntropy;
  /**
   * May be null when the element is absent from the payload.
   */
  @XmlElement(name = "feedbackMessage")
  private String feedbackMessage;

  public PasswordStrengthJSON() {
  }

  @Override
  @Nullable
  public Integer getScore() {
    return score;
  }

  @Override
  @Nullable
  public Integer getMaxScore() {
    return maxScore;
  }

  @Override
  @Nullable
  public Double getEntropy() {
    return entropy;
  }

  @Override
  @Nullable
  public Double getMaxEntropy() {
    return maxEntropy;
  }

  @Override
  @Nullable
  public Integer getReferenceScore() {
    return referenceScore;
  }

  @Override
  @Nullable
  public Double getReferenceEntropy() {
    return referenceEntropy;
  }

  @Override
  @Nullable
  public String getFeedbackMessage() {
    return feedbackMessage;
  }

  @XmlTransient
  public void setScore(@Nullable final Integer score) {
    this.score = score;
  }

  @XmlTransient
  public void setMaxScore(@Nullable final Integer maxScore) {
    this.maxScore = maxScore;
  }

  @XmlTransient
  public void setEntropy(@Nullable final Double entropy) {
    this.entropy = entropy;
  }

  @XmlTransient
  public void setMaxEntropy(@Nullable final Double maxEntropy) {
    this.maxEntropy = maxEntropy;
  }

  @XmlTransient
  public void setReferenceScore(@Nullable final Integer referenceScore) {
    this.referenceScore = referenceScore;
  }

  @XmlTransient
  public void setReferenceEntropy(@Nullable final Double referenceEntropy) {
    this.referenceEntropy = referenceEntropy;
  }

  @XmlTransient
  public void setFeedbackMessage(@Nullable final String feedbackMessage) {
    this.feedbackMessage = feedbackMessage;
  }
}
