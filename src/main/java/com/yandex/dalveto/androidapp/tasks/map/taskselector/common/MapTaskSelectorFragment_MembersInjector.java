/*
 * Dagger members injector for MapTaskSelectorFragment that sets its router and source-tracking
 * preferences fields. injectMembers calls get on each stored provider and passes the value to a
 * static setter, which writes it directly into the fragment's field. The router is injected first,
 * then the preferences.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapTaskSelectorFragment_MembersInjector implements MembersInjector<MapTaskSelectorFragment> {
    private final Provider<MainSmartRouter> routerProvider;
    private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

    /**
     * Keeps the two providers; neither is resolved until injectMembers runs.
     */
    public MapTaskSelectorFragment_MembersInjector(Provider<MainSmartRouter> routerProvider, Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
        this.routerProvider = routerProvider;
        this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
    }

    public static MembersInjector<MapTaskSelectorFragment> create(Provider<MainSmartRouter> routerProvider, Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
        return new MapTaskSelectorFragment_MembersInjector(routerProvider, sourceTrackingPrefsProvider);
    }

    @Override
    public void injectMembers(MapTaskSelectorFragment instance) {
        // A failure in the router provider's get stops the call before sourceTrackingPrefs is set.
        injectRouter(instance, routerProvider.get());
        injectSourceTrackingPrefs(instance, sourceTrackingPrefsProvider.get());
    }

    /**
     * Writes the field directly without a null check, so the fragment's router field must stay
     * visible to this package.
     */
    public static void injectRouter(MapTaskSelectorFragment instance, MainSmartRouter router) {
        instance.router = router;
    }

    public static void injectSourceTrackingPrefs(MapTaskSelectorFragment instance, SourceTrackingPrefs sourceTrackingPrefs) {
        instance.sourceTrackingPrefs = sourceTrackingPrefs;
    }
}
