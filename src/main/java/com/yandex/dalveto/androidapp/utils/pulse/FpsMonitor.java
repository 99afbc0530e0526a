/*
 * startIfNeeded posts the monitor as a frame callback, and each doFrame records the interval since
 * the previous frame and posts itself again until it is stopped or passes the limit. stop removes
 * the callback, turns the accumulated intervals into FpsMetrics and clears them.
 * Choreographer.getInstance binds the monitor to the constructing thread's looper, and the fields
 * have no synchronization, so calls are expected on that thread.
 */
package com.yandex.dalveto.androidapp.utils.pulse;

import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

/**
 * Монитор FPS на основе Choreographer: накапливает интервалы между кадрами
 * и при остановке отдает по ним метрики.
 */
public final class FpsMonitor implements HistogramMonitor<FpsMetrics>, Choreographer.FrameCallback {

    private static final long NANOS_IN_MILLISECOND = 1000000L;
    private static final long NANOS_IN_SECOND = 1000000000L;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Предел числа интервалов, после которого измерение кадров прекращается
    private static final int MAXIMUM_INTERVALS_COUNT = 600;

    private final Choreographer choreographer;
    private boolean isRunning;

    private long maxFrameIntervalNanos;
    private int framesCount;

    private long lastFrameTimeNanos;
    private long durationNanos;
    private final ArrayList<Long> frameTimeNanos;

    public FpsMonitor() {
        Choreographer instance = Choreographer.getInstance();

        choreographer = instance;
        // Capacity 600 matches the limit, but the list can hold 601 entries, because reposting
        // stops only once framesCount goes above 600.
        frameTimeNanos = new ArrayList(600);
    }

    /**
     * Returns null if no interval was recorded. Average FPS is the frame count times 1e9 divided
     * by the total nanoseconds, so 60 intervals that add up to 1,000,000,000 ns give 60.0. The
     * maximum interval uses integer division, so 33,400,000 ns reports as 33 ms. The list is
     * copied because the reset right after clears it.
     */
    private final FpsMetrics dumpAccumulatedMetrics() {
        FpsMetrics metrics;

        long durationNanos = this.durationNanos;
        if (durationNanos != 0L && framesCount != 0) {
            metrics = new FpsMetrics(
                    (float) (this.framesCount * NANOS_IN_SECOND) / this.durationNanos,
                    this.maxFrameIntervalNanos / NANOS_IN_MILLISECOND,
                    (float) this.durationNanos / NANOS_IN_MILLISECOND,
                    new ArrayList<Long>(frameTimeNanos)
            );

            resetAccumulatedData();
        } else {
            metrics = null;
        }

        return metrics;
    }

    private final void resetAccumulatedData() {
        this.lastFrameTimeNanos = 0L;
        this.framesCount = 0;
        this.durationNanos = 0L;
        this.maxFrameIntervalNanos = 0L;
        this.frameTimeNanos.clear();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!isRunning) {
            Timber.d("isRunning has wrong value", new Object[0]);
            return;
        }

        long lastFrameTimeNanos = this.lastFrameTimeNanos;
        // The first frame after a reset only stores the timestamp, so intervals begin with the
        // second frame.
        if (lastFrameTimeNanos > 0L) {
            long intervalNanos = frameTimeNanos - lastFrameTimeNanos;
            this.frameTimeNanos.add(intervalNanos);

            if (intervalNanos > this.maxFrameIntervalNanos) {
                this.maxFrameIntervalNanos = intervalNanos;
            }

            this.framesCount++;
            this.durationNanos += intervalNanos;
        }

        this.lastFrameTimeNanos = frameTimeNanos;
        // Once the limit is passed the loop ends, but the data stays until stop() collects it; a
        // new startIfNeeded before that discards it.
        if (framesCount <= MAXIMUM_INTERVALS_COUNT) {
            choreographer.postFrameCallback(this);
        } else {
            isRunning = false;
        }
    }

    @Override
    public void startIfNeeded() {
        if (!isRunning) {
            isRunning = true;

            // Removing first keeps no more than one callback pending, so a frame is never counted
            // twice.
            choreographer.removeFrameCallback(this);
            choreographer.postFrameCallback(this);
            resetAccumulatedData();

            Timber.d("started", new Object[0]);
        }
    }

    @Override
    public FpsMetrics stop() {
        isRunning = false;
        choreographer.removeFrameCallback(this);

        FpsMetrics metrics = dumpAccumulatedMetrics();

        Timber.d("stopped: %s", metrics != null ? metrics.toString() : null);

        return metrics;
    }

}
