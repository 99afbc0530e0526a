/*
 * Immutable outcome of one displayed hint: how long it was shown in milliseconds and whether the
 * user dismissed it; HintsMetricaUtils turns it into report fields.
 */
package com.yandex.dalveto.androidapp.support.hints;

public class HintResult {
    private final long showTimeMillis;
    private final boolean isCanceledByUser;

    public HintResult(long showTimeMillis, boolean isCanceledByUser) {
        this.showTimeMillis = showTimeMillis;
        this.isCanceledByUser = isCanceledByUser;
    }

    public long getShowTimeMillis() {
        return showTimeMillis;
    }

    public boolean isCanceledByUser() {
        return isCanceledByUser;
    }
}
