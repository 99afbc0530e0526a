/*
 * A base fragment that hosts a task list view and forwards its own lifecycle events to that view:
 * view attach and detach, pause, resume and refresh. The subclass builds the list view in
 * createContentView. It is stored in listView and also published through listViewSingle, so code
 * that subscribed before it existed receives it once it does. Helpers add toolbar menu items whose
 * visible content is a MenuButton.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.MainContentFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.MenuButton;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksList;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.common.tasksmain.TasksView;
import com.yandex.dalveto.androidapp.utils.BiConsumer;

import io.reactivex.subjects.SingleSubject;

public abstract class TasksListFragment<L extends TasksList<? extends TasksListPresenter>> extends MainContentFragment implements TasksView {

    private static final String TAG = "TasksListFragment";
    private static final int SORT_AND_FILTER_GROUP = 1;
    private static final int MAP_GROUP = 2;
    private static final int SORT_AND_FILTER_ID = 1;
    private static final int MAP_ID = 1;
    /**
     * Set only in createContentView. Every forwarder below uses it without a null check.
     */
    protected L listView;
    /**
     * A SingleSubject delivers one value to every subscriber, early or late. A second onSuccess
     * would be ignored.
     */
    protected SingleSubject<L> listViewSingle = SingleSubject.create();

    protected void addFilterSortMenuItem(Menu menu, @NonNull MenuButton filterSortButton) {
        // The title is empty because the MenuButton set as the action view supplies what the user
        // sees.
        MenuItem mapItem = menu.add(SORT_AND_FILTER_GROUP, SORT_AND_FILTER_ID, 0, "");
        filterSortButton.setMenuItem(mapItem);
    }

    protected void addMapMenuItem(Menu menu, @NonNull MenuButton mapMenuButton) {
        MenuItem mapItem = menu.add(MAP_GROUP, MAP_ID, 0, "");
        mapMenuButton.setMenuItem(mapItem);
    }

    protected void applyFiltersAndSort() {
        listView.onFilterOrSortChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the parent has built the view, so the list is told it is attached only once
        // the hierarchy exists.
        listView.onViewAttached();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the list after the parent has torn down its view.
        listView.onViewDetached();
    }

    @Override
    public void onPause() {
        super.onPause();
        listView.onPause();
    }

    @Override
    public void onRefresh() {
        listView.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.onResume();
    }

    @Override
    protected ViewGroup createContentView(LayoutInflater inflater, ViewGroup container) {
        listView = createTasksListView();
        // Publishes the list view as soon as it is built, before it is returned as the content.
        listViewSingle.onSuccess(listView);

        return listView;
    }

    protected abstract L createTasksListView();

    /**
     * Callback type that receives the chosen sort type and the filter bundle. FilterSortButton
     * calls it after its dialog is dismissed.
     */
    public interface FilterSortConsumer extends BiConsumer<SortType, FilterSortButton.FiltersBundle> {
    }
}
