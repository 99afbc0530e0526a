/*
 * Records the average FPS from each FpsMetrics in its histogram, rounded to the nearest whole
 * number (59.6 becomes 60), and returns Unit so it can serve as a one-argument callback.
 */
package com.yandex.dalveto.androidapp.utils.pulse;

import com.yandex.pulse.i.Histogram;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

final class FpsHistogramListener extends Lambda<Unit> implements Function1<FpsMetrics, Unit> {

    final Histogram histogram;

    FpsHistogramListener(Histogram histogram) {
        super(1);
        this.histogram = histogram;
    }

    @Override
    public Unit invoke(FpsMetrics it) {
        Histogram histogram = this.histogram;
        int averageFps = MathKt.roundToInt(it.getAverageFps());
        histogram.record(averageFps);
        return Unit.INSTANCE;
    }
}
