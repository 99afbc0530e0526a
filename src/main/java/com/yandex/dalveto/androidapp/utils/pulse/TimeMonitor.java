/*
 * Measures the wall-clock milliseconds between startIfNeeded and stop and returns the elapsed time
 * as TimeMetrics.
 */
package com.yandex.dalveto.androidapp.utils.pulse;

import timber.log.Timber;

public final class TimeMonitor implements HistogramMonitor<TimeMetrics> {

    private boolean isRunning;
    private long startTimeMs;

    private final long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private final void resetData() {
        this.startTimeMs = 0L;
    }

    private final TimeMetrics dumpAccumulatedMetrics() {
        TimeMetrics metrics;
        // Zero marks "not started", so a stop with no earlier start, or a second stop, returns
        // null.
        if (startTimeMs == 0L) {
            metrics = null;
        } else {
            long currentTime = getCurrentTime();
            // For example, a start at 1,000 ms and a stop at 1,250 ms give 250 ms.
            metrics = new TimeMetrics(currentTime - startTimeMs);
            resetData();
        }

        return metrics;
    }

    @Override
    public void startIfNeeded() {
        // Repeated starts while running are ignored, so the first start time is kept.
        if (!isRunning) {
            isRunning = true;
            startTimeMs = getCurrentTime();
            Timber.d("started: %s", startTimeMs);
        }
    }

    @Override
    public TimeMetrics stop() {
        isRunning = false;
        TimeMetrics metrics = dumpAccumulatedMetrics();
        Timber.d("stopped: %s", metrics != null ? metrics.toString() : null);
        return metrics;
    }
}
