/*
 * Drives the reserved-tasks list screen. When a view attaches, it builds the error handlers and
 * the resume-task action from that view, then subscribes to the model's list updates and handles
 * each result on the Android main thread. Successful results refill the view with the returned
 * items. If a failure's cause chain holds an EmptyStateError with a real reason, the injected
 * router replaces the screen with an empty-state screen; other failures go to the standard error
 * handlers. Resuming the view calls loadTasksInitially from the base presenter.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.FetchResult;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason;
import com.yandex.dalveto.androidapp.tasks.emptystate.errors.EmptyStateError;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskActionImpl;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReservedTasksListPresenterImpl extends TasksListPresenterImpl<ReservedTasksListView, ReservedTasksListModel> implements ReservedTasksListPresenter {

    private StandardErrorHandlers errorHandlers;
    private ResumeTaskAction resumeTaskAction;

    /**
     * Package-private and non-final so the members injector can assign it after construction. It
     * is null until then, so openEmptyScreen must not run before injection.
     */
    MainSmartRouter mainSmartRouter;

    public ReservedTasksListPresenterImpl(final ReservedTasksListModel model) {
        super(model);
    }

    // Walks the cause chain looking for an EmptyStateError.
    private EmptyStateError findEmptyStateError(Throwable t) {
        if (t == null) {
            return null;
        }
        if (t instanceof EmptyStateError) {
            return ((EmptyStateError) t);
        } else {
            return findEmptyStateError(t.getCause());
        }

    }

    /**
     * Picks one of two outcomes. If a view is attached and an EmptyStateError is found whose
     * reason is not NO_REASON, the router swaps in the empty screen. Otherwise the error goes to
     * errorHandlers, and it is dropped silently if onViewAttached has not yet created them.
     */
    private void handleError(@NonNull Throwable error, @NonNull ExceptionCode code) {
        EmptyStateError emptyStateError = findEmptyStateError(error);
        if (emptyStateError != null && emptyStateError.getEmptyStateReason() != EmptyStateReason.NO_REASON && view != null) {
            openEmptyScreen(emptyStateError.getEmptyStateReason());
        } else {
            if (errorHandlers != null) {
                errorHandlers.handle(error, code);
            }
        }
    }

    private void handleReservedTaskList(@NonNull List<AdapterItem> taskList) {
        // Copies the view into a local once, so the null check and the refill use the same
        // reference even if the field changes in between.
        final ReservedTasksListView view = this.view;
        if (view != null) {
            view.refillContent(taskList);
        }
    }

    private void openEmptyScreen(EmptyStateReason reason) {
        // Carries the tasks_reserved id and the error's reason into the replacement screen.
        DalvetoScreen.EmptyScreen screen = new DalvetoScreen.EmptyScreen(R.id.tasks_reserved, reason);
        mainSmartRouter.replaceScreen(screen);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        loadTasksInitially();
    }

    @Override
    @NonNull
    public ResumeTaskAction resumeTaskAction() {
        // Throws NullPointerException with a fixed message if called before onViewAttached has
        // created the action.
        return Objects.requireNonNull(resumeTaskAction, "resumeTaskAction == null");
    }

    @Override
    public void onViewAttached(@NonNull final ReservedTasksListView view) {
        super.onViewAttached(view);

        view.setEmptyView(R.string.tasks_no_reserved);
        // The handlers and the resume action are rebuilt on each attach, so they use the
        // components of the view currently attached.
        errorHandlers = new StandardErrorHandlers(view.getStandardErrorView());

        this.resumeTaskAction = new ResumeTaskActionImpl(view.createResumeTaskView(),
                model.createResumeTaskModel(),
                DalvetoDeeplinkDestination.ReservedTasks.INSTANCE);

        // The subscription is handed to add from the base class. The page argument is ignored, so
        // every page request maps to the same model.getListUpdates() stream.
        add(
                getDataUpdates((page) -> model.getListUpdates())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A result carries either data or an error. A failed result is reported
                        // with the fetch code, while an error that terminates the stream itself is
                        // reported with the update code.
                        if(result.isSuccess()) {
                            handleReservedTaskList(result.requireData());
                            }else {
                            handleError(result.requireError(), InteractorError.RESERVED_TASK_LIST_FETCH);
                        }},
                        error -> handleError(error, InteractorError.RESERVED_TASK_LIST_UPDATE))
        );
    }
}
