/*
 * Builds, on first use, the three performance measurers the getters return: FPS managers for
 * scrolling the available-tasks list and for the available-tasks map, and a composite manager that
 * times the handling of backend responses. Each lazy delegate calls its factory method once,
 * through a function-reference class, and keeps the result. For backend timing,
 * CompositeHistogramManagerImpl asks BackendManagerFactory for one manager per id, passing the
 * tag. All such managers share one timing histogram, and when stopped each records its duration
 * and reports it with arguments for its tag.
 */
package com.yandex.dalveto.androidapp.utils.pulse;

import com.yandex.pulse.i.Histogram;
import com.yandex.pulse.i.Histograms;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;

import rounding.RoundingKt;
import reporting.ErrorReporter;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class HistogramsManagerImpl implements HistogramsManager {

    public static final Companion Companion = new Companion(null);

    // Порог длительности обработки ответа бэкенда, после которого событие считается долгим
    public static final int BACKEND_PARSE_TIME_BARRIER_MS = 260;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * LazyKt.lazy with only an initializer runs in synchronized mode, so concurrent first calls
     * still create one manager.
     */
    private final Lazy availableListFMDelegate = LazyKt.lazy(
            new MapAvailableListExt(this)
    );


    private final Lazy availableMapFMDelegate = LazyKt.lazy(
            new MapAvailableMapExt(this)
    );


    private final Lazy backendParseTMDelegate = LazyKt.lazy(
            new BackendHistogramsExt(this)
    );

    private final HistogramManager createAvailableListFpsManager() {
        return createFpsManager("FPSAvailableTasksListScroll");
    }

    private final HistogramManager createAvailableMapFpsManager() {
        return createFpsManager("FPSAvailableTasksMap");
    }

    /**
     * A single histogram for all tags, so durations from every backend parser land together and
     * only the reported arguments tell the tags apart.
     */
    private final CompositeHistogramManager createBackendResponseDataHandlingManager() {
        Histogram histogram = Histograms.timingHistogram("BackendResponseDataHandling");
        return new CompositeHistogramManagerImpl(
                new BackendManagerFactory(histogram)
        );
    }

    /**
     * Each manager gets a fresh TimeMonitor, so measurements under different ids never share a
     * start time.
     */
    private final HistogramManager createBackendResponseDataHandlingTimeManager(Histogram histogram, String tag) {
        return new HistogramManagerImpl<>(
                new TimeMonitor(),
                new TimeMetricsListener(histogram, tag)
        );
    }

    /**
     * Produces {tag: {"duration": value from ceilInRange, "is_long_running": flag}}; the flag is
     * true only above 260 ms, so 300 gives true and exactly 260 gives false.
     */
    private final JSONObject buildTrackingArgsForLongRunningEvent(long durationMs, String tag) {
        try {
            JSONObject innerJson = (new JSONObject())
                    .put("duration", RoundingKt.ceilInRange(durationMs, 10L, 10L))
                    .put("is_long_running", durationMs > BACKEND_PARSE_TIME_BARRIER_MS);

            return (new JSONObject()).put(tag, innerJson);
        } catch (Throwable error) {
            // JSONException пробрасывается дальше без объявления в сигнатуре
            throw sneakyThrow(error);
        }
    }

    private final Histogram createFpsHistogram(String name) {
        return Histograms.linearHistogram(name, 1, 65, 65);
    }

    /**
     * Each manager owns its own FpsMonitor, so list FPS and map FPS are measured independently.
     */
    private final HistogramManager createFpsManager(String name) {
        FpsMonitor monitor = new FpsMonitor();
        HistogramManager manager = new HistogramManagerImpl<>(monitor, new FpsHistogramListener(
                createFpsHistogram(name)
        ));

        return manager;
    }

    @Override
    public HistogramManager getAvailableListFM() {
        // getValue builds the manager on the first call and returns the same one afterwards; the
        // cast is needed because Lazy is used without a type argument.
        return (HistogramManager) availableListFMDelegate.getValue();
    }

    @Override
    public HistogramManager getAvailableMapFM() {
        return (HistogramManager) availableMapFMDelegate.getValue();
    }

    @Override
    public CompositeHistogramManager getBackendParseTM() {
        return (CompositeHistogramManager) backendParseTMDelegate.getValue();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
     * exception such as JSONException leave a method that does not declare it. The call never
     * returns, and the caller's throw only lets that method end without a return value.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the lazy delegate call createAvailableListFpsManager on the stored receiver; the
     * strings passed to super only name that method.
     */
    private static final class MapAvailableListExt extends FunctionReferenceImpl
            implements Function0 {

        MapAvailableListExt(HistogramsManagerImpl impl) {
            super(0, impl, HistogramsManagerImpl.class, "createAvailableListFpsManager",
                    "createAvailableListFpsManager()Lcom/yandex/dalveto/androidapp/utils/pulse/HistogramManager;", 0);
        }

        @Override
        public HistogramManager invoke() {
            return ((HistogramsManagerImpl) receiver).createAvailableListFpsManager();
        }
    }

    private static final class MapAvailableMapExt extends FunctionReferenceImpl
            implements Function0 {

        MapAvailableMapExt(HistogramsManagerImpl impl) {
            super(0, impl, HistogramsManagerImpl.class, "createAvailableMapFpsManager",
                    "createAvailableMapFpsManager()Lcom/yandex/dalveto/androidapp/utils/pulse/HistogramManager;", 0);
        }

        @Override
        public HistogramManager invoke() {
            return ((HistogramsManagerImpl) receiver).createAvailableMapFpsManager();
        }
    }

    private static final class BackendHistogramsExt extends FunctionReferenceImpl
            implements Function0 {

        BackendHistogramsExt(HistogramsManagerImpl impl) {
            super(0, impl, HistogramsManagerImpl.class, "createBackendResponseDataHandlingManager",
                    "createBackendResponseDataHandlingManager()Lcom/yandex/dalveto/androidapp/utils/pulse/CompositeHistogramManager;",
                    0);
        }

        @Override
        public CompositeHistogramManager invoke() {
            return ((HistogramsManagerImpl) receiver).createBackendResponseDataHandlingManager();
        }
    }

    /**
     * Called by CompositeHistogramManagerImpl with the tag of a new id, it returns a timing
     * manager that writes to the shared histogram.
     */
    private final class BackendManagerFactory extends Lambda<HistogramManager>
            implements Function1<String, HistogramManager> {

        private final Histogram histogram;

        BackendManagerFactory(Histogram histogram) {
            super(1);
            this.histogram = histogram;
        }

        @Override
        public HistogramManager invoke(String tag) {
            return createBackendResponseDataHandlingTimeManager(histogram, tag);
        }
    }

    /**
     * Runs on every stop that produced metrics: it records the duration in milliseconds, then
     * reports the event with the tag's arguments whether or not the duration passed 260 ms.
     */
    private final class TimeMetricsListener extends Lambda<Unit> implements Function1<TimeMetrics, Unit> {

        private final Histogram histogram;
        private final String tag;

        TimeMetricsListener(Histogram histogram, String tag) {
            super(1);
            this.histogram = histogram;
            this.tag = tag;
        }

        @Override
        public Unit invoke(TimeMetrics metrics) {
            long durationMs = metrics.getDurationMs();
            histogram.recordDuration(durationMs, TimeUnit.MILLISECONDS);
            ErrorReporter.report("long_running_response_parsers",
                    JsonUtilsKt.toMap(buildTrackingArgsForLongRunningEvent(durationMs, tag)));
            return Unit.INSTANCE;
        }
    }
}
