/*
 * Defines how stored data reports changes: an Observer names the objects it watches, is registered
 * with addObserver, and gets onInvalidated calls until it is passed to removeObserver.
 */
package com.yandex.dalveto.androidapp.core.persistence;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public interface DataSourceInvalidationTracker {

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    public abstract class Observer {

        private final String[] observedObjects;

        public Observer(String[] observedObjects) {
            Intrinsics.checkNotNullParameter(observedObjects, "observedObjects");
            this.observedObjects = observedObjects;
        }

        /**
         * Receives the names that changed; PrefsDataSourceInvalidationTracker passes a one-element
         * set holding the changed preference key.
         */
        public abstract void onInvalidated(Set<String> invalidatedObjects);

        public final String[] getObservedObjects() {
            return this.observedObjects;
        }
    }

}
