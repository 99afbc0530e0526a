/*
 * Hosts the reserved-task map selector fragment in a screen with a toolbar. It lets that content
 * insert and remove its own views in a toolbar container while setting whether the app bar is
 * enabled.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTasksSource;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.task.Source;

import org.jetbrains.annotations.NotNull;

public class ReservedMapTaskSelectorActivity extends BaseActivity implements SwitcheableToolbarView {
    /**
     * Tag used to find the fragment again after the activity is recreated.
     */
    private static final String TAG_TASK_SELECTOR = MapTaskSelectorFragment.class.getSimpleName();

    private AppBarLayout appBarLayout;
    private ViewGroup switchableToolbarContainer;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ReservedMapTaskSelectorActivity.class);
    }

    private void addFragmentIfNeeded() {
        // After recreation the fragment manager restores the fragment under this tag, so it is
        // added only on first creation and not duplicated.
        if (getSupportFragmentManager().findFragmentByTag(TAG_TASK_SELECTOR) == null) {
            final MapTaskSelectorFragment taskSelectorFragment = MapTaskSelectorFragment.getNewInstance(
                    MapTasksSource.RESERVED,
                    Source.MAP,
                    getString(R.string.tasks_reserved),
                    false
            );

            // commit schedules the transaction rather than running it at once.
            getSupportFragmentManager().beginTransaction().add(R.id.container, taskSelectorFragment, TAG_TASK_SELECTOR).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar setup, the fragment add into R.id.container
        // and the view lookups below.
        setContentView(R.layout.tasks_on_map_selector_available_activity);

        ActivityUtils.setupToolbar(this, R.id.toolbar);
        addFragmentIfNeeded();

        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        switchableToolbarContainer = (ViewGroup) findViewById(R.id.switchableToolbarContainer);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.container;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation-dependent app bar setup; appBarLayout is set in onCreate,
        // which runs first.
        ActivityUtils.setupOrientation(this, appBarLayout, newConfig, false);
    }

    @Override
    public void addCustomToolbarView(@NotNull View view, boolean needDisableCollapse) {
        // The app bar's enabled state follows the flag as given; removeCustomToolbarView sets it
        // back to true.
        appBarLayout.setEnabled(needDisableCollapse);
        switchableToolbarContainer.addView(view);
    }

    @Override
    public void removeCustomToolbarView(@NotNull View view) {
        switchableToolbarContainer.removeView(view);
        appBarLayout.setEnabled(true);
    }
}
