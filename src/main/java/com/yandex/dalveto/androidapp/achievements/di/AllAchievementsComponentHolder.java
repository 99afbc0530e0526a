/*
 * Keeps achievement components in a static map keyed by uuid so other code can fetch one through
 * Companion.getComponent. A holder registers its component in initAndGet and removes it in
 * onCleared.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AllAchievementsComponentHolder extends ViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so shared by every holder; a second initAndGet with the same uuid replaces the
     * earlier entry.
     */
    private static Map<String, AllAchievementsComponent> map = new LinkedHashMap();
    private String uuid;

    public final AllAchievementsComponent initAndGet(WorkerComponent workerComponent, String uuid) {
        // Builds a new component on each call rather than reusing an existing one.
        AllAchievementsComponent component = workerComponent.achievementsComponentBuilder().build();
        this.uuid = uuid;
        map.put(uuid, component);
        return component;
    }

    @Override
    protected void onCleared() {
        // Removes only the entry under the latest uuid passed to initAndGet.
        map.remove(this.uuid);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AllAchievementsComponent getComponent(String uuid) {
            // Returns null when no holder has registered this uuid or its holder has been cleared.
            return (AllAchievementsComponent) AllAchievementsComponentHolder.map.get(uuid);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
