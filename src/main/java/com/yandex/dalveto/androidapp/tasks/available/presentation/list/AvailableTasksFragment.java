/*
 * Base fragment for the available-tasks list screens: each subclass decides in its constructor
 * whether filters exist, and supplies the hints to show and the tracking source. The toolbar gets
 * a map button and, optionally, a filter/sort button. Both are built once in onCreateView and then
 * handed to the tooltips manager in onViewCreated. Tooltips start only after
 * toolbarInitializationSubject completes in onPrepareOptionsMenu. Both onResume and onPageOpened
 * restart them, while onPause and onPageClosed notify the manager that the screen was left. Clicks
 * on the map and filter/sort controls are published on controlClicksSubject, which the tooltips
 * manager observes.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.uber.autodispose.AutoDispose;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.support.hints.AvailableFragmentTooltipsManager;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortButton;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.MenuButton;
import com.yandex.dalveto.androidapp.utils.task.Source;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.Collections;

import web.WebRouter;

import io.reactivex.Single;

import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class AvailableTasksFragment extends TasksListFragment<AvailableTasksList> implements PageOpenedClosedListener {
    /**
     * Completes on the first onPrepareOptionsMenu and stays completed, so later subscribers in
     * initHintUpdates run at once.
     */
    private final CompletableSubject toolbarInitializationSubject = CompletableSubject.create();
    /**
     * Carries ControlClickEvent values from the map and filter/sort controls to the tooltips
     * manager, which only sees a hidden view of it.
     */
    private final PublishSubject controlClicksSubject = PublishSubject.create();
    /**
     * Holds pending navigations from openFilters and is cleared in onDestroyView.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds both the toolbar wait and the nested hint-updates stream, so one clear stops both.
     */
    private final CompositeDisposable hintsDisposable = new CompositeDisposable();

    protected CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    ExperimentsInteractor experimentsInteractor;
    MainSmartRouter router;
    SourceTrackingPrefs sourceTrackingPrefs;
    protected SyncExperimentsInteractor syncExperimentsInteractor;
    TooltipsInteractor tooltipsInteractor;
    protected WebRouter webRouter;
    /**
     * Fixed per subclass; when false, no filter/sort button is ever built and filterSortButton
     * stays null.
     */
    private final boolean hasFilters;
    private StandardErrorHandlers errorHandlers;
    protected HintController hintController;
    private AvailableFragmentTooltipsManager availableFragmentTooltipsManager;
    UserHappinessRepository userHappinessRepository;
    private AvailableFiltersSortButton filterSortButton;
    private MenuButton mapButton;
    /**
     * Only has an effect when hasFilters is true; it is changed through setFiltersButtonVisible.
     */
    private boolean isFiltersButtonVisible = false;

    protected AvailableTasksFragment(boolean hasFilters) {
        this.hasFilters = hasFilters;
    }

    /**
     * Map click: it records the visit, emits MAP for the tooltips, replaces the current screen
     * with the map screen instead of stacking it, and reports an event whose "target" is "map".
     */
    private View.OnClickListener getMapButtonClickListener() {
        return view -> {
            userHappinessRepository.saveUserOpenedAvailableTasksMapScreen(true);
            controlClicksSubject.onNext(ControlClickEvent.MAP);
            router.replaceScreen(DalvetoScreen.AvailableTasksMapScreen.INSTANCE);
            ErrorReporter.report("available_tasks_view_switched",
                    Collections.singletonMap("target", "map"));
        };
    }

    public abstract HintsEvent[] getHintsForScreen();

    public abstract Source getSource();

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.tasks_available);
    }

    /**
     * Clearing first drops any earlier wait or hint stream, so repeated calls from onResume and
     * onPageOpened keep at most one active. AutoDispose also ends both streams with the fragment
     * lifecycle.
     */
    private void initHintUpdates() {
        hintsDisposable.clear();

        // Tooltips are set up only after the toolbar menu has been prepared
        hintsDisposable.add(toolbarInitializationSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(() -> {
                // Runs on the main thread because it looks up the activity's hint container view.
                availableFragmentTooltipsManager.setup(requireActivity().findViewById(R.id.hintsContainer));
                hintsDisposable.add(
                        tooltipsInteractor.hintUpdates(getHintsForScreen())
                                .map(hintUpdateData -> {
                                    // If the update says the map hint should show, a copy with
                                    // that hint set to true is passed on. Otherwise the update
                                    // goes through unchanged.
                                    HintsEvent event = HintsEvent.HINT_MAP;

                                    return hintUpdateData.shouldShow(event) ? hintUpdateData.copyWithNew(event, true) : hintUpdateData;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(hintUpdateData -> {
                                    availableFragmentTooltipsManager.handle(hintUpdateData);
                                }, throwable -> {
                                    // errorHandlers is built in createContentView, so this relies
                                    // on the view having been created before an error arrives.
                                    errorHandlers.handle(throwable, InteractorError.FRAGMENT_HINTS_UPDATE);
                                })
                );
            })
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        super.onCreate(savedInstanceState, component);
        // Injection runs before setHasOptionsMenu, so menu callbacks can already use the router
        // and the other dependencies.
        setupWithInjections(component);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The filter item needs both a subclass that supports filters and visibility switched on
        // through setFiltersButtonVisible. The map item is always added.
        if (hasFilters && isFiltersButtonVisible) {
            addFilterSortMenuItem(menu, filterSortButton);
        }
        addMapMenuItem(menu, mapButton);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Buttons are created only once and are reused when the view is recreated. The tooltips
        // manager keeps its references to them.
        if (hasFilters && filterSortButton == null) {
            filterSortButton = new AvailableFiltersSortButton(requireContext());
            filterSortButton.addOnClickListener(view -> {
                controlClicksSubject.onNext(ControlClickEvent.FILTER_SORT);
            });
        }

        if (mapButton == null) {
            mapButton = new MenuButton(requireContext());
            mapButton.setImageResource(R.drawable.ic_map_button);
            mapButton.setOnClickListener(getMapButtonClickListener());
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any filter navigation still waiting for the main thread, so it never reaches the
        // router after the view is gone.
        compositeDisposable.clear();
    }

    @Override
    public void onPageClosed() {
        hintsDisposable.clear();
        availableFragmentTooltipsManager.onScreenLeft();
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void onPageOpened() {
        saveTrackingSource();

        // Notifies the list that its tab opened as soon as the list view is available.
        listViewSingle.subscribe(tasksList -> tasksList.onTabOpened());

        initHintUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The manager is built in onViewCreated, so this expects the view to have been created
        // first.
        availableFragmentTooltipsManager.onScreenLeft();
        if (filterSortButton != null) {
            filterSortButton.onPause();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Completing here lets the waiting tooltip setup run. Later calls to onComplete on an
        // already-completed subject do nothing.
        toolbarInitializationSubject.onComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        initHintUpdates();
        if (filterSortButton != null) {
            filterSortButton.onResume();
        }
    }

    @SuppressLint("AutoDispose")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built once with the buttons from onCreateView. filterSortButton is null here when
        // hasFilters is false.
        if (availableFragmentTooltipsManager == null) {
            availableFragmentTooltipsManager = new AvailableFragmentTooltipsManager(
                    this,
                    filterSortButton,
                    mapButton,
                    controlClicksSubject.hide(),
                    hintController
            );
        }
    }

    @SuppressLint("AutoDispose")
    protected Runnable openFilters() {
        return () -> {
            controlClicksSubject.onNext(ControlClickEvent.FILTER_SORT);
            DalvetoScreen.AvailableFiltersSortScreen screen =
                new DalvetoScreen.AvailableFiltersSortScreen(syncExperimentsInteractor.isPublicProjectLabelsEnabled());
            compositeDisposable.add(
                    Single.just(screen)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(target -> router.navigateTo(target))
            );
        };
    }

    /**
     * Skipped when no prefs were injected; otherwise it stores the subclass's source.
     */
    private void saveTrackingSource() {
        if (sourceTrackingPrefs != null) {
            sourceTrackingPrefs.edit().setSource(getSource()).apply();
        }
    }

    /**
     * Invalidates the menu only when the value actually changes, which makes onCreateOptionsMenu
     * run again with the new visibility.
     */
    protected void setFiltersButtonVisible(boolean visible) {
        if (this.isFiltersButtonVisible != visible) {
            this.isFiltersButtonVisible = visible;
            requireActivity().invalidateOptionsMenu();
        }
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        component.inject(this);
        // Must follow inject because the controller needs the injected tooltipsInteractor.
        hintController = new StandardHintController(tooltipsInteractor);
    }

    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup result = super.createContentView(inflater, container);
        // Error handlers show errors through this fragment's standard error view, so they are set
        // up together with the content view.
        errorHandlers = new StandardErrorHandlers(SimpleStandardErrorsView.create(this));
        return result;
    }
}
