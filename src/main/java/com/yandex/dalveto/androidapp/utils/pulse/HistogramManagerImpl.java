/*
 * Links a monitor to a callback: start begins measuring unless the monitor is already running, and
 * stop hands the collected metrics to onNewValue, skipping it when the monitor returns null
 * because nothing was measured.
 */
package com.yandex.dalveto.androidapp.utils.pulse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class HistogramManagerImpl<T> implements HistogramManager {

    private final HistogramMonitor<T> monitor;
    private final Function1<T, Unit> onNewValue;

    public HistogramManagerImpl(HistogramMonitor<T> monitor, Function1<? super T, Unit> onNewValue) {
        this.monitor = monitor;
        this.onNewValue = (Function1<T, Unit>) onNewValue;
    }

    @Override
    public void start() {
        monitor.startIfNeeded();
    }

    @Override
    public void stop() {
        T metrics = monitor.stop();
        if (metrics != null) {
            onNewValue.invoke(metrics);
        }
    }
}
