package tracking;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * One analytics or logging destination that ErrorReporter hands events and errors to.
 */
public interface AnalyticsTracker {

    /**
     * Whether this tracker takes the events reported for the given API key; null is the app's
     * default key.
     */
    boolean isForApiKey(@Nullable String apiKey);

    void trackError(Throwable error, @Nullable String message);

    void trackEvent(String event, @Nullable Map<String, Object> attributes);

    /**
     * Session start and end events; a tracker without its own session events tracks them as
     * ordinary events.
     */
    default void trackSessionEvent(String event, @Nullable Map<String, Object> attributes) {
        trackEvent(event, attributes);
    }

    void pauseSession();

    void resumeSession();
}
