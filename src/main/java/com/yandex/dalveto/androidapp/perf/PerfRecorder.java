/*
 * Offers paired static begin and end calls keyed by a PerfEvent, plus one shared instance.
 */
package com.yandex.dalveto.androidapp.perf;

public final class PerfRecorder {
    public static final PerfRecorder INSTANCE = new PerfRecorder();

    private PerfRecorder() {
    }

    public static final void begin(PerfEvent event) {
    }

    public static final void end(PerfEvent event) {
    }
}
