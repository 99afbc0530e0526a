/*
 * Handles a failed task submission by choosing a reaction from the error's category. accept moves
 * the work onto ThreadUtils.runInUi, and doAccept then passes the event to
 * StandardErrorHandlers.handleWithOverride with a lambda that maps each category to a consumer,
 * and with UNKNOWN_AT_SUBMIT as the error code. The connection and Wi-Fi-only consumers tell the
 * presenter that the pending submit failed. They then request a message and call finish on the UI
 * side whether that request completes or errors. Conflicts go to an OnConflictStateListener that
 * shares this listener's view and presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

public class OnSubmitFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final TaskWorkspacePresenter presenter;
    private final OnConflictStateListener onConflictStateListener;
    private final StandardErrorHandlers errorHandlers;
    /**
     * Picks the reaction to MAP_TASK_DELAYED_SUBMIT: true asks the presenter to suggest a map
     * task, false reports a delayed submit.
     */
    private final boolean suggestMapTask;
    /**
     * Passed unchanged to the conflict listener on each CONFLICT_STATE event.
     */
    private final Runnable afterConflictStateResolved;

    public OnSubmitFailListener(final TaskWorkspaceView view,
                                final TaskWorkspacePresenter presenter,
                                final Runnable afterConflictStateResolved,
                                final boolean suggestMapTask) {
        this.view = view;
        this.presenter = presenter;
        // Built once here, so every conflict event goes through the same instance.
        this.onConflictStateListener = new OnConflictStateListener(view, presenter);
        this.afterConflictStateResolved = afterConflictStateResolved;
        // Built from the view's standard error view and used in two places: the top-level dispatch
        // in doAccept, and failures of the offline and Wi-Fi-only message requests.
        this.errorHandlers = new StandardErrorHandlers(view.createStandardErrorView());
        this.suggestMapTask = suggestMapTask;
    }

    @Override
    public void accept(final DalvetoAppException errorEvent) {
        // Handling goes through ThreadUtils.runInUi because every consumer below works on the view
        // or the presenter.
        ThreadUtils.runInUi(() -> doAccept(errorEvent));
    }

    private void doAccept(final DalvetoAppException errorEvent) {
        // NO_SERVER_CONNECTION, NO_SECURITY_CONNECTION and NO_CONNECTION fall through to one
        // shared consumer.
        errorHandlers.handleWithOverride(errorEvent, errorCategory -> {
            switch (errorCategory) {
                case NO_SERVER_CONNECTION:
                case NO_SECURITY_CONNECTION:
                case NO_CONNECTION:
                    return getNoConnectionErrorConsumer();
                case WIFI_ONLY_ERROR:
                    return getWifiOnlyErrorConsumer();
                case CONFLICT_STATE:
                    return getConflictStateErrorConsumer();
                case TASK_VALIDATION_ERROR:
                    return getTaskValidationErrorConsumer();
                case MAP_TASK_DELAYED_SUBMIT:
                    return getMapTaskDelayedErrorConsumer();
                case ATTACHMENT_INVALID:
                    return getAttachmentInvalidErrorConsumer();
            }
            // Every category not listed here maps to null, so no override consumer is supplied for
            // it.
            return null;
        }, TaskWorkspaceError.UNKNOWN_AT_SUBMIT);
    }

    @NotNull
    private Consumer<DalvetoAppException> getAttachmentInvalidErrorConsumer() {
        return errorEvent -> view.toasts().showErrorAttachmentInvalid();
    }

    private Consumer<DalvetoAppException> getConflictStateErrorConsumer() {
        return errorEvent -> onConflictStateListener.onConflictState(errorEvent, afterConflictStateResolved);
    }

    @NotNull
    private Consumer<DalvetoAppException> getMapTaskDelayedErrorConsumer() {
        return errorEvent -> {
            // With suggestMapTask true the presenter gets MAP_TASK_DELAYED_SUBMIT as the reason;
            // otherwise it only records a delayed submit.
            if (suggestMapTask) {
                presenter.onSuggestMapTask(TaskWorkspaceError.MAP_TASK_DELAYED_SUBMIT);
            } else {
                presenter.onDelayedTaskSubmit();
            }
        };
    }

    @SuppressLint("CheckResult")
    private Consumer<DalvetoAppException> getNoConnectionErrorConsumer() {
        return errorEvent -> {
            // The presenter learns of the failed submit before the offline message is requested.
            presenter.onPendingTaskSubmitErrorNoConnection();
            // Both outcomes return to the UI thread and end in finish, so the workspace closes
            // even when the message request itself fails.
            presenter.requestTaskSubmitOfflineMessage().observeOn(Schedulers.computation())
                    .subscribe(
                            () -> ThreadUtils.runInUi(presenter::finish),
                            throwable -> ThreadUtils.runInUi(() -> {
                                // A failed message request is reported under
                                // SUBMIT_NO_CONNECTION_DIALOG_ERROR before finishing.
                                errorHandlers.handle(
                                        throwable,
                                        TaskWorkspaceError.SUBMIT_NO_CONNECTION_DIALOG_ERROR
                                );
                                presenter.finish();
                            })
                    );
        };
    }

    @NotNull
    private Consumer<DalvetoAppException> getTaskValidationErrorConsumer() {
        return errorEvent -> {
            // The toast is shown before finish, so the user sees why the workspace closed.
            view.toasts().showErrorValidationFailed();
            presenter.finish();
        };
    }

    @SuppressLint("CheckResult")
    private Consumer<DalvetoAppException> getWifiOnlyErrorConsumer() {
        return errorEvent -> {
            // Follows the same steps as the no-connection consumer, but with the Wi-Fi-only
            // message and SUBMIT_WIFI_ONLY_DIALOG_ERROR.
            presenter.onPendingTaskSubmitErrorNoConnection();
            presenter.requestTaskSubmitWifiOnlyMessage().observeOn(Schedulers.computation()).subscribe(
                    () -> ThreadUtils.runInUi(presenter::finish),
                    throwable -> ThreadUtils.runInUi(() -> {
                        errorHandlers.handle(
                                throwable,
                                TaskWorkspaceError.SUBMIT_WIFI_ONLY_DIALOG_ERROR
                        );
                        presenter.finish();
                    })
            );
        };
    }

}
