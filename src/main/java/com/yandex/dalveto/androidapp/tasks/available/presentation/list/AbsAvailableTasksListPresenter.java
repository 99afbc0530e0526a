/*
 * Drives the available-tasks list screen by connecting its view to the model and router. When a
 * view attaches it builds the error handlers and the four task-item actions from view and model
 * factories, then subscribes to several model streams through add(). Fetch results switch the view
 * between a filled list, subclass-defined empty handling and sandbox notices. Fetch failures are
 * routed per error category to banners or empty layouts, and an access-denied error can trigger a
 * fiscal status check that replaces the screen through the router. Subclasses must handle empty
 * results and may add a step after a snippet is selected.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.SlimAnnouncementCloseClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskActionImpl;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import rxkey.RxKeyMode;
import rxkey.RxKeyPolicy;
import rxkey.RxKeyOperators;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

/**
 * Subclasses must implement onEmptyTasksFetchResult and may override the no-argument
 * onSnippetSelected hook.
 */
public abstract class AbsAvailableTasksListPresenter extends TasksListPresenterImpl<AvailableTasksListView, AvailableTasksListModel> implements AvailableTasksListPresenter {

    private final MainSmartRouter router;
    /**
     * Built when the presenter is constructed, but the lambda reads the model and calls
     * requireView only when it is invoked. It is reached only from error paths, which expect an
     * attached view.
     */
    private final Consumer<DalvetoAppException> unknownErrorConsumer = unknownErrorConsumer();
    /**
     * Assigned in onViewAttached. Every error callback below goes through it, so those callbacks
     * expect a view to have been attached first.
     */
    private StandardErrorHandlers errorHandlers;

    /**
     * These four actions are rebuilt on each attach from that view's factories. Their getters
     * return null until the first attach.
     */
    private ResumeTaskAction resumeTaskAction;
    private ChooseMapTaskAction chooseMapTaskAction;
    private ReturnToActiveAction returnToActiveAction;
    private SubmitTaskAction submitTaskAction;

    public AbsAvailableTasksListPresenter(AvailableTasksListModel model, MainSmartRouter router) {
        super(model);
        this.router = router;
    }

