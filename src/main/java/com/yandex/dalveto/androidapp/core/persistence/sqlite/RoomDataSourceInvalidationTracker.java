/*
 * Bridges the app's DataSourceInvalidationTracker observers onto a Room InvalidationTracker. Each
 * app observer is wrapped in a RoomObserver, which forwards Room's invalidated table names to it.
 * A concurrent map pairs each app observer with its wrapper, so removeObserver can hand Room the
 * same object that addObserver registered.
 */
package com.yandex.dalveto.androidapp.core.persistence.sqlite;

import androidx.room.InvalidationTracker;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoomDataSourceInvalidationTracker implements DataSourceInvalidationTracker {

    private final InvalidationTracker invalidationTracker;
    /**
     * Keyed by the caller's observer; the value is the wrapper registered with Room. The
     * concurrent map lets add and remove be called from different threads.
     */
    private final ConcurrentHashMap<Observer, InvalidationTracker.Observer> observersMap;

    public RoomDataSourceInvalidationTracker(InvalidationTracker invalidationTracker) {
        Intrinsics.checkNotNullParameter(invalidationTracker, "invalidationTracker");

        this.invalidationTracker = invalidationTracker;
        observersMap = new ConcurrentHashMap<>();
    }

    @Override
    public final void addObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        RoomObserver roomObserver = new RoomObserver(observer);
        // A wrapper is built on every call, but only the first one for a given observer is stored
        // and registered. A repeated add keeps the earlier entry, so Room never holds two wrappers
        // for one observer.
        if (observersMap.putIfAbsent(observer, roomObserver) == null) {
            invalidationTracker.addObserver(roomObserver);
        }
    }

    @Override
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        // Taking the entry out of the map first means removing an observer that was never added
        // returns null, and Room is not called.
        InvalidationTracker.Observer roomObserver = observersMap.remove(observer);
        if (roomObserver != null) {
            invalidationTracker.removeObserver(roomObserver);
        }
    }

    private static final class RoomObserver extends InvalidationTracker.Observer {
        private final Observer observer;

        public RoomObserver(Observer observer) {
            // The table names Room watches come from the wrapped observer when the wrapper is
            // constructed.
            super(observer.getObservedObjects());
            Intrinsics.checkNotNullParameter(observer, "observer");

            this.observer = observer;
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            Intrinsics.checkNotNullParameter(tables, "tables");

            observer.onInvalidated(tables);
        }
    }
}
