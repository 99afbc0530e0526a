// Stand-in for Pulse's histogram factory, under the name the callers use (the maker's performance SDK is not used):
// j makes a timing histogram, f a linear one with the given range and bucket count.
package com.yandex.pulse.i;

public final class i_2 {
    private i_2() {
    }

    public static e_2 j(String name) {
        return new e_2(name, 1, 10_000, 50);
    }

    public static e_2 f(String name, int min, int max, int bucketCount) {
        return new e_2(name, min, max, bucketCount);
    }
}
