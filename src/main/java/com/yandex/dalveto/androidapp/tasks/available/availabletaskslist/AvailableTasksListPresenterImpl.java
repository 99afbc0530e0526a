/*
 * Presents the list of available tasks. It gets items from AvailableTasksListModel, either by a
 * full fetch or by re-applying filters and sort, and draws each ItemsFetchResult on
 * AvailableTasksListView. Fetch failures are sorted by ErrorCategory, and each category leads to
 * its own empty state or app-bar notification. The fetch, filter/sort and footer paths all move to
 * the Android main thread before drawing, and all share the same two renderers, onTasksFetchResult
 * and onTasksFetchError. Filter and footer subscriptions go to the inherited add. onResume and
 * onTaxesResolved both call the inherited fetchTasks.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.view.View;

import com.yandex.dalveto.androidapp.R;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.preferences.AvailableFilterPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenterImpl;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AvailableTasksListPresenterImpl
        extends TasksListPresenterImpl<AvailableTasksListView, AvailableTasksListModel>
        implements AvailableTasksListPresenter {

    /**
     * This is one instance, shared by the ACCESS_DENIED branch and the fallback in
     * onTasksFetchError. The lambda reads model and view only when it is invoked, not when the
     * field is initialised.
     */
    private final Consumer<DalvetoAppException> unknownErrorConsumer = unknownErrorConsumer();
    private final StandardErrorHandlers errorHandlers;

    public AvailableTasksListPresenterImpl(AvailableTasksListView view,
                                           WorkerComponent workerComponent,
                                           SortType sortType,
                                           AvailableFilterPrefs availableFilterPrefs) {
        // The presenter builds its own model from the component, sort type and filter prefs
        // instead of receiving one.
        super(view, new AvailableTasksListModel(workerComponent, sortType, availableFilterPrefs));
        errorHandlers = new StandardErrorHandlers(view.standardErrorsView());
    }

    /**
     * The map holds one handler for each of the six listed categories. unknownErrorConsumer and
     * AVAILIABLE_TASK_LIST_FETCH go to handleWithOverride as its remaining arguments. The method
     * always returns true, so it can act as the Predicate<Throwable> in fetchTasksCompletable.
     */
    private boolean onTasksFetchError(final Throwable error) {
        errorHandlers.handleWithOverride(
                error,
                CollectionUtils.newEnumMap(
                        ErrorCategory.class,
                        CollectionUtils.entry(
                                ErrorCategory.NO_CONNECTION,
                                (Consumer<DalvetoAppException>) response -> {
                                    // The three connection categories differ only in the
                                    // notification text. All three end in the same fetch-failed
                                    // empty text.
                                    view.setFetchingErrorAppBarNotification(R.string.error_no_connection);
                                    view.switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                                }
                        ),
                        CollectionUtils.entry(
                                ErrorCategory.NO_SERVER_CONNECTION,
                                (Consumer<DalvetoAppException>) response -> {
                                    view.setFetchingErrorAppBarNotification(R.string.error_no_server_connection);
                                    view.switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                                }
                        ),
                        CollectionUtils.entry(
                                ErrorCategory.NO_SECURITY_CONNECTION,
                                (Consumer<DalvetoAppException>) response -> {
                                    view.setFetchingErrorAppBarNotification(R.string.sert_path_exeption_message);
                                    view.switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                                }
                        ),
                        CollectionUtils.entry(
                                ErrorCategory.SERVER_UNAVAILABLE,
                                (Consumer<DalvetoAppException>) response -> {
                                    // Shows the maintenance layout in place of the list, then
                                    // reports a maintenance_shown event whose single msg attribute
                                    // carries the response's error body.
                                    view.switchToEmptyState(R.layout.maintenance_break);
                                    Map<String, String> clickBreakErrorEventAttrs = Collections.singletonMap(
                                            "msg", response.getErrorBody());
                                    TrackerUtils.trackEvent(
                                            "maintenance_shown",
                                            clickBreakErrorEventAttrs
                                    );
                                }
                        ),
                        CollectionUtils.entry(
                                ErrorCategory.UNSUPPORTED_REGION,
                                (Consumer<DalvetoAppException>) response -> {
                                    // Clears any earlier notification first, so no stale
                                    // connection message stays above the unsupported-region
                                    // layout.
                                    view.removeAppBarNotification();
                                    view.switchToEmptyState(R.layout.tasks_list_unsupported_region);
                                }
                        ),
                        CollectionUtils.entry(
                                ErrorCategory.ACCESS_DENIED,
                                (Consumer<DalvetoAppException>) response -> {
                                    // The worker's status is checked in a fixed order: unconfirmed
                                    // taxes first, then a block. A worker who must confirm taxes
                                    // therefore sees the taxes screen even if also blocked. Any
                                    // other ACCESS_DENIED is wrapped with
                                    // AVAILIABLE_TASK_LIST_FETCH and handled as an unknown error.
                                    if (model.isWorkerShouldConfirmTaxes()) {
                                        view.removeAppBarNotification();
                                        view.switchToTaxesEmptyState();
                                    } else if (model.isWorkerBlocked()) {
                                        view.switchToEmptyState(R.layout.tasks_list_no_available);
                                    } else {
                                        unknownErrorConsumer.accept(
                                                InteractorError.AVAILIABLE_TASK_LIST_FETCH.wrap(response)
                                        );
                                    }
                                }
                        )
                ),
                unknownErrorConsumer,
                InteractorError.AVAILIABLE_TASK_LIST_FETCH
        );
        return true;
    }

    /**
     * Renders one fetch result on the view. It returns Completable.a() so it can sit inside the chain in
     * fetchTasksCompletable.
     */
    private Completable onTasksFetchResult(final ItemsFetchResult result) {
        // NOT_INITIALIZED leaves any app-bar notification in place. EMPTY and FILLED both remove
        // it after updating the list area.
        switch (result.getState()) {
            case NOT_INITIALIZED:
                view.setEmptyView(R.string.tasks_available_fetch_failed);
                break;
            case EMPTY:
                int hiddenTasksCount = result.getHiddenAvailableItemsCount();
                // Example: if filters hid 3 tasks and none remain, the result is EMPTY with a
                // count of 3, so the filtered layout is shown with 3. With a count of 0, the plain
                // empty layout is used instead.
                if (hiddenTasksCount > 0) {
                    view.switchToEmptyState(R.layout.tasks_list_filtered, hiddenTasksCount);
                } else {
                    view.switchToEmptyState(R.layout.tasks_list_empty);
                }
                view.removeAppBarNotification();
                break;
            case FILLED:
                // getItems returns a read-only view of the result's own copy, and the expanded
                // flag is passed through unchanged.
                view.replaceListItems(result.getItems(), result.isExpanded());
                view.removeAppBarNotification();
                break;
        }
        return Completable.a();
    }

    /**
     * Fallback for errors that no category handler took. A worker with a system ban gets the
     * not-trusted notification with the user name; anyone else gets maintenance_error. Both cases
     * end in the fetch-failed empty text.
     */
    private Consumer<DalvetoAppException> unknownErrorConsumer() {
        return error -> {
            if (model.isWorkerHasSystemBan()) {
                view.showNotTrustedWorkerNotification(model.getUserName());
                view.switchToEmptyStringState(R.string.tasks_available_fetch_failed);
            } else {
                view.switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                view.setFetchingErrorAppBarNotification(R.string.maintenance_error);
            }
        };
    }

    @Override
    protected Completable fetchTasksCompletable() {
        // Moves to the main thread before the view-drawing callbacks onTasksFetchResult and
        // onTasksFetchError run. It moves back to Schedulers.io() at the end, so operators the
        // caller adds afterwards run off the main thread.
        return model.fetchTasks()
                .observeOn(AndroidSchedulers.mainThread())
                .d(result -> onTasksFetchResult(result))
                .a((Predicate<Throwable>) error -> onTasksFetchError(error))
                .observeOn(Schedulers.io());
    }

    @Override
    public void onFilterOrSortChanged(SortType sortType, AvailableFilterPrefs filterPrefs) {
        // Re-sorts and re-filters through the model, then draws the result and any error with the
        // same handlers as a full fetch.
        add(model.applyFiltersAndSort(sortType, filterPrefs)
            .observeOn(AndroidSchedulers.mainThread())
            .a((Consumer<ItemsFetchResult>) result -> onTasksFetchResult(result),
                (Consumer<Throwable>) err -> onTasksFetchError(err))
        );
    }

    @Override
    public void onFooterViewClickListener(View footerView) {
        // hideFooter is attached through a callback typed on Disposable, not on the result, so it
        // does not wait for the hints request to succeed. Results and errors are then drawn as in
        // onFilterOrSortChanged.
        add(model.requestCollapsedHints()
            .observeOn(AndroidSchedulers.mainThread())
            .a((Consumer<Disposable>) v -> view.hideFooter(footerView))
            .a((Consumer<ItemsFetchResult>) result -> onTasksFetchResult(result),
                (Consumer<Throwable>) err -> onTasksFetchError(err))
        );
    }

    @Override
    public void onResume() {
        // Refetches on every resume.
        fetchTasks();
    }

    @Override
    public void onTaxesResolved() {
        // ConfirmTaxesPresenterImpl calls this after the tax flow, so the list is fetched again
        // and can leave the taxes empty state.
        fetchTasks();
    }
}
