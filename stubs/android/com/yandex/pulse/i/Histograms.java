// Stand-in for Pulse's histogram factory, under the name the callers use (the maker's performance SDK is not used):
// timingHistogram makes a timing histogram, linearHistogram a linear one with the given range and bucket count.
package com.yandex.pulse.i;

public final class Histograms {
    private Histograms() {
    }

    public static Histogram timingHistogram(String name) {
        return new Histogram(name, 1, 10_000, 50);
    }

    public static Histogram linearHistogram(String name, int min, int max, int bucketCount) {
        return new Histogram(name, min, max, bucketCount);
    }
}
