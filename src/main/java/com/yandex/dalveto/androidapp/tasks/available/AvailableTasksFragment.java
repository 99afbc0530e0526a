/*
 * Available-tasks screen built on the shared task-list fragment, adding a floating map button, a
 * filter/sort menu item and onboarding tooltips. onCreate sets up dependencies, and onCreateView
 * then builds the filter/sort button from the injected worker and passes that button and the map
 * button to the tooltips manager. Clicks on both buttons are pushed into controlClicksSubject,
 * which feeds the tooltips manager. onResume refreshes the button, subscribes to
 * toolbarInitializationSubject (acted on in onPrepareOptionsMenu) to set up tooltips for the
 * current view, and records LIST as the task source.
 */
package com.yandex.dalveto.androidapp.tasks.available;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.hints.AvailableFragmentTooltipsManager;
import com.yandex.dalveto.androidapp.tasks.available.availabletaskslist.AvailableTasksList;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;
import com.yandex.dalveto.androidapp.utils.task.Source;

import java.util.Collections;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AvailableTasksFragment extends TasksListFragment<AvailableTasksList> {

    private static final String TAG = AvailableTasksFragment.class.getSimpleName();
    private final io.b.j.b_2 toolbarInitializationSubject = io.b.j.b_2.f();
    private FloatingActionButton mapFab;
    private FilterSortButton<AvailableFiltersBundle> filterSortButton;
    /**
     * These three fields are package-private rather than private so the generated injector in this
     * package can assign them directly.
     */
    TaskSuitePoolsManager taskSuitePoolsManager;
    AssignmentExecutionRepository assignmentExecutionRepository;
    Worker worker;
    private AvailableFragmentTooltipsManager availableFragmentTooltipsManager;
    /**
     * Both the map button and the filter button emit into this subject; the tooltips manager
     * receives controlClicksSubject.h(), not the subject itself.
     */
    private final io.b.j.d_2<ControlClickEvent> controlClicksSubject = io.b.j.d_2.a();

    /**
     * The MAP_FAB event is emitted before the map selector activity starts with Source.MAP, and a
     * view-switch analytics event with target "map" follows.
     */
    private View.OnClickListener getMapButtonClickListener() {
        return v -> {
            controlClicksSubject.a_(ControlClickEvent.MAP_FAB);
            startActivity(MapAvailableTaskSelectorActivity.getStartIntent(getContext(), Source.MAP));

            TrackerUtils.trackEvent(
                "available_tasks_view_switched",
                Collections.singletonMap("target", "map"));
        };
    }

    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container) {
        final ViewGroup root = super.createContentView(inflater, container);

        // attachToRoot is true, so the button is added to root at once and can be found right
        // after.
        inflater.inflate(R.layout.floating_map_button, root, true);
        mapFab = (FloatingActionButton) root.findViewById(R.id.map_fab);
        mapFab.setOnClickListener(getMapButtonClickListener());

        return root;
    }

    @Override
    protected AvailableTasksList createTasksListView() {
        // The hint-closed lambda reads availableFragmentTooltipsManager when it runs, not when the
        // list is built, so it sees the manager assigned later in onCreateView.
        return new AvailableTasksList(
            getContext(),
            this,
            taskSuitePoolsManager,
            assignmentExecutionRepository,
            () -> availableFragmentTooltipsManager.onSnippetHintClosed());
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.tasks_available);
    }

    @Override
    public boolean onBackPressed() {
        // An open filter dialog is closed first and consumes the back press; only when none was
        // open does the base class handle it.
        return filterSortButton.dismissDialogIfPresent() || super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which reads the injected worker to decide whether adult
        // content is shown.
        setupDependencies();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // filterSortButton is assigned in onCreateView, so this relies on the options menu being
        // created after the view.
        addFilterSortMenuItem(menu, filterSortButton);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);

        // The consumer ignores its arguments and reapplies both filters and sort on any change.
        filterSortButton = new AvailableFilterSortButton(
            this,
            (type, filtersBundle) -> applyFiltersAndSort(),
            worker.isAdultAllowed());
        filterSortButton.addOnClickListener(view -> controlClicksSubject.a_(ControlClickEvent.FILTER_SORT));

        // mapFab is assigned only in createContentView; the tooltips manager receives whatever it
        // holds at this point.
        availableFragmentTooltipsManager = new AvailableFragmentTooltipsManager(
            this,
            filterSortButton,
            mapFab,
            controlClicksSubject.h());

        return root;
    }

    @Override
    public void onPause() {
        // Closes an open filter dialog so it does not stay up while the screen is left, then tells
        // the tooltips manager the screen was left.
        filterSortButton.dismissDialogIfPresent();
        availableFragmentTooltipsManager.onScreenLeft();
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        toolbarInitializationSubject.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the button and the tooltip subscription are refreshed on every resume; AutoDispose
        // ties the subscription to this fragment's lifecycle.
        filterSortButton.onResume();

        // tooltips are set up once the toolbar menu has been prepared
        toolbarInitializationSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(() -> availableFragmentTooltipsManager.setup(getView()));

        // Marks the list as the current task source on each resume, the counterpart of Source.MAP
        // passed when the map opens.
        DalvetoSharedPreferences
            .getSourceTrackingPrefs(getContext())
            .edit()
            .setSource(Source.LIST)
            .apply();
    }

    @Override
    protected void setupWithInjections(final WorkerComponent component) {
        // Hands this fragment to the worker component, which fills the three package-private
        // dependency fields.
        component.inject(this);
    }

}
