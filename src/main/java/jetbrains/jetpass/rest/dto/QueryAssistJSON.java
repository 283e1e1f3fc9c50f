/*
 * Holds a query-assist answer for REST payloads: the query text, a caret position, a list of style
 * ranges and a list of completion suggestions, with ranges and suggestions as nested static
 * classes. JAXB binds the private fields by their element names, and the setters are marked
 * transient so only the fields are bound. List setters accept any Iterable and store the result of
 * JsonUtils.iterableToList, and the getters hand back that stored list itself. Every value is
 * nullable, so absent elements stay null.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Query assist answer of a list resource: the query, the caret, completion suggestions and the
 * style ranges for highlighting the query.
 */
@XmlRootElement(name = "queryAssist")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryAssistJSON {

  @XmlElement(name = "query")
  private String query;

  /**
   * A boxed Integer, so a missing caret is null and not confused with position zero.
   */
  @XmlElement(name = "caret")
  private Integer caret;

  /**
   * Held as a List, which JAXB can bind element by element, while the setter accepts any Iterable.
   */
  @XmlElement(name = "styleRanges")
  private List<QueryStyleRangeJSON> styleRanges;

  @XmlElement(name = "suggestions")
  private List<QuerySuggestItemJSON> suggestions;

  public QueryAssistJSON() {
  }

  @Nullable
  public String getQuery() {
    return this.query;
  }

  @Nullable
  public Integer getCaret() {
    return this.caret;
  }

  @Nullable
  public List<QueryStyleRangeJSON> getStyleRanges() {
    return this.styleRanges;
  }

  @Nullable
  public List<QuerySuggestItemJSON> getSuggestions() {
    return this.suggestions;
  }

  @XmlTransient
  public void setQuery(@Nullable final String _query) {
    this.query = _query;
  }

  @XmlTransient
  public void setCaret(@Nullable final Integer _caret) {
    this.caret = _caret;
  }

  /**
   * Replaces rather than appends: the earlier list is dropped and the new Iterable is turned into
   * a list by JsonUtils.
   */
  @XmlTransient
  public void setStyleRanges(@Nullable final Iterable<QueryStyleRangeJSON> _styleRanges) {
    this.styleRanges = JsonUtils.iterableToList(_styleRanges);
  }

  @XmlTransient
  public void setSuggestions(@Nullable final Iterable<QuerySuggestItemJSON> _suggestions) {
    this.suggestions = JsonUtils.iterableToList(_suggestions);
  }

  /**
   * A highlighted range of the query.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  public static class QueryStyleRangeJSON {

    @XmlElement(name = "start")
    private Integer start;

    @XmlElement(name = "length")
    private Integer length;

    /**
     * Style and title are free strings; this class puts no limit on their values.
     */
    @XmlElement(name = "style")
    private String style;

    @XmlElement(name = "title")
    private String title;

    @Nullable
    public Integer getStart() {
      return this.start;
    }

    @Nullable
    public Integer getLength() {
      return this.length;
    }

    @Nullable
    public String getStyle() {
      return this.style;
    }

    @Nullable
    public String getTitle() {
      return this.title;
    }

    @XmlTransient
    public void setStart(@Nullable final Integer _start) {
      this.start = _start;
    }

    @XmlTransient
    public void setLength(@Nullable final Integer _length) {
      this.length = _length;
    }

    @XmlTransient
    public void setStyle(@Nullable final String _style) {
      this.style = _style;
    }

    @XmlTransient
    public void setTitle(@Nullable final String _title) {
      this.title = _title;
    }
  }

  /**
   * One completion: the option with its prefix and suffix, the range of the query it matches and
   * the range it replaces.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  public static class QuerySuggestItemJSON {

    /**
     * A suggestion splits its text into prefix, option and suffix; none is required, and each may
     * be null.
     */
    @XmlElement(name = "prefix")
    private String prefix;

    @XmlElement(name = "option")
    private String option;

    @XmlElement(name = "suffix")
    private String suffix;

    @XmlElement(name = "description")
    private String description;

    /**
     * The matched part and the part a completion replaces are two separate ranges, each given as
     * start and end positions.
     */
    @XmlElement(name = "matchingStart")
    private Integer matchingStart;

    @XmlElement(name = "matchingEnd")
    private Integer matchingEnd;

    /**
     * This caret belongs to the suggestion and is separate from the caret of the whole answer.
     */
    @XmlElement(name = "caret")
    private Integer caret;

    @XmlElement(name = "completionStart")
    private Integer completionStart;

    @XmlElement(name = "completionEnd")
    private Integer completionEnd;

    /**
     * Group and icon are plain strings kept as received.
     */
    @XmlElement(name = "group")
    private String group;

    @XmlElement(name = "icon")
    private String icon;

    @Nullable
    public String getPrefix() {
      return this.prefix;
    }

    @Nullable
    public String getOption() {
      return this.option;
    }

    @Nullable
    public String getSuffix() {
      return this.suffix;
    }

    @Nullable
    public String getDescription() {
      return this.description;
    }

    @Nullable
    public Integer getMatchingStart() {
      return this.matchingStart;
    }

    @Nullable
    public Integer getMatchingEnd() {
      return this.matchingEnd;
    }

    @Nullable
    public Integer getCaret() {
      return this.caret;
    }

    @Nullable
    public Integer getCompletionStart() {
      return this.completionStart;
    }

    @Nullable
    public Integer getCompletionEnd() {
      return this.completionEnd;
    }

    @Nullable
    public String getGroup() {
      return this.group;
    }

    @Nullable
    public String getIcon() {
      return this.icon;
    }

    /**
     * Like every setter here, it only stores the value; no check ties prefix, option and suffix
     * together.
     */
    @XmlTransient
    public void setPrefix(@Nullable final String _prefix) {
      this.prefix = _prefix;
    }

    @XmlTransient
    public void setOption(@Nullable final String _option) {
      this.option = _option;
    }

    @XmlTransient
    public void setSuffix(@Nullable final String _suffix) {
      this.suffix = _suffix;
    }

    @XmlTransient
    public void setDescription(@Nullable final String _description) {
      this.description = _description;
    }

    /**
     * No check keeps matchingStart at or below matchingEnd, or either one inside the query; the
     * values are stored as given.
     */
    @XmlTransient
    public void setMatchingStart(@Nullable final Integer _matchingStart) {
      this.matchingStart = _matchingStart;
    }

    @XmlTransient
    public void setMatchingEnd(@Nullable final Integer _matchingEnd) {
      this.matchingEnd = _matchingEnd;
    }

    @XmlTransient
    public void setCaret(@Nullable final Integer _caret) {
      this.caret = _caret;
    }

    @XmlTransient
    public void setCompletionStart(@Nullable final Integer _completionStart) {
      this.completionStart = _completionStart;
    }

    @XmlTransient
    public void setCompletionEnd(@Nullable final Integer _completionEnd) {
      this.completionEnd = _completionEnd;
    }

    @XmlTransient
    public void setGroup(@Nullable final String _group) {
      this.group = _group;
    }

    @XmlTransient
    public void setIcon(@Nullable final String _icon) {
      this.icon = _icon;
    }
  }
}
