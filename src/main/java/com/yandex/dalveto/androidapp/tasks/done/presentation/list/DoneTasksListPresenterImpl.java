/*
 * Presents the list of finished tasks. On attach it builds error handlers from the view and
 * subscribes to the model's list state stream, then forwards each state or failure to the view.
 * Click handlers start model calls that run behind the view's loading switcher and return to the
 * main thread. They then act on the view if it is still attached, or report through the error
 * handlers with an InteractorError code specific to the action. Detaching pushes an empty state to
 * the view and clears the model.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenterImpl;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DoneTasksListPresenterImpl extends TasksListPresenterImpl<DoneTasksListView, DoneTasksListModel> implements DoneTasksListPresenter {

    /**
     * Created on each attach from that view's standard error view; until the first attach it is
     * null, and handleError drops errors.
     */
    private StandardErrorHandlers errorHandlers;

    public DoneTasksListPresenterImpl(DoneTasksListModel model) {
        super(model);
    }

    private void handleDoneTaskListState(@NonNull DoneTaskListState state) {
        DoneTasksListView v = view;
        if (v != null) {
            v.submitListState(state);
        }
    }

    private void handleError(@NonNull Throwable throwable, @NonNull ExceptionCode code) {
        StandardErrorHandlers handler = errorHandlers;
        if (handler != null) {
            handler.handle(throwable, code);
        }
    }

    @NotNull
    @Override
    public HintController createHintCallbacks() {
        return model.createHintCallbacks();
    }

    @Override
    public void onCopyIdButtonClicked(@NonNull @NotNull String id) {
        // requireView() is evaluated when the click arrives, so a view must be attached then;
        // completion goes through ifViewPresent because the view may be gone by the time the copy
        // finishes.
        add(
                model.copyToClipboard(id)
                        .compose(requireView().getLoadingViewSwitcher().asCompletableTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> ifViewPresent(DoneTasksListView::showCopyIdSucceed),
                                throwable -> handleError(throwable, InteractorError.DONE_TASK_COPY_ID)
                        )
        );
    }

    @Deprecated
    @Override
    public void onFilterOrSortChanged(@NonNull @NotNull SortType sortType, @NonNull @NotNull DoneFilterPrefs prefs) {
            // The model takes the arguments in the opposite order: prefs first, then sortType.
            model.applyFiltersAndSort(prefs, sortType);
    }

    @Override
    public void onScrolledToTop() {
        model.onScrolledToTop();
    }

    @Override
    public void onShowRatingButtonClicked(@NonNull @NotNull CallPlace callPlace, long requestId, long submitId) {
        requireView().showRatingGatherDialog(callPlace, requestId, submitId);
    }

    @Override
    public void onTaskSnippetClicked(long requesterId, @NonNull @NotNull String taskId) {
        // The map sits after the switch to the main thread and outside the loading transformer, so
        // TaskLightInfo.from runs on the main thread once the pool has arrived.
        add(model.fetchPoolById(requesterId)
                .compose(requireView().getLoadingViewSwitcher().asSingleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .map(pool -> TaskLightInfo.from(pool, taskId))
                .subscribe(
                        taskLightInfo -> ifViewPresent(view -> view.startDoneTaskActivity(taskLightInfo)),
                        throwable -> handleError(throwable, InteractorError.DONE_TASK_POOL_FETCH)
                )
        );
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Runs after the base resume handling on every resume, not only the first.
        loadTasksInitially();
    }

    @Override
    protected void onViewAttached(@NonNull @NotNull DoneTasksListView view) {
        super.onViewAttached(view);
        view.setEmptyView(R.string.tasks_no_done);
        // Errors from subscriptions made after this point are shown through the error view of the
        // view attached here.
        errorHandlers = new StandardErrorHandlers(view.getStandardErrorView());

        add(
                getDataUpdates(pagingRequests -> model.getStateUpdates())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                uiDataState -> {
                                    // Errors arrive in two ways, as an error state inside the
                                    // stream or as a throwable that ends it; both are reported as
                                    // DONE_TASK_LIST_FETCH.
                                    if (uiDataState.isSuccess()) {
                                        handleDoneTaskListState(uiDataState.requireData());
                                    } else {
                                        handleError(
                                                uiDataState.requireError(),
                                                InteractorError.DONE_TASK_LIST_FETCH
                                        );
                                    }
                                },
                                throwable -> handleError(throwable, InteractorError.DONE_TASK_LIST_FETCH)
                        )
        );
    }

    @Override
    protected void onViewDetached(DoneTasksListView view) {
        super.onViewDetached(view);
        if (view != null) {
            // The model's empty state replaces the shown list before model.onCleared(), so the
            // view does not keep rows from a model that has been cleared.
            view.submitListState(model.createEmptyState());
        }
        model.onCleared();
    }

    @Override
    public void onWriteToRequesterButtonClicked(long requesterId, @NonNull String requesterName) {
        add(model.fetchPoolById(requesterId)
                .map(pool -> model.getMessageData(pool, requesterName))
                .compose(requireView().getLoadingViewSwitcher().asSingleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        messageData -> ifViewPresent(view -> view.startWriteMessageView(messageData)),
                        throwable -> handleError(throwable, InteractorError.DONE_TASK_WRITE_TO_REQUESTER)
                )
        );
    }
}
