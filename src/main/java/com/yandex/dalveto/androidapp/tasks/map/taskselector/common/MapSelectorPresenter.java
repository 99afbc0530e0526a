/*
 * Defines the presenter contract for the map task selector screen. The view reports lifecycle,
 * configuration, map tap and camera, list size, bottom-sheet state, app bar, back press and search
 * events to it, and by extending two callback interfaces it also takes task-search and map-task
 * callbacks.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfoSupplier;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.TaskSearchCallbacks;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapTaskCallbacks;

import com.yandex.crowd.core.ui.view.LoadingView;

/**
 * An implementation must also implement every method of TaskSearchCallbacks and MapTaskCallbacks,
 * so one object handles both screen events and item callbacks.
 */
public interface MapSelectorPresenter extends TaskSearchCallbacks, MapTaskCallbacks {

    void initActions();

    void onViewConfigurationChanged();

    void onResume();

    /**
     * The state is passed through as a raw int; its meaning is set by the caller.
     */
    void onBehaviorStateChanged(int state);

    void onActionBarCreated();

    void onAppBarNotificationClicked(LoadingView appBarNotification);

    void onMapTap();

    /**
     * Receives both the item count and a height, so an implementation can react to the list's size
     * on screen as well as its content.
     */
    void onListSizeChanged(int size, int height);

    void onCameraPositionChanged();

    boolean onBackPressed();

    void prepareForGeoPush();

    void onRegionSupplierInitialized(RegionVisibilityInfoSupplier regionSupplier);

    void onViewCreated();

    void onViewDestroyed();

    void onContinuousScreenOpened();

    boolean onQueryTextChange(String newText);

    void onSearchClicked();

    boolean onSearchActionCollapse();
}
