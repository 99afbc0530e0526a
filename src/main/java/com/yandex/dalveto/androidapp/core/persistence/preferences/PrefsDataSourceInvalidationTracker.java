/*
 * Implements DataSourceInvalidationTracker on one SharedPreferences, treating each observer's
 * object names as preference keys. addObserver builds a listener per observer that forwards
 * changes to watched keys, and removeObserver unregisters that same listener.
 */
package com.yandex.dalveto.androidapp.core.persistence.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class PrefsDataSourceInvalidationTracker implements DataSourceInvalidationTracker {
    /**
     * Maps each observer to the listener registered for it; SharedPreferences keeps listeners only
     * weakly, so this map also keeps them alive while registered.
     */
    private final ConcurrentHashMap<Observer, SharedPreferences.OnSharedPreferenceChangeListener> observersMap;
    private final SharedPreferences preferences;

    private static final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        private final Observer observer;
        private final Set<String> observedKeys;

        public PrefsChangeListener(Observer observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
            String[] observedObjects = observer.getObservedObjects();
            // Copies the names into a set once, so each change is a quick lookup and later edits
            // to the array have no effect.
            this.observedKeys = SetsKt.setOf(Arrays.copyOf(observedObjects, observedObjects.length));
        }

        public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
            // Null keys and keys the observer does not watch are dropped, so onInvalidated always
            // gets exactly one watched key.
            if (key != null && this.observedKeys.contains(key)) {
                this.observer.onInvalidated(SetsKt.setOf(key));
            }
        }
    }

    public PrefsDataSourceInvalidationTracker(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        this.observersMap = new ConcurrentHashMap();
    }

    public void addObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        PrefsChangeListener listener = new PrefsChangeListener(observer);
        // putIfAbsent makes a second add of the same observer a no-op: the new listener is
        // discarded unregistered, so one change still gives one callback.
        if (this.observersMap.putIfAbsent(observer, listener) == null) {
            this.preferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    public void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Removing an observer that was never added, or was already removed, returns null and
        // changes nothing.
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.observersMap.remove(observer);
        if (listener != null) {
            this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
