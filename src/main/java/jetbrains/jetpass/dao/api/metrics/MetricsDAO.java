/*
 * Read access to metrics, plus one call that triggers a diagnostics dump.
 */
package jetbrains.jetpass.dao.api.metrics;

import jetbrains.jetpass.api.metrics.Metrics;
import jetbrains.jetpass.dao.api.DAO;

/**
 * Server metrics.
 */
public interface MetricsDAO extends DAO<Metrics> {

  void dumpDiagnostics();
}
