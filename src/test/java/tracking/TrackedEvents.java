package tracking;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import reporting.ErrorReporter;

/** A test's analytics destination: it keeps the events that ErrorReporter hands it, from any thread. */
public final class TrackedEvents implements AnalyticsTracker {

    private final List<Map.Entry<String, Map<String, Object>>> events = new CopyOnWriteArrayList<>();

    /** A new destination, registered with ErrorReporter as the app registers its own. */
    public static TrackedEvents record() {
        TrackedEvents tracked = new TrackedEvents();
        ErrorReporter.register(tracked);
        return tracked;
    }

    /** The attribute's value in each tracked event of that name, in the order they came. */
    public List<Object> values(String event, String attribute) {
        return events.stream().filter(it -> it.getKey().equals(event))
                .map(it -> it.getValue().get(attribute)).collect(Collectors.toList());
    }

    @Override
    public boolean isForApiKey(String apiKey) {
        return true;
    }

    @Override
    public void trackError(Throwable error, String message) {
    }

    @Override
    public void trackEvent(String event, Map<String, Object> attributes) {
        events.add(Map.entry(event, attributes));
    }

    @Override
    public void pauseSession() {
    }

    @Override
    public void resumeSession() {
    }
}
