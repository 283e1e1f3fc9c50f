/*
 * Carries the minimum acceptable and current data versions for one calculation.
 */
package jetbrains.jetpass.dao.api.permissionCache

class CalculationContext(val minVersion: Long, val curVersion: Long)
