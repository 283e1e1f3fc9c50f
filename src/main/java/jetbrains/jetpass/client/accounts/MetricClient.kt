package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.MetricsJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/**
 * Metric API client class.
 *
 * @property tokenHolder the access token holder (used for getting access tokens and token refreshing)
 */
class MetricClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {
  /**
   * The underlying [WebTarget] to work with.
   *
   * ```
   * /rest/metrics
   * ```
   *
   */
  val resource = rootResource.path("metrics")

  /**
   * Returns a page of metrics.
   *
   * ```
   * GET /rest/metrics
   * ```
   *
   * @param partial resource [Partial] definition
   */
  fun getMetricPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Metrics>? = null) =
    resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
      .authenticate(tokenHolder).get(Page::class.java)

  /**
   * Returns the metric or `null` if it does not exist.
   *
   * ```
   * GET /rest/metrics/{metricId}
   * ```
   *
   * @param metricId the ID of the metric to return
   * @param partial resource [Partial] definition
   */
  fun getMetric(
    metricId: String,
    partial: FieldPartial<Partial.Metrics>?
  ) =
    try {
      // Unlike the other methods, partial has no default here, so every caller must pass it
      // explicitly, even when it is null.
      resource.byProperty(null).id(metricId).fieldsParam(partial).requestJSON().authenticate(tokenHolder)
        .get(MetricsJSON::class.java)
    } catch (ex: WebApplicationException) {
      // A 404 yields null; any other error status is rethrown unchanged.
      if (ex.response.status == Response.Status.NOT_FOUND.statusCode) {
        null
      } else throw ex
    }

  /**
   * Dumps diagnostics info.
   *
   * ```
   * HTTP POST /rest/metrics/dumpDiagnostics
   * ```
   */
  fun dumpDiagnostics() {
    // Sends an empty JSON string as the body; nothing from the response is returned to the caller.
    resource.path("dumpDiagnostics").requestJSON().authenticate(tokenHolder).post(Entity.json(""), String::class.java)
  }

  /**
   * A single page of the metric list.
   *
   * @property metrics the metric list
   * @see getMetricPage
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  class Page : BasePage<MetricsJSON>() {
    /**
     * Must match the "metrics" key of the page response; the Kotlin field name is free to change.
     */
    @XmlElement(name = "metrics")
    private var metricList: MutableList<MetricsJSON>? = null
    /**
     * A missing list maps to an empty list, never null; metrics and items read the same field.
     */
    val metrics: List<MetricsJSON>
      get() = metricList ?: listOf<MetricsJSON>()

    override fun getItems(): List<MetricsJSON>
      = metricList ?: listOf<MetricsJSON>()
  }

  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
    fun filter() = Filter()
  }
}
