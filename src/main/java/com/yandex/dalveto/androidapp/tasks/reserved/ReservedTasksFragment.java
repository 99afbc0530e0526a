/*
 * Shows the reserved tasks as a list inside the shared tasks list screen and adds a toolbar button
 * that switches to the reserved tasks map. onCreate injects the router and turns on the options
 * menu, onCreateView builds the map button once, and onCreateOptionsMenu places that button in the
 * menu. The list view itself comes from createTasksListView.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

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
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.MenuButton;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksList;

import reporting.ErrorReporter;

import java.util.Collections;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class ReservedTasksFragment extends TasksListFragment<ReservedTasksList> {

    @Inject
    MainSmartRouter router;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MenuButton mapButton;

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.tasks_reserved);
    }

    private View.OnClickListener getMapButtonClickListener() {
        // Swaps the current screen for the map screen through the router, then reports the switch
        // as a named event whose target is map.
        return (View v) -> {
            router.replaceScreen(DalvetoScreen.ReservedTasksMapScreen.INSTANCE);
            ErrorReporter.report("reserved_tasks_view_switched",
                    Collections.singletonMap("target", "map"));
        };
    }

    private void initMapButton() {
        mapButton = new MenuButton(requireContext());
        mapButton.setImageResource(R.drawable.ic_map_button);
        mapButton.setOnClickListener(getMapButtonClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        // Injection runs right after the base onCreate, so router is set before any map button
        // click can use it.
        setupWithInjections(workerComponent);
        // Without this flag Android does not call onCreateOptionsMenu, so the map button would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        addMapMenuItem(menu, mapButton);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView does not clear the button, so it outlives the view and a recreated view
        // reuses it instead of building another.
        if (mapButton == null) {
            initMapButton();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes any held subscriptions but, unlike dispose(), leaves the container
        // usable when the view is created again.
        compositeDisposable.clear();
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        component.inject(this);
    }

    @Override
    protected ReservedTasksList createTasksListView() {
        // The fragment is passed twice: once as the parent fragment and once as the TasksView.
        return new ReservedTasksList(getContext(), this, this);
    }

}
