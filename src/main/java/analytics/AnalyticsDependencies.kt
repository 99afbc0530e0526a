/*
 * Declares the two repositories that analytics code is handed.
 */
package analytics

import performancemode.PerformanceModeRepository
import statistics.StatisticsRepository

interface AnalyticsDependencies {

    fun statisticsRepository(): StatisticsRepository

    fun performanceModeRepository(): PerformanceModeRepository
}
