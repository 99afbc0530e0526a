package com.yandex.dalveto.androidapp.utils.pulse

/**
 * What an FpsMonitor measured between its start and stop: the average frame rate, the longest frame interval and the
 * measured time in milliseconds, and the interval between each two frames in nanoseconds.
 */
data class FpsMetrics(
    val averageFps: Float,
    val maxFrameIntervalMs: Long,
    val durationMs: Float,
    val frameIntervalsNanos: List<Long>,
)
