/*
 * Base activity for map task selectors. It hosts a layout chosen by the subclass and forwards
 * lifecycle, menu, back and permission events to a map selector view. onCreate sets the content,
 * finds the view by getMapSelectorViewId, sets up the toolbar and initialises the view, then
 * requests location permission. Every later callback relies on that view being assigned. On a
 * configuration change the toolbar is rebuilt rather than adjusted in place.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.uber.autodispose.AutoDispose;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.permissions.ActivityPermissionsRequester;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public abstract class MapTaskSelectorActivity<V extends MapSelectorViewImpl<? extends MapSelectorPresenter>>
        extends BaseWorkerActivity {

    /**
     * Assigned in onCreate by id; the element with that id in the layout must be of type V.
     */
    protected V view;

    private AppBarLayout appBarLayout;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_selector, menu);

        MenuItem showTaskItem = menu.findItem(R.id.action_search);
        // Hands the view the search menu item and the action bar. This relies on view being set in
        // onCreate, which Android runs before it creates the options menu.
        view.initActionBar(showTaskItem, getSupportActionBar());

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentViewRes());

        view = findViewById(getMapSelectorViewId());
        appBarLayout = findViewById(R.id.app_bar_layout);
        Toolbar toolbar = ActivityUtils.setupToolbar(this, R.id.toolbar);
        setupToolbar(toolbar, getResources().getConfiguration());

        // The view gets the support fragment manager only after the toolbar has been set up.
        view.initView(this, getSupportFragmentManager());

        requestLocationPermissions();
    }

    protected abstract int getContentViewRes();

    protected abstract int getMapSelectorViewId();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The home button goes through onBackPressed, so the view can consume it just as it would
        // a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        }

        // Short-circuit evaluation means super is consulted only for items not handled above.
        result = result || super.onOptionsItemSelected(item);

        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle method calls super first and then forwards the event to the view.
        view.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        view.onStop();
    }

    @Override
    public void onBackPressed() {
        // The view gets the first chance; the default back behaviour runs only when it returns
        // false.
        if (!view.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void requestLocationPermissions() {
        // Each emission of requestOnce is passed to view.onLocationPermissionsGranted on the main
        // thread. The subscription is disposed with the activity's lifecycle, and errors are
        // dropped by the empty consumer.
        new ActivityPermissionsRequester(this)
                .requestOnce(Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(view::onLocationPermissionsGranted, Functions.emptyConsumer());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        resetToolbar(newConfig);
    }

    private void resetToolbar(Configuration newConfig) {
        // Inflating with appBarLayout as parent but without attaching gives the new toolbar the
        // right layout params before it replaces the old one.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this)
                .inflate(R.layout.common_toolbar, appBarLayout, false);
        ActivityUtils.setupToolbar(this, toolbar);

        setupToolbar(toolbar, newConfig);

        // The old toolbar is removed only after the new one has been set up as the action bar.
        appBarLayout.removeAllViews();
        appBarLayout.addView(toolbar);
    }

    private void setupToolbar(Toolbar toolbar, Configuration configuration) {
        // Both onCreate and configuration changes go through this method, so the
        // orientation-dependent toolbar setup is applied the same way in both.
        ActivityUtils.setupOrientation(this, toolbar, configuration);
    }
}
