/*
 * Adapts a MetricClient to the RemoteDAO contract for Metrics. Page fetches, single-item fetches
 * and diagnostics go straight to the client, while MetricsJSON objects are wrapped or built
 * locally.
 */
package jetbrains.jetpass.dao.remote.api.metrics

import jetbrains.jetpass.api.metrics.Metrics
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.MetricClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.metrics.MetricsDAO
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.dto.MetricsJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The constructor gives the base class a default field selection of only ID and SERVER_START_TIME,
 * whereas createPartial builds a selection of just the one field whose name it is given.
 */
class RemoteMetricsDAO(var client: MetricClient) : RemoteDAO<Metrics, MetricsJSON, Partial.Metrics>(Partial.metrics(Partial.Metrics.ID, Partial.Metrics.SERVER_START_TIME) as FieldPartial<Partial.Metrics>), MetricsDAO {
  override fun dumpDiagnostics() {
    client.dumpDiagnostics()
  }

  override fun createPartial(fieldName: String): FieldPartial<Partial.Metrics> {
    return Partial.metrics(Partial.Metrics(fieldName)) as FieldPartial<Partial.Metrics>
  }

  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Metrics>): Page<MetricsJSON> {
    return client.getMetricPage(filter, partial) as Page<MetricsJSON>
  }

  override fun fetchItem(id: String, partial: FieldPartial<Partial.Metrics>): MetricsJSON? {
    return client.getMetric(id, partial)
  }

  override fun toJSON(item: Metrics): MetricsJSON {
    return MetricsJSON.wrap(item)
  }

  override fun newJSON(id: String): MetricsJSON {
    // Produces a MetricsJSON that carries only the given id, with every other field left at its
    // default value.
    val json = MetricsJSON()
    json.id = id
    return json
  }
}
