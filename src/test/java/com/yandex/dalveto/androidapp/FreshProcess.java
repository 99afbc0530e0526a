package com.yandex.dalveto.androidapp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Robolectric starts each test's application as a new process would, but static state outlives the test in this JVM:
 * WorkManager's instance (DalvetoApplication's WorkManager.initialize would find one already there), the keyed
 * runs of rxkey.RxKeyOperators (a run that an earlier test left waiting, such as the agreements dialog, would be
 * joined) and the trackers registered with reporting.ErrorReporter (those of every earlier test and its application
 * would get each later report). Before each test's application is set up, all three are dropped, as a new process has
 * none. (Registered in META-INF/services.)
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> workManager = Class.forName("androidx.work.impl.WorkManagerImpl", false, loader);
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                field(workManager, name).set(null, null);
            }
            Class<?> keyed = Class.forName("rxkey.RxKeyOperators", true, loader);
            Field runs = field(keyed, "runs");
            ((Map<?, ?>) runs.get(Modifier.isStatic(runs.getModifiers()) ? null : field(keyed, "INSTANCE").get(null))).clear();
            Class<?> reporter = Class.forName("reporting.ErrorReporter", true, loader);
            ((Collection<?>) field(reporter, "trackers").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
