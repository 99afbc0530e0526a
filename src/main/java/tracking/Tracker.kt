/*
 * Tracker is another name for the same AnalyticsTracker type.
 */
package tracking

typealias Tracker = AnalyticsTracker
