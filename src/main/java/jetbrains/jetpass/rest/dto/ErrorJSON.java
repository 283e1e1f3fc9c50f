package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Error body the server sends with a failed request, in the OAuth2 error form (error,
 * error_description, error_uri) plus the server's own code, developer message, field and params.
 * Getters and setters carry the wire names, so a plain ObjectMapper reads it as well.
 */
@XmlRootElement(name = "error")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeName("error")
public class ErrorJSON {

  /**
   * Error code, e.g. "invalid_client"
   */
  @XmlElement(name = "error")
  private String error;

  /**
   * Numeric code, usually the HTTP status
   */
  @XmlElement(name = "error_code")
  private Integer error_code;

  /**
   * Human readable description
   */
  @XmlElement(name = "error_description")
  private String error_description;

  /**
   * Message meant for the developer of the client
   */
  @XmlElement(name = "error_developer_message")
  private String error_developer_message;

  /**
   * Page that describes the error
   */
  @XmlElement(name = "error_uri")
  private String error_uri;

  /**
   * Name of the field the error is about
   */
  @XmlElement(name = "error_field")
  private String error_field;

  /**
   * Named parameters of the message
   */
  @XmlElement(name = "error_params")
  private List<NameValueJSON> error_params;

  /**
   * The public no-argument constructor lets the binding create the object before filling its
   * fields.
   */
  public ErrorJSON() {
  }

  @Nullable
  public String getError() {
    return this.error;
  }

  /**
   * Boxed, so it is null when the body carried no numeric code.
   */
  @Nullable
  public Integer getError_code() {
    return this.error_code;
  }

  @Nullable
  public String getError_description() {
    return this.error_description;
  }

  @Nullable
  public String getError_developer_message() {
    return this.error_developer_message;
  }

  @Nullable
  public String getError_uri() {
    return this.error_uri;
  }

  @Nullable
  public String getError_field() {
    return this.error_field;
  }

  /**
   * Returns the field as is. It stays null, not empty, until params are set, so check it before
   * iterating.
   */
  @Nullable
  public List<NameValueJSON> getError_params() {
    return this.error_params;
  }

  /**
   * The annotated fields carry the binding; the setters are marked transient so they are not bound
   * a second time.
   */
  @XmlTransient
  public void setError(@Nullable final String _error) {
    this.error = _error;
  }

  @XmlTransient
  public void setError_code(@Nullable final Integer _error_code) {
    this.error_code = _error_code;
  }

  @XmlTransient
  public void setError_description(@Nullable final String _error_description) {
    this.error_description = _error_description;
  }

  @XmlTransient
  public void setError_developer_message(@Nullable final String _error_developer_message) {
    this.error_developer_message = _error_developer_message;
  }

  @XmlTransient
  public void setError_uri(@Nullable final String _error_uri) {
    this.error_uri = _error_uri;
  }

  @XmlTransient
  public void setError_field(@Nullable final String _error_field) {
    this.error_field = _error_field;
  }

  /**
   * Accepts any Iterable and keeps it as a List through JsonUtils.
   */
  @XmlTransient
  public void setError_params(@Nullable final Iterable<NameValueJSON> _error_params) {
    this.error_params = JsonUtils.iterableToList(_error_params);
  }

  /**
   * One named parameter of an error.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  public static class NameValueJSON {

    /**
     * This class has no root element of its own. It is bound as an entry of error_params, not as a
     * document by itself.
     */
    @XmlElement(name = "name")
    private String name;

    @XmlElement(name = "value")
    private String value;

    public NameValueJSON() {
    }

    @Nullable
    public String getName() {
      return this.name;
    }

    @Nullable
    public String getValue() {
      return this.value;
    }

    @XmlTransient
    public void setName(@Nullable final String _name) {
      this.name = _name;
    }

    @XmlTransient
    public void setValue(@Nullable final String _value) {
      this.value = _value;
    }
  }
}
