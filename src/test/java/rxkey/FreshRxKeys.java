package rxkey;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * RxKeyOperators keeps the runs under way in a static map, which outlives a test in this JVM: a run that an earlier
 * test's application left open (a dialog nobody answered) would be joined by the next test's application. Before each
 * test's application is set up, the runs are forgotten, as a new process has none. (Registered in META-INF/services.)
 */
public class FreshRxKeys implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> operators = Class.forName("rxkey.RxKeyOperators", true, Thread.currentThread().getContextClassLoader());
            Field runs = operators.getDeclaredField("runs");
            runs.setAccessible(true);
            Map<?, ?> open = (Map<?, ?>) runs.get(null);
            synchronized (open) {
                open.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
