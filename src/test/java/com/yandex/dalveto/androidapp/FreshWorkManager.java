package com.yandex.dalveto.androidapp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric starts each test's application as a new process would, but WorkManager's instance is static and
 * outlives the test in this JVM, so DalvetoApplication's WorkManager.initialize would find one already there. Before
 * each test's application is set up, the instance is dropped, as a new process has none. (Registered in
 * META-INF/services.)
 */
public class FreshWorkManager implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> impl = Class.forName("androidx.work.impl.WorkManagerImpl", false,
                    Thread.currentThread().getContextClassLoader());
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = impl.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            // Likewise the runs that rxkey shares under a key: those of earlier tests' applications never end here.
            Field runs = Class.forName("rxkey.RxKeyOperators", true, Thread.currentThread().getContextClassLoader())
                    .getDeclaredField("runs");
            runs.setAccessible(true);
            ((java.util.Map<?, ?>) runs.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
