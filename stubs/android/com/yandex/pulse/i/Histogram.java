// Stand-in for a Pulse histogram, under the name the callers use (the maker's performance SDK is not used): it
// counts samples into equal-width buckets between min and max and logs each sample.
package com.yandex.pulse.i;

import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class Histogram {
    private final String name;
    private final int min;
    private final int max;
    private final long[] counts;

    Histogram(String name, int min, int max, int bucketCount) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.counts = new long[bucketCount];
    }

    /** Records one sample. */
    public synchronized void record(int sample) {
        int clamped = Math.max(min, Math.min(max, sample));
        int bucket = (int) ((long) (clamped - min) * (counts.length - 1) / Math.max(1, max - min));
        counts[bucket]++;
        Log.d("Pulse", name + " " + sample);
    }

    /** Records one duration, in milliseconds. */
    public void recordDuration(long duration, TimeUnit unit) {
        record((int) Math.min(Integer.MAX_VALUE, unit.toMillis(duration)));
    }
}