    @Override
    protected void onViewAttached(@NonNull AvailableTasksListView view) {
        super.onViewAttached(view);
        // Created before any subscription below, because their error callbacks call errorHandlers.
        errorHandlers = new StandardErrorHandlers(view.getStandardErrorView());
        resumeTaskAction = new ResumeTaskActionImpl(view.createResumeTaskView(), model.createResumeTaskModel());
        chooseMapTaskAction = new ChooseMapTaskActionImpl(view.createChooseMapTaskView());
        // The return-to-active and submit actions receive the presenter's subscriptions container,
        // so their work shares this presenter's subscription lifetime.
        returnToActiveAction = new ReturnToActiveActionImpl(view.createReturnToActiveView(), model.createReturnToActiveModel(), subscriptions);
        submitTaskAction = new SubmitTaskActionImpl(view.createTaskSubmitView(), model.createTaskSubmitModel(), subscriptions);

        // Only failures of this Completable matter; completion is ignored and each failure is
        // reported with the nearby-pools error code.
        add(model.nearbyPoolUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.ON_UPDATE_NEARBY_POOLS_ERROR);
                        }
                )
        );

        // A group update failure takes the same category-based path as a fetch failure, so it can
        // replace the list with an empty state.
        add(model.groupUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION,
                        this::onTasksFetchError
                )
        );

        // The only stream here that delivers ItemsFetchResult values; each value drives the list
        // state through onTasksFetchResult.
        add(model.updates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onTasksFetchResult,
                        this::onTasksFetchError
                )
        );

        add(model.filtersSortUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION,
                        this::onTasksFetchError
                )
        );

        // For each fetch result, a location update is started on the upstream thread before
        // switching to the main thread. A successful result feeds updateFiltersMaxPrice. A failed
        // result and a stream error both go to onTasksFetchError, so both reach the view in the
        // same way.
        add(getDataUpdates(it -> model.fetchTasks())
                .doOnNext(result -> updateLocation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result.isSuccess()) {
                                model.updateFiltersMaxPrice(result.requireData());
                            } else {
                                onTasksFetchError(result.requireError());
                            }
                        },
                        this::onTasksFetchError
                )
        );
    }

    /**
     * Default hook completes at once, so the snippet selection chain finishes right after the two
     * save steps unless a subclass adds work.
     */
    protected Completable onSnippetSelected() {
        return Completable.complete();
    }

    @Override
    public void onWriteToSupportClicked() {
        // The resolved form URL is wrapped in an ActionViewScreen and opened through the router. A
        // failure is reported with the same taxes-URL error code that onViewReceiptsClicked uses.
        add(model.getTroubleshootingFormUrl()
                .map(DalvetoScreen.ActionViewScreen::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        router::navigateTo,
                        throwable -> errorHandlers.handle(throwable, InteractorError.ON_TAXES_URL_RESOLVE_ERROR)
                )
        );
    }

    @Override
    public void onViewReceiptsClicked() {
        // Same flow as onWriteToSupportClicked, using the receipts URL instead.
        add(model.resolveReceiptsUrl()
                .map(DalvetoScreen.ActionViewScreen::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        router::navigateTo,
                        throwable -> errorHandlers.handle(throwable, InteractorError.ON_TAXES_URL_RESOLVE_ERROR)
                )
        );
    }

    @Override
    public void onScrolledToTop() {
        model.onScrolledToTop();
    }

    @Override
    public void onFooterViewClickListener() {
        // A failure here is treated as a fetch error, so a failed hint request can switch the list
        // to an error empty state.
        add(
                model
                        .requestCollapsedHints()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Functions.EMPTY_ACTION,
                                this::onTasksFetchError
                        )
        );
    }

    @Override
    public void onAddToIgnoreClicked(@NonNull BookmarkGroupInfo bookmarkGroupInfo) {
        // Each of the four bookmark and ignore handlers follows this pattern and differs only in
        // the model call and the InteractorError code reported on failure.
        add(model
                .addToIgnore(bookmarkGroupInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.ON_ADD_IGNORE_ITEM_ERROR);
                        }
                )
        );
    }

    @Override
    public void onAddToBookmarksClicked(@NonNull BookmarkGroupInfo bookmarkGroupInfo) {
        add(model
                .addToBookmarks(bookmarkGroupInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.ON_ADD_BOOKMARK_ITEM_ERROR);
                        }
                )
        );
    }

    @Override
    public void onRemoveFromIgnoreClicked(@NonNull BookmarkGroupInfo bookmarkGroupInfo) {
        add(model
                .removeFromIgnore(bookmarkGroupInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.ON_REMOVE_IGNORE_ITEM_ERROR);
                        }
                )
        );
    }

    @Override
    public void onRemoveFromBookmarksClicked(@NonNull BookmarkGroupInfo bookmarkGroupInfo) {
        add(model
                .removeFromBookmarks(bookmarkGroupInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.ON_REMOVE_BOOKMARK_ITEM_ERROR);
                        }
                )
        );
    }

    @Override
    public void onSnippetSelected(String refUuid) {
        // andThen runs the steps strictly in order: save the ref UUID, then mark the
        // bookmarked-screen origin, then run the subclass hook. If any step fails, the later steps
        // are skipped and a single pool-selection error is reported.
        add(model
                .saveSelectedRefUuid(refUuid)
                .andThen(model.saveFromBookmarkedScreen())
                .andThen(onSnippetSelected())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.AVAILIABLE_TASKS_LIST_SELECT_POOL);
                        }
                )
        );
    }

    @NonNull
    private Consumer<DalvetoAppException> unknownErrorConsumer() {
        // Both branches put the list into the fetch-failed empty state. A system-banned worker
        // also gets the not-trusted notification with their user name, while anyone else gets the
        // maintenance-error banner.
        return throwable -> {
            if (model.isWorkerHasSystemBan()) {
                requireView().showNotTrustedWorkerNotification(model.getUserName());
                requireView().switchToEmptyStringState(R.string.tasks_available_fetch_failed);
            } else {
                requireView().switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                requireView().showFetchingErrorAppBarNotification(R.string.maintenance_error);
            }
        };
    }

    /**
     * Passes a per-category map of consumers together with unknownErrorConsumer and the list-fetch
     * error code. The network-type categories show a matching banner and the fetch-failed empty
     * state. The others pick a dedicated layout or further checks.
     */
    private void onTasksFetchError(Throwable throwable) {
        errorHandlers.handleWithOverride(
                throwable,
                CollectionUtils.newEnumMap(ErrorCategory.class,
                        CollectionUtils.entry(ErrorCategory.NO_CONNECTION, (Consumer<DalvetoAppException>) event -> {
                            requireView().showFetchingErrorAppBarNotification(R.string.error_no_connection);
                            requireView().switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                        }),

                        CollectionUtils.entry(ErrorCategory.NO_SERVER_CONNECTION, (Consumer<DalvetoAppException>) event -> {
                            requireView().showFetchingErrorAppBarNotification(R.string.error_no_server_connection);
                            requireView().switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                        }),

                        CollectionUtils.entry(ErrorCategory.NO_SECURITY_CONNECTION, (Consumer<DalvetoAppException>) event -> {
                            requireView().showFetchingErrorAppBarNotification(R.string.sert_path_exeption_message);
                            requireView().switchToEmptyStringState(R.string.tasks_available_fetch_failed);
                        }),

                        CollectionUtils.entry(ErrorCategory.SERVER_UNAVAILABLE, (Consumer<DalvetoAppException>) event -> {
                            // Shows the maintenance layout with no items and reports a
                            // maintenance_shown event that carries the server's error body.
                            requireView().switchToEmptyState(Collections.emptyList(), R.layout.maintenance_break);
                            ErrorReporter.report("maintenance_shown", Collections.singletonMap("msg", event.getErrorBody()));
                        }),

                        CollectionUtils.entry(ErrorCategory.UNSUPPORTED_REGION, (Consumer<DalvetoAppException>) event -> {
                            // The banner is removed first so that no earlier error notice stays
                            // above the unsupported-region layout.
                            requireView().removeAppBarNotification();
                            requireView().switchToEmptyState(Collections.emptyList(), R.layout.tasks_list_unsupported_region);
                        }),

                        CollectionUtils.entry(ErrorCategory.ACCESS_DENIED, (Consumer<DalvetoAppException>) event -> {
                            // A blocked worker sees the no-available layout. Otherwise, a worker's
                            // fiscal status is checked. A user who is neither blocked nor a worker
                            // gets no view change.
                            if (model.isWorkerBlocked()) {
                                requireView().switchToEmptyState(Collections.emptyList(), R.layout.tasks_list_no_available);
                            } else if (model.currentUserIsWorker()) {
                                checkFiscalIdentificationStatus(event);
                            }
                        })
                ),

                unknownErrorConsumer,
                InteractorError.AVAILIABLE_TASK_LIST_FETCH
        );
    }

    /**
     * Called for the EMPTY state before the sandbox banner is updated, so a subclass can choose
     * the empty layout.
     */
    public abstract void onEmptyTasksFetchResult(ItemsFetchResult event);

    private void onTasksFetchResult(ItemsFetchResult result) {
        // NOT_INITIALIZED sets the fetch-failed empty view without touching notifications. Only
        // EMPTY and FILLED update the sandbox banner.
        switch (result.getState()) {
            case NOT_INITIALIZED:
                requireView().setEmptyView(R.string.tasks_available_fetch_failed);
                break;
            case EMPTY:
                onEmptyTasksFetchResult(result);
                updateNotificationState(result.shouldShowSandboxInfo());
                break;
            case FILLED:
                // Copies the result's items into a new list before handing them to the view
                // together with the scroll-to-top flag.
                ArrayList items = new ArrayList<>(result.getListItems());
                requireView().replaceListItems(items, result.shouldScrollToTop());
                updateNotificationState(result.shouldShowSandboxInfo());
                break;
        }
    }

    private void updateLocation() {
        // Each call wraps the model's location update with the shared RequestLocation key in
        // REPLACE mode, since every fetch emission starts a new request. A failure is reported
        // with the location error code.
        add(RxKeyOperators.withKey(model.updateLocation(), DalvetoRxKey.RequestLocation.INSTANCE, RxKeyPolicy.DEFAULT, RxKeyMode.REPLACE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Functions.EMPTY_ACTION,
                        throwable -> errorHandlers.handle(throwable, InteractorError.ON_UPDATE_LOCATION_ERROR)
                ));
    }

    /**
     * The original access-denied error t is kept so it can be passed on if no fiscal rule applies.
     * A failure to load the status itself is reported separately with the fiscal status error
     * code.
     */
    private void checkFiscalIdentificationStatus(Throwable t) {
        add(model.fiscalIdentificationStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        fiscalIdentificationStatus -> {
                            // The checks run in a fixed order and the first match wins:
                            // verification required, then waiting for verification, then
                            // self-employed blocked, then EULA acceptance. For example, a status
                            // with REQUIRED and BLOCKED leads to the verification-needed screen.
                            if (VerificationStatus.REQUIRED == fiscalIdentificationStatus.getVerificationStatus()) {
                                router.replaceScreen(new DalvetoScreen.EmptyScreen(R.id.tasks_available, EmptyStateReason.VERIFICATION_NEEDED));
                                return;
                            }
                            if (VerificationStatus.WAITING_FOR_VERIFICATION == fiscalIdentificationStatus.getVerificationStatus()) {
                                router.replaceScreen(new DalvetoScreen.EmptyScreen(R.id.tasks_available, EmptyStateReason.WAITING_FOR_VERIFICATION));
                                return;
                            }
                            // Unlike the other cases, a blocked self-employed status stays on this
                            // screen. It clears the banner and shows a dedicated empty state
                            // instead of replacing the screen.
                            if (SelfEmployedStatus.BLOCKED == fiscalIdentificationStatus.getSelfEmployedStatus()) {
                                requireView().removeAppBarNotification();
                                requireView().switchToSelfEmployedBlockedEmptyState();
                                return;
                            }
                            if (SelfEmployedStatus.MUST_ACCEPT_EULA == fiscalIdentificationStatus.getSelfEmployedStatus()) {
                                router.replaceScreen(new DalvetoScreen.EmptyScreen(R.id.tasks_available, EmptyStateReason.PROFILE_SELF_EMPLOYED));
                                return;
                            }
                            // When no rule matches, t is wrapped with the list-fetch error code
                            // and handled like an unknown error.
                            unknownErrorConsumer.accept(InteractorError.AVAILIABLE_TASK_LIST_FETCH.wrap(t));
                        },
                        throwable -> errorHandlers.handle(throwable, InteractorError.ON_UPDATE_FISCAL_IDENTIFICATION_STATUS_ERROR)
                )
        );
    }

    private void updateNotificationState(boolean shouldShowSandboxInfo) {
        // Each EMPTY or FILLED result either shows the sandbox notice or clears the banner, so an
        // error banner from an earlier failure is removed after a later result arrives.
        if (shouldShowSandboxInfo) {
            requireView().showSandboxNotification();
        } else {
            requireView().removeAppBarNotification();
        }
    }

    @Override
    public void onThisTabOpened() {
        super.onThisTabOpened();
        // Opening the tab starts the initial task load after the superclass has done its own
        // handling.
        loadTasksInitially();
    }

    @Override
    public void announcementClicked(@NonNull AnnouncementActionControlClickAction action) {
        // Neither of the two announcement click calls switches to the main thread before
        // subscribing. Failures go to the error handlers with their own codes.
        add(model.announcementClicked(action)
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.REMOTE_ANNOUNCEMENT_BUTTON_CLICKED_ERROR);
                        }
                )
        );
    }

    @Override
    public void closeAnnouncementClicked(@NonNull SlimAnnouncementCloseClickAction action) {
        add(model.closeAnnouncementClicked(action)
                .subscribe(
                        Functions.EMPTY_ACTION, throwable -> {
                            errorHandlers.handle(throwable, InteractorError.REMOTE_ANNOUNCEMENT_CLOSE_BUTTON_CLICKED_ERROR);
                        }
                )
        );
    }

    @Override
    public void announcementWasShown(@NonNull String remoteId, @NonNull RemoteAnnouncementType type) {
        // Failures when recording that an announcement was shown are ignored.
        add(model.announcementWasShown(remoteId, type)
                .subscribe(
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                )
        );
    }

    /**
     * Each of the four getters returns the instance built at the most recent attach.
     */
    @Override
    public ResumeTaskAction resumeTaskAction() {
        return resumeTaskAction;
    }

    @Override
    public ChooseMapTaskAction chooseMapTaskAction() {
        return chooseMapTaskAction;
    }

    @Override
    public ReturnToActiveAction returnToActiveAction() {
        return returnToActiveAction;
    }

    @Override
    public SubmitTaskAction taskSubmitAction() {
        return submitTaskAction;
    }
}
