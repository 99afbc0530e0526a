/*
 * Custom view for the map selector of available tasks. It forwards filter-button taps, tab
 * switches (all pools or only active) and reward choices to a presenter, and starts or stops a
 * histogram timer on resume and pause. The constructor runs in a fixed order: it wires the filter
 * button, then initDagger fills the injected fields and creates the presenter, then it sets the
 * button text only if injection took place. When no worker component is available, injection and
 * presenter creation are skipped. The injected fields then stay null, and the handlers that use
 * them null-check first.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.dialogs.RewardRangeDialog;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewImpl;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.pulse.HistogramsManager;

import java.math.BigDecimal;
import java.util.Collection;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class MapAvailableSelectorViewImpl
        extends MapSelectorViewImpl<MapAvailableSelectorPresenter> implements MapAvailableSelectorView {

    private final Button filterButton;

    @Inject
    TooltipsInteractor tooltipsInteractor;

    @Inject
    HistogramsManager histogramsManager;

    @Inject
    MoneyFormatter moneyFormatter;


    public MapAvailableSelectorViewImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        filterButton = findViewById(R.id.filter_tasks);
        // Checks the presenter at tap time, because initDagger may leave it unset when there is no
        // worker component.
        filterButton.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onFilterButtonClicked();
            }
        });

        initDagger();

        // A null formatter means injection was skipped, and refreshFilterButtonText would then
        // dereference it.
        if (moneyFormatter != null) {
            refreshFilterButtonText();
        }
    }

    private void initDagger() {
        WorkerComponent workerComponent =
                DalvetoApplication.getInjectManager().getWorkerComponent();
        if (workerComponent != null) {
            workerComponent.inject(this);

            // Called after inject(this), because that call is what fills tooltipsInteractor.
            initDependencies(tooltipsInteractor);

            // The presenter gets this view and the worker component, and initPresenter stores it
            // for the handlers above.
            MapAvailableSelectorPresenterImpl presenterImpl = new MapAvailableSelectorPresenterImpl(
                    this,
                    workerComponent
            );

            initPresenter(presenterImpl);
        }
    }

    public void initTabs(TabLayout tabs, int initialTabPositionVal) {
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows all pools (onlyActive false) and position 1 shows only active
                // ones; any other position throws, so the TabLayout must have exactly these two
                // tabs.
                switch (tab.getPosition()) {
                    case 0: {
                        if (presenter != null) {
                            presenter.setOnlyActive(false);
                        }
                        break;
                    }
                    case 1: {
                        if (presenter != null) {
                            presenter.setOnlyActive(true);
                        }
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unknown tab position: " + tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is attached before this select call, so that a tab change caused by
        // selecting the initial tab reaches the presenter.
        tabs.getTabAt(initialTabPositionVal).select();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the timer started in onResume; the histogramsManager is null when injection was
        // skipped.
        if (histogramsManager != null) {
            histogramsManager.getAvailableMapFM().stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (histogramsManager != null) {
            histogramsManager.getAvailableMapFM().start();
        }
    }

    @Override
    public void openRewardDialog(BigDecimal minAssignmentReward, BigDecimal maxAssignmentReward) {
        // The dialog gets the allowed range and the formatter, and passes the chosen reward to
        // presenter.onNewRewardChosen.
        new RewardRangeDialog(
                getContext(),
                minAssignmentReward,
                maxAssignmentReward,
                moneyFormatter,
                presenter::onNewRewardChosen
        ).show();
    }

    @Override
    public void refreshFilterButtonText() {
        // Reads the saved minimum reward from the worker preferences on every call, so the label
        // follows changes made through the dialog.
        WorkerPrefs workerPrefs = PreferencesModule.getWorkerPrefs(getContext());
        filterButton.setText(getResources().getString(R.string.reward_dialog_open_button, moneyFormatter.format(workerPrefs.getMinAssignmentReward())));
    }

    @Override
    public void setPoolIds(Collection<Long> poolIds, boolean needRefreshMap) {
        if (presenter != null) {
            presenter.onPoolIdsRestored(poolIds, needRefreshMap);
        }
    }

    @Override
    public void updateFiltersButton(boolean visible) {
        // GONE also removes the button from the layout, so it takes no space when hidden.
        filterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
