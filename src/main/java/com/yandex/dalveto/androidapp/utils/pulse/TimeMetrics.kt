package com.yandex.dalveto.androidapp.utils.pulse

/**
 * What a TimeMonitor measured: the milliseconds between its start and stop.
 */
data class TimeMetrics(val durationMs: Long)
