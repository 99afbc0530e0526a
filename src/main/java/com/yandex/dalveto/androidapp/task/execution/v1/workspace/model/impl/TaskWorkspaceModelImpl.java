/*
 * Backs the task workspace screen: it holds the workspace once initWorkspace builds it, and routes
 * the screen's requests (submit, skip, finish, next assignment, postpone, rating, complaints,
 * bookmarks, hints, attachments) through it to repositories, interactors and trackers. The
 * workspace sits in a single-value subject, so a request made before initialization waits for it,
 * and later requests get the same instance. The light info subject shared with the screen is read
 * for the current pool and project, and is re-emitted with a patched value when next, finish, skip
 * or submit succeeds. Disclaimer visibility and the submit guard both combine four flags: the
 * disclaimer requirement, uploaded image attachments, the checkbox or acceptance state, and
 * whether the pool is a map task.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibility;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentInfo;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploadEvent;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploaded;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadFinished;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStarted;
import com.yandex.dalveto.androidapp.resources.attachment.LoadingState;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AppSettingsOutput;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.StandardDialogHintController;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.CookiesStateChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PostponeResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RewardHintUpdateInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalWebViewClient;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkSource;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.task.Source;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import io.reactivex.internal.functions.Functions;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import io.reactivex.disposables.Disposable;

public class TaskWorkspaceModelImpl implements TaskWorkspaceModel {

    /**
     * Lowest rating, inclusive, that counts as positive. A rating of 3.5 registers a bad project
     * rate and skips the feedback dialog; 4.0 goes on to ask the feedback interactor.
     */
    private static final double POSITIVE_RATING_LB = 4d;

    /**
     * These collaborators are package-private and left unassigned by the first constructor, so
     * taskComponent.inject can fill them. Nothing that reads them may run before that injection.
     */
    WorkerManager mWorkerManager;
    TaskSuitePoolProvider mTaskSuitePoolProvider;
    TaskSuitePoolsManager mTaskSuitePoolsManager;
    RatingGatherAPIRequests mRatingGatherAPIRequests;
    AssignmentExecutionRepository mAssignmentExecutionRepository;
    WorkspaceRequestInterceptor mRequestInterceptor;
    ProjectRateConditionsChecker mProjectRateConditionsChecker;
    AssignmentManager mAssignmentManager;
    EnvInteractor envInteractor;
    SubmitPossibilityChecker submitPossibilityChecker;
    SettingsInteractor settingsInteractor;
    ClipboardService clipboardService;
    BookmarksInteractor bookmarksInteractor;
    AttachmentsUploadStateRepository attachmentsUploadStateRepository;
    TooltipsInteractor tooltipsInteractor;
    UserHappinessInteractor userHappinessInteractor;
    FeedbackInteractor feedbackInteractor;
    DalvetoCookieManager dalvetoCookieManager;
    UserHappinessRepository userHappinessRepository;
    LocalizationService localizationService;
    MapTaskSuggestInteractor mapTaskSuggestInteractor;
    SourceTrackingPrefs sourceTrackingPrefs;
    ShouldShowGDPRDisclaimerUpdatesUseCase shouldShowGDPRDisclaimerUpdatesUseCase;
    MarkGDPRDisclaimerShownUseCase markGDPRDisclaimerShownUseCase;
    AttachmentsInteractor attachmentsInteractor;
    ContactUsInteractor contactUsInteractor;
    ProjectComplaintsInteractor projectComplaintsInteractor;
    BookmarkGroupInfoConverter bookmarkGroupInfoConverter;
    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    /**
     * Holds the one workspace for this screen. initWorkspace subscribes it to the initializer's
     * result. Every request built with map or flatMap on it waits until that result arrives, and
     * then each subscriber gets the same workspace. If initialization fails, they all get that
     * error.
     */
    private final SingleSubject<Workspace> mWorkspace = SingleSubject.create();
    /**
     * Builds the workspace from the current light info, the sandbox channel and the saved state;
     * used only by initWorkspace.
     */
    private final WorkspaceInitializer mWorkspaceInitializer;
    /**
     * Passes lifecycle callbacks on to the workspace through the subject, so callbacks can be
     * handled whether or not the workspace is ready.
     */
    private final LifecycleHandler mWorkspaceLifecycleHandler;
    /**
     * Shared with the screen. getValue is read synchronously for pool and project ids, so the
     * subject has to hold a value before those getters run. Patched values pushed here also drive
     * the attachment count stream below.
     */
    private final BehaviorSubject<TaskLightInfo> mTaskSuiteLightInfoSubject;
    /**
     * Whether the disclaimer is required at all, taken from the use case. replay(1).refCount()
     * shares one upstream subscription and hands the latest value to late subscribers, such as the
     * firstOrError in the submit guard.
     */
    private final Observable<Boolean> shouldShowGDPRDisclaimerUpdates;
    /**
     * True while the current assignment has at least one image attachment. switchMap follows only
     * the assignment id of the latest light info, so a patched light info for a new assignment
     * drops the old count stream.
     */
    private final Observable<Boolean> userHasUploadedAttachmentsUpdates;
    /**
     * Checkbox state for the submit guard. It starts unchecked, and onGDPRCheckboxToggled pushes
     * each change.
     */
    private final BehaviorSubject<Boolean> gdprCheckboxUpdates = BehaviorSubject.createDefault(false);
    /**
     * Feeds the disclaimer's visibility. It starts visible, and saveGDPRDisclaimerAccepted turns
     * it off for the rest of this model's life.
     */
    private final BehaviorSubject<Boolean> gdprVisibileByCheckboxUpdates = BehaviorSubject.createDefault(true);
    /**
     * Whether the current pool is a map task. It waits for the workspace and then follows its pool
     * stream.
     */
    private final Observable<Boolean> currentAssignmentIsMapTaskUpdates;

    /**
     * Production constructor. The initializer and lifecycle handler are built first, then the two
     * derived streams, then injection fills the collaborator fields.
     */
    public TaskWorkspaceModelImpl(
            @NonNull TaskWorkspaceModel.Presenter presenter,
            @NonNull BehaviorSubject<TaskLightInfo> taskSuiteLightInfo,
            @NonNull TaskComponent taskComponent
    ) {
        this.mWorkspaceInitializer = new WorkspaceInitializer(presenter, taskComponent);
        this.mWorkspaceLifecycleHandler = new SubjectLifecycleHandler(mWorkspace);
        this.mTaskSuiteLightInfoSubject = taskSuiteLightInfo;
        // The method references are bound to this and only read injected fields when a value
        // flows, so building the chain before inject is fine.
        this.userHasUploadedAttachmentsUpdates = this.mTaskSuiteLightInfoSubject
                .switchMap(this::imageAttachmentsCountUpdates)
                .map(TaskWorkspaceModelImpl::hasUploadedAttachments)
                .replay(1)
                .refCount();
        this.currentAssignmentIsMapTaskUpdates = this.mWorkspace
                .flatMapObservable(Workspace::taskSuitePoolObservable)
                .map(this::isMapTaskPool)
                .replay(1)
                .refCount();
        // Must run before the next statement, which calls shouldShowGDPRDisclaimerUpdatesUseCase
        // right away and would find the field unset without it.
        taskComponent.inject(this);
        this.shouldShowGDPRDisclaimerUpdates = shouldShowGDPRDisclaimerUpdatesUseCase.shouldShowUpdates()
                .replay(1)
                .refCount();
    }

    /**
     * Takes every collaborator directly instead of injecting them. It builds the same derived
     * streams, using lambdas over the parameters.
     */
    public TaskWorkspaceModelImpl(WorkerManager mWorkerManager, BehaviorSubject<TaskLightInfo> mTaskSuiteLightInfoSubject,
            WorkspaceInitializer mWorkspaceInitializer, SubjectLifecycleHandler mWorkspaceLifecycleHandler,
            TaskSuitePoolProvider mTaskSuitePoolProvider, TaskSuitePoolsManager mTaskSuitePoolsManager,
            RatingGatherAPIRequests mRatingGatherAPIRequests,
            AssignmentExecutionRepository mAssignmentExecutionRepository,
            WorkspaceRequestInterceptor mRequestInterceptor, ProjectRateConditionsChecker mProjectRateConditionsChecker,
            AssignmentManager mAssignmentManager, EnvInteractor envInteractor,
            SubmitPossibilityChecker submitPossibilityChecker, SettingsInteractor settingsInteractor,
            ClipboardService clipboardService, BookmarksInteractor bookmarksInteractor,
            AttachmentsUploadStateRepository attachmentsUploadStateRepository, TooltipsInteractor tooltipsInteractor,
            UserHappinessInteractor userHappinessInteractor, FeedbackInteractor feedbackInteractor,
            DalvetoCookieManager dalvetoCookieManager, UserHappinessRepository userHappinessRepository,
            LocalizationService localizationService, MapTaskSuggestInteractor mapTaskSuggestInteractor,
            SourceTrackingPrefs sourceTrackingPrefs,
            ShouldShowGDPRDisclaimerUpdatesUseCase shouldShowGDPRDisclaimerUpdatesUseCase,
            MarkGDPRDisclaimerShownUseCase markGDPRDisclaimerShownUseCase, AttachmentsInteractor attachmentsInteractor,
            ContactUsInteractor contactUsInteractor, ProjectComplaintsInteractor projectComplaintsInteractor,
            BookmarkGroupInfoConverter bookmarkGroupInfoConverter,
            CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        this.mWorkerManager = mWorkerManager;
        this.mTaskSuiteLightInfoSubject = mTaskSuiteLightInfoSubject;
        this.mWorkspaceInitializer = mWorkspaceInitializer;
        this.mWorkspaceLifecycleHandler = mWorkspaceLifecycleHandler;
        this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
        this.mTaskSuitePoolsManager = mTaskSuitePoolsManager;
        this.mRatingGatherAPIRequests = mRatingGatherAPIRequests;
        this.mAssignmentExecutionRepository = mAssignmentExecutionRepository;
        this.mRequestInterceptor = mRequestInterceptor;
        this.mProjectRateConditionsChecker = mProjectRateConditionsChecker;
        this.mAssignmentManager = mAssignmentManager;
        this.envInteractor = envInteractor;
        this.submitPossibilityChecker = submitPossibilityChecker;
        this.settingsInteractor = settingsInteractor;
        this.clipboardService = clipboardService;
        this.bookmarksInteractor = bookmarksInteractor;
        this.attachmentsUploadStateRepository = attachmentsUploadStateRepository;
        this.tooltipsInteractor = tooltipsInteractor;
        this.userHappinessInteractor = userHappinessInteractor;
        this.feedbackInteractor = feedbackInteractor;
        this.dalvetoCookieManager = dalvetoCookieManager;
        this.userHappinessRepository = userHappinessRepository;
        this.localizationService = localizationService;
        this.mapTaskSuggestInteractor = mapTaskSuggestInteractor;
        this.sourceTrackingPrefs = sourceTrackingPrefs;
        this.markGDPRDisclaimerShownUseCase = markGDPRDisclaimerShownUseCase;
        this.attachmentsInteractor = attachmentsInteractor;
        this.contactUsInteractor = contactUsInteractor;
        this.projectComplaintsInteractor = projectComplaintsInteractor;
        this.bookmarkGroupInfoConverter = bookmarkGroupInfoConverter;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
        this.userHasUploadedAttachmentsUpdates = mTaskSuiteLightInfoSubject
                .switchMap(taskLightInfo -> attachmentsInteractor
                        .imageAssignmentAttachmentsCountUpdates(taskLightInfo.getAssignmentId()))
                .map(attachmentsCount -> attachmentsCount > 0)
                .replay(1)
                .refCount();
        this.currentAssignmentIsMapTaskUpdates = this.mWorkspace
                .flatMapObservable(Workspace::taskSuitePoolObservable)
                .map(taskSuitePool -> taskSuitePool.isMapTask(commonTaskDerivedDataResolver))
                .replay(1)
                .refCount();
        this.shouldShowGDPRDisclaimerUpdates = shouldShowGDPRDisclaimerUpdatesUseCase.shouldShowUpdates()
                .replay(1)
                .refCount();
    }

    /**
     * Converts the current pool into group info and adds it to the bookmarks, with the task screen
     * as the source.
     */
    private CompletableSource addToBookmarksFor(Workspace workspace) throws Exception {
        BookmarkGroupInfo groupInfo = bookmarkGroupInfoConverter
                .fromTaskSuitePool(workspace.getCurrentPool());
        return bookmarksInteractor.addToBookmarks(groupInfo, BookmarkSource.TASK);
    }

    /**
     * Group updates for the group that contains the given pool. bookmarksUpdates maps them to
     * project meta info.
     */
    private ObservableSource<TaskSuitePoolsGroup> groupUpdatesFor(TaskSuitePool taskSuitePool) throws Exception {
        return mTaskSuitePoolProvider.groupUpdates(
                TaskSuitePoolsGroup.fromPool(taskSuitePool)
        );
    }

    private ProjectMetaInfo projectMetaInfoFor(TaskSuitePoolsGroup poolsGroup) throws Exception {
        return poolsGroup.projectMetaInfo(commonTaskDerivedDataResolver);
    }

    /**
     * Pairs the hint's visibility for a changed reward with the assignment's reward change reason.
     */
    private static RewardHintUpdateInfo rewardHintUpdateInfo(AssignmentExecution assignmentExecution, HintUpdateData hintUpdateData) throws Exception {
        return new RewardHintUpdateInfo(
                hintUpdateData.shouldShow(HintsEvent.HINT_CHANGED_REWARD),
                assignmentExecution.getRewardChangeReason()
        );
    }

    /**
     * A rating below the bound is recorded as a bad project rate and answers false without asking
     * the feedback interactor. Any other rating defers to whether the feedback dialog should show.
     */
    private SingleSource<Boolean> feedbackConditionsFor(Double rating) throws Exception {
        if (rating < POSITIVE_RATING_LB) {
            userHappinessInteractor.registerBadProjectRate();
            return Single.just(false);
        }
        return feedbackInteractor.shouldShowFeedbackDialog();
    }

    /**
     * Runs inside fromCallable on the io scheduler, because the checker returns synchronously.
     */
    private SubmitPossibility checkSubmitPossibilityNow() throws Exception {
        return submitPossibilityChecker.checkSubmitPossibility();
    }

    /**
     * The sync is scheduled first, then reported with the wifi-only setting and the current
     * assignment id.
     */
    private void trackAndScheduleSync(AppSettingsOutput settableSettings, Workspace workspace) throws Exception {
        mAssignmentManager.scheduleSync(false);
        trackSubmitScheduled(settableSettings.isWifiOnly(), workspace.getCurrentAssignment().getId());
    }

    /**
     * fromAction delays the scheduling until subscription, so building the Completable has no
     * effect of its own.
     */
    private CompletableSource scheduleSyncCompletable(Workspace workspace, AppSettingsOutput settableSettings) throws Exception {
        return Completable.fromAction(() -> trackAndScheduleSync(settableSettings, workspace));
    }

    /**
     * Reads the current app settings once with firstOrError, then schedules the sync. An empty
     * settings stream ends in an error and nothing is scheduled.
     */
    private CompletableSource enqueuePendingAssignments(Workspace workspace) throws Exception {
        return settingsInteractor
                .getAppSettings()
                .firstOrError()
                .flatMapCompletable(settableSettings -> scheduleSyncCompletable(workspace, settableSettings));
    }

    /**
     * The action is not used here; the light info is patched to show the assignment as finished.
     */
    private void handleFinishAssignmentSuccess(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution, AssignmentExecutionAction assignmentExecutionAction) throws Exception {
        updateTaskSuiteLightInfoWithFinishedAssignment(taskSuitePool, assignmentExecution);
    }

    /**
     * Pool and assignment are read before finishing, so the patch refers to the assignment that
     * was finished, whatever the workspace holds afterwards.
     */
    private SingleSource finishAssignmentFor(JSONObject solution, Workspace workspace) throws Exception {
        TaskSuitePool taskSuitePool = workspace.getCurrentPool();
        AssignmentExecution assignmentExecution = workspace.getCurrentAssignment();

        return workspace
                .finishAssignment(solution)
                .doOnSuccess(assignmentExecutionAction -> handleFinishAssignmentSuccess(
                        taskSuitePool,
                        assignmentExecution,
                        assignmentExecutionAction
                ));
    }

    /**
     * Troubleshooting form url for the current pool and assignment with the chosen reason.
     */
    private SingleSource generateComplainUrlFor(ComplaintReason reason, Workspace workspace) throws Exception {
        return contactUsInteractor
                .getTaskTroubleshootingFormUrl(
                        workspace.getCurrentPool(),
                        workspace.getCurrentAssignment().getId(),
                        reason
                );
    }

    /**
     * The repository replays every past event of the assignment, so scan rebuilds the upload info
     * from the empty state and then folds in new events. Scan emits the empty state first.
     */
    private ObservableSource attachmentsLoadingStateFor(String assignmentId) throws Exception {
        return attachmentsUploadStateRepository.load(assignmentId).scan(AttachmentsUploadInfo.Companion.empty(), TaskWorkspaceModelImpl::withUploadEvent);
    }

    /**
     * Folds an upload event into the upload info that the view shows: a start adds its attachments
     * as loading, an upload marks its attachment loaded, and the finish leaves nothing to show.
     */
    private static AttachmentsUploadInfo withUploadEvent(AttachmentsUploadInfo info, AttachmentUploadEvent event) {
        // A finish resets to the empty info, so events after it start a fresh list.
        if (event instanceof AttachmentsUploadFinished) {
            return AttachmentsUploadInfo.Companion.empty();
        }
        // The old attachments are copied in order. Only the one whose id matches an upload event
        // is marked loaded, and the rest keep their state. Example: [a loading, b loading] with an
        // upload of a gives [a loaded, b loading].
        List<AttachmentInfo> attachments = new ArrayList<>();
        for (AttachmentInfo attachment : info.getAttachmentsInfo()) {
            boolean uploaded = event instanceof AttachmentUploaded
                    && attachment.getId().equals(((AttachmentUploaded) event).getAttachmentId());
            attachments.add(new AttachmentInfo(attachment.getId(), uploaded ? LoadingState.LOADED : attachment.getState()));
        }
        // Ids of a start are appended as loading, after the existing ones. An id already in the
        // list is not checked for and is added again.
        if (event instanceof AttachmentsUploadStarted) {
            for (String id : ((AttachmentsUploadStarted) event).getAttachmentIds()) {
                attachments.add(new AttachmentInfo(id, LoadingState.LOADING));
            }
        }
        // The progress type always comes from the latest event, not from the folded info.
        return new AttachmentsUploadInfo(event.getProgressType(), attachments);
    }

    private ObservableSource<Integer> imageAttachmentsCountUpdates(TaskLightInfo taskLightInfo) throws Exception {
        return attachmentsInteractor
                .imageAssignmentAttachmentsCountUpdates(taskLightInfo.getAssignmentId());
    }

    /**
     * Any positive count counts as uploaded attachments; zero gives false.
     */
    private static Boolean hasUploadedAttachments(Integer attachmentsCount) throws Exception {
        return attachmentsCount > 0;
    }

    private Boolean isMapTaskPool(TaskSuitePool taskSuitePool) throws Exception {
        return taskSuitePool.isMapTask(commonTaskDerivedDataResolver);
    }

    /**
     * Patches the light info with the new active assignment and pool, so the attachment stream
     * switches to the new assignment id.
     */
    private void handleNextAssignment(AssignmentData assignmentData) throws Exception {
        updateTaskSuiteLightInfoWithActiveAssignment(
                assignmentData.getTaskSuitePool(),
                assignmentData.getAssignment()
        );
    }

    /**
     * Asks the workspace for the next assignment of the given project, passing the sample flag and
     * solution on unchanged.
     */
    private static SingleSource<AssignmentData> nextAssignmentFor(boolean forSample, long projectId, String solution, Workspace workspace) throws Exception {
        return workspace.nextAssignment(forSample, projectId, solution);
    }

    private void handleNextAssignmentSuccess(AssignmentData assignmentData) throws Exception {
        updateTaskSuiteLightInfoWithActiveAssignment(assignmentData.getTaskSuitePool(), assignmentData.getAssignment());
    }

    /**
     * An assignment with no time left, zero or negative seconds, is not reactivated and yields
     * false without touching storage. Otherwise its stored status becomes ACTIVE, and true is
     * emitted once that update completes.
     */
    private SingleSource reactivateFor(AssignmentExecution currentAssignment) throws Exception {
        if (currentAssignment.getSecondsLeft() <= 0) {
            return Single.just(false);
        }
        return mAssignmentExecutionRepository
                .update(currentAssignment.getId(), AssignmentExecution.Status.ACTIVE)
                .toSingleDefault(true);
    }

    /**
     * Tracks the exit with the current pool and assignment, the trigger and whether the task was
     * activated.
     */
    private static void reportTaskGoingBack(String trigger, boolean activated, Workspace workspace) throws Exception {
        TaskTracker.getInstance().trackTaskExit(
                workspace.getCurrentPool(),
                workspace.getCurrentAssignment(),
                trigger,
                activated
        );
    }

    private static void trackTaskTimeout(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution, List complaints) throws Exception {
        TaskTracker.getInstance().trackTaskExpire(taskSuitePool, assignmentExecution, complaints);
    }

    /**
     * Latitude and longitude are passed through as they are; either may be null for an assignment
     * without a place.
     */
    private static Coordinates coordinatesFor(AssignmentExecution assignmentExecution) throws Exception {
        return new Coordinates(assignmentExecution.getLatitude(), assignmentExecution.getLongitude());
    }

    /**
     * A workspace opened read-only counts as inactive.
     */
    private static Boolean isActiveWorkspace(Workspace workspace) throws Exception {
        return !workspace.getPreInitializedValues().getOptions().isReadOnly();
    }

    private static boolean isActiveTask(Boolean isActiveWorkspace) throws Exception {
        return isActiveWorkspace;
    }

    /**
     * Looks up an optional map task suggestion by the tec's project and requester ids. It
     * completes empty when there is none.
     */
    private MaybeSource mapTaskSuggestionFor(LightweightTec lightweightTec) throws Exception {
        return mapTaskSuggestInteractor.optionalMapTaskSuggest(
                lightweightTec.getProjectId(),
                lightweightTec.getRequesterInfo().getId()
        );
    }

    private static Long projectIdOf(Workspace workspace) throws Exception {
        return workspace.getCurrentPool().getProjectId();
    }

    private static ProjectRateData rateProjectData(TaskSuitePool taskSuitePool, Boolean conditions) throws Exception {
        return new ProjectRateData(taskSuitePool, conditions);
    }

    /**
     * Rate conditions need the project, the pool and whether the pool is a map task. The result is
     * paired with the pool for the screen.
     */
    private SingleSource checkRateConditionsFor(Workspace workspace) throws Exception {
        TaskSuitePool taskSuitePool = workspace.getCurrentPool();

        return mProjectRateConditionsChecker.checkConditions(
                taskSuitePool.getProjectId(),
                taskSuitePool.getPoolId(),
                taskSuitePool.isMapTask(commonTaskDerivedDataResolver)
        ).map(conditions -> rateProjectData(taskSuitePool, conditions));
    }

    /**
     * When the guard blocks submitting, this fails with the GDPR_NOT_ACCEPTED error and category,
     * and the workspace is not asked. Otherwise the workspace's own submit request decides, and
     * may complete empty.
     */
    private MaybeSource requestSubmitFor(Boolean canSubmit) throws Exception {
        if (canSubmit) {
            return mWorkspace.flatMapMaybe(Workspace::requestAssignmentSubmit);
        } else {
            return Maybe.error(new DalvetoAppException(
                    BusinessLayerError.GDPR_NOT_ACCEPTED,
                    ErrorCategory.GDPR_NOT_ACCEPTED,
                    new IllegalStateException("gpdr must be accepted if it's required")
            ));
        }
    }

    /**
     * Submits the stored execution through the assignment manager rather than the workspace page.
     */
    private SingleSource<AssignmentExecutionAction> submitFromHistoryFor(boolean isSample, AssignmentExecution currentAssignment) throws Exception {
        return mAssignmentManager.submit(currentAssignment, isSample);
    }

    /**
     * Message data for the current pool and assignment, localized through the service.
     */
    private TaskMessageData writeMessageDataFor(Workspace workspace) throws Exception {
        return TaskMessageData.from(
                workspace.getCurrentPool(),
                workspace.getCurrentAssignment().getId(),
                localizationService
        );
    }

    private void registerComplaint() throws Exception {
        userHappinessInteractor.registerComplaint();
    }

    /**
     * Fed by the visibility subject in its third position. The disclaimer shows only while it is
     * required, attachments exist, it has not been accepted and the task is a map task; any false
     * hides it.
     */
    private static Boolean shouldShowGdprUpdates(Boolean shouldShowGDPRDisclaimer, Boolean userHasAttachments, Boolean gdprCheckboxChecked, Boolean currentAssignmentIsMapTask) throws Exception {
        return shouldShowGDPRDisclaimer &&
                userHasAttachments &&
                gdprCheckboxChecked &&
                currentAssignmentIsMapTask;
    }

    private static Boolean hintVisible(HintsEvent event, HintUpdateData hintUpdateData) throws Exception {
        return hintUpdateData.shouldShow(event);
    }

    private void handleSkipAssignmentSuccess(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution, AssignmentExecutionAction assignmentExecutionAction) throws Exception {
        updateTaskSuiteLightInfoWithFinishedAssignment(taskSuitePool, assignmentExecution);
    }

    /**
     * Reads pool and assignment before skipping, like finish, so the patch names the skipped
     * assignment.
     */
    private SingleSource skipAssignmentFor(JSONObject skipData, Workspace workspace) throws Exception {
        TaskSuitePool currentPool = workspace.getCurrentPool();
        AssignmentExecution currentAssignment = workspace.getCurrentAssignment();

        return workspace
                .skipAssignment(skipData)
                .doOnSuccess(assignmentExecutionAction -> handleSkipAssignmentSuccess(
                        currentPool,
                        currentAssignment,
                        assignmentExecutionAction
                ));
    }

    /**
     * The balance is refreshed from the action before the light info is patched.
     */
    private void handleSubmitSuccess(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution, AssignmentExecutionAction assignmentExecutionAction) throws Exception {
        mWorkerManager.refreshWorkerBalance(assignmentExecutionAction);
        updateTaskSuiteLightInfoWithFinishedAssignment(taskSuitePool, assignmentExecution);
    }

    /**
     * Pool and assignment are read before submitting, so the success handler refreshes and patches
     * for the submitted assignment, even if the workspace moves on.
     */
    private MaybeSource<AssignmentExecutionAction> submitAssignmentFor(JSONObject solution, Workspace workspace) throws Exception {
        TaskSuitePool currentPool = workspace.getCurrentPool();
        AssignmentExecution currentAssignment = workspace.getCurrentAssignment();

        return workspace
                .submitAssignment(solution)
                .doOnSuccess(assignmentExecutionAction -> handleSubmitSuccess(
                        currentPool,
                        currentAssignment,
                        assignmentExecutionAction
                ));
    }

    /**
     * A successful action marks the user as no longer a newbie before the action is passed on. An
     * unsuccessful one is passed on unchanged.
     */
    private MaybeSource<AssignmentExecutionAction> submitActionFor(AssignmentExecutionAction action) throws Exception {
        return updateIsUserNewbie(action.isSuccess()).andThen(Maybe.just(action));
    }

    /**
     * A delayed map task submit still counts as the user's first real submit, so it also clears
     * the newbie flag. The original error is re-emitted either way.
     */
    private MaybeSource<AssignmentExecutionAction> submitErrorFor(Throwable e) throws Exception {
        return updateIsUserNewbie(ErrorCategory.MAP_TASK_DELAYED_SUBMIT == DalvetoAppException.extractCode(e))
                .andThen(Maybe.error(e));
    }

    private SingleSource switchNextOrFinishByQuotaFor(Long projectId, Optional optionalQuota) throws Exception {
        return switchNextOrFinishByQuota(projectId, optionalQuota);
    }

    /**
     * The workspace argument only makes the hint stream wait for initialization.
     */
    private ObservableSource<HintUpdateData> timerHintUpdatesFor(Workspace workspace) throws Exception {
        return tooltipsInteractor.hintUpdates(HintsEvent.HINT_RESERVED_TIMER);
    }

    private static Boolean timerHintVisible(HintUpdateData hintUpdateData) throws Exception {
        return hintUpdateData.shouldShow(HintsEvent.HINT_RESERVED_TIMER);
    }

    private void saveNotNewbie() throws Exception {
        userHappinessRepository.saveIsUserNewbie(false);
    }

    // Submit is blocked only when the disclaimer is required, attachments were uploaded,
    // the checkbox is not checked and the assignment is a map task.
    private static Boolean userCanSubmit(Boolean shouldShowGDPR, Boolean hasAttachments, Boolean hasChecked, Boolean isMapTask) throws Exception {
        // Example: disclaimer required, attachments uploaded, box unchecked, map task gives false.
        // Checking the box, or any other flag going the other way, gives true.
        return !shouldShowGDPR ||
                !hasAttachments ||
                hasChecked ||
                !isMapTask;
    }

    @Override
    public Completable addToBookmarks() {
        // Waits for the workspace, then adds its current pool's group to bookmarks.
        return mWorkspace.flatMapCompletable(this::addToBookmarksFor);
    }

    @Override
    public Observable<ProjectMetaInfo> bookmarksUpdates() {
        // switchMap drops group updates of an earlier pool once the workspace reports a new one.
        return mWorkspace
                .flatMapObservable(Workspace::taskSuitePoolObservable)
                .switchMap(this::groupUpdatesFor)
                .map(this::projectMetaInfoFor);
    }

    @Override
    public Observable<RewardHintUpdateInfo> changedRewardHintUpdates() {
        // Emits again whenever the assignment or the hint data changes. Consecutive infos that are
        // equal by RewardHintUpdateInfo's equals are dropped.
        return Observable
                .combineLatest(
                        assignmentUpdates(),
                        tooltipsInteractor.hintUpdates(HintsEvent.HINT_CHANGED_REWARD),
                        TaskWorkspaceModelImpl::rewardHintUpdateInfo
                )
                .distinctUntilChanged();
    }

    @Override
    public Single<Boolean> checkFeedbackConditions(Double rating) {
        // A missing rating answers false at once and registers nothing.
        if (rating == null) {
            return Single.just(false);
        }
        // defer runs the rating check, including the bad-rate registration, per subscription on
        // the io scheduler.
        return Single
                .defer(() -> feedbackConditionsFor(rating))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<SubmitPossibility> checkSubmitPossibility() {
        return Single
                .fromCallable(this::checkSubmitPossibilityNow)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable copyToClipboard(String text) {
        // The clipboard entry is labelled as an assignment id, whatever text is passed.
        return clipboardService.copyToClipboard("assignmentId", text);
    }

    @Override
    public LifecycleHandler lifecycleHandler() {
        return mWorkspaceLifecycleHandler;
    }

    @Override
    public DialogHintController createDialogHintCallbacks() {
        // Both hint controllers are new instances on each call, sharing the tooltips interactor.
        return new StandardDialogHintController(tooltipsInteractor);
    }

    @Override
    public HintController createHintCallbacks() {
        return new StandardHintController(tooltipsInteractor);
    }

    @Override
    public Completable enqueuePendingAssignmentsUpdateWork() {
        // Waits for the workspace so the reported assignment id is the current one.
        return mWorkspace.flatMapCompletable(this::enqueuePendingAssignments);
    }

    @Override
    public Single<AssignmentExecutionAction> finish(JSONObject solution) {
        // Finishes through the workspace and patches the light info on success.
        return mWorkspace
                .flatMap(workspace -> finishAssignmentFor(solution, workspace));
    }

    @Override
    public Observable<Boolean> gdprCheckboxCheckedUpdates() {
        // hide keeps callers from pushing values; changes go through onGDPRCheckboxToggled.
        return gdprCheckboxUpdates.hide();
    }

    @Override
    public Single<String> generateComplainUrl(ComplaintReason reason) {
        return mWorkspace.flatMap(workspace -> generateComplainUrlFor(reason, workspace));
    }

    @Override
    public Observable<AttachmentsUploadInfo> getAttachmentsLoadingState() {
        // Follows the current assignment. Each new assignment id restarts the fold from the empty
        // info.
        return this.assignmentUpdates()
                .map(AssignmentExecution::getId)
                .switchMap(this::attachmentsLoadingStateFor);
    }

    @Override
    public String getCurrentAssignmentId() {
        // Reads the subject without waiting, so this is null until the workspace is initialized.
        Workspace workspace = mWorkspace.getValue();
        if (workspace == null) {
            return null;
        }
        return workspace.getCurrentAssignment().getId();
    }

    @Override
    public long getCurrentPoolId() {
        // Read from the light info, not the workspace, so this works before initialization once
        // the subject holds a value.
        return this.getCurrentTaskSuiteLightInfo().getPoolId();
    }

    @Override
    public Set<Long> getProjectIds() {
        return this.getCurrentTaskSuiteLightInfo().getProjectIds();
    }

    @Override
    public TaskLightInfo getTaskSuiteLightInfoWithActiveAssignment(@NonNull AssignmentData assignmentData) {
        // Builds a patched copy for the caller without emitting it to the shared subject.
        TaskLightInfo currentTaskSuiteLightInfo = this.getCurrentTaskSuiteLightInfo();
        return currentTaskSuiteLightInfo.patchWithActiveAssignment(assignmentData.getTaskSuitePool(), assignmentData.getAssignment());
    }

    @Override
    public Single<PreInitializedValues> initWorkspace(
            SandboxChannel channel,
            boolean canRequestScrollDepth,
            Bundle savedInstance,
            WorkspaceServiceInitializer workspaceServiceInitializer
    ) {
        // subscribeWith makes the subject the subscriber and returns it, so the initializer runs
        // at once. Each caller of the result maps the same stored workspace to its pre-initialized
        // values.
        return mWorkspaceInitializer.initializeWorkspace(
                this.getCurrentTaskSuiteLightInfo(),
                channel,
                canRequestScrollDepth,
                savedInstance,
                workspaceServiceInitializer
        )
                .subscribeWith(mWorkspace)
                .map(Workspace::getPreInitializedValues);
    }

    @Override
    public UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest universalRequest) {
        return mRequestInterceptor.intercept(universalRequest);
    }

    /**
     * Compares against the light info's pool id.
     */
    @Override
    public boolean isPoolTheSameAsCurrent(long poolId) {
        TaskLightInfo currentTaskSuiteLightInfo = this.getCurrentTaskSuiteLightInfo();
        return currentTaskSuiteLightInfo.getPoolId() == poolId;
    }

    /**
     * Compares against the light info's project id.
     */
    @Override
    public boolean isProjectTheSameAsCurrent(long projectId) {
        TaskLightInfo currentTaskSuiteLightInfo = this.getCurrentTaskSuiteLightInfo();
        return currentTaskSuiteLightInfo.getProjectId() == projectId;
    }

    @Override
    public Completable keepTasksByDefault(boolean keepTasksByDefault) {
        // Persists the keep-tasks default through the settings interactor.
        return this.settingsInteractor.updateKeepTasksByDefaultSetting(keepTasksByDefault);
    }

    @Override
    public Single<AssignmentData> nextAssignment() {
        // The workspace picks the next assignment, and success pushes a light info patched with
        // it.
        return this.mWorkspace
                .flatMap(Workspace::nextAssignment)
                .doOnSuccess(this::handleNextAssignment);
    }

    @Override
    public Single<AssignmentData> nextAssignment(boolean forSample, long projectId, String solution) {
        // Same as above, for an explicit project, sample flag and solution.
        return this.mWorkspace
                .flatMap(workspace -> nextAssignmentFor(forSample, projectId, solution, workspace))
                .doOnSuccess(this::handleNextAssignmentSuccess);
    }

    @Override
    public void onGDPRCheckboxToggled(boolean isChecked) {
        this.gdprCheckboxUpdates.onNext(isChecked);
    }

    @Override
    public Single<Boolean> reactivate() {
        // Reactivates the current assignment only if it still has time left; see reactivateFor.
        return requestCurrentAssinment()
                .flatMap(this::reactivateFor);
    }

    @Override
    public Completable reportTaskGoingBack(String trigger, boolean activated) {
        // Waits for the workspace, then tracks on the io scheduler, off the caller's thread.
        return this.mWorkspace
                .observeOn(Schedulers.io())
                .doOnSuccess(workspace -> TaskWorkspaceModelImpl.reportTaskGoingBack(trigger, activated, workspace))
                .ignoreElement();
    }

    @Override
    public Completable reportTaskTimeout(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution) {
        // Takes only the first complaints list of the assignment's project, then tracks the expiry
        // on the io scheduler. A complaints stream that ends empty makes this fail.
        return this.projectComplaintsInteractor
                .complaintsUpdates(assignmentExecution.getProjectId(), true)
                .firstOrError()
                .observeOn(Schedulers.io())
                .doOnSuccess(complaints -> TaskWorkspaceModelImpl.trackTaskTimeout(taskSuitePool, assignmentExecution, complaints))
                .ignoreElement();
    }

    @Override
    public Single<Coordinates> requestCoordinates() {
        // Coordinates of the assignment current at the moment the workspace is read.
        return this.mWorkspace
                .map(Workspace::getCurrentAssignment)
                .map(TaskWorkspaceModelImpl::coordinatesFor);
    }

    @Override
    public Single<AssignmentExecution> requestCurrentAssinment() {
        return this.mWorkspace.map(Workspace::getCurrentAssignment);
    }

    @Override
    public Maybe<JSONObject> requestFinish() {
        // The workspace decides whether a finish is possible; an empty result means no solution is
        // returned.
        return this.mWorkspace.flatMapMaybe(Workspace::requestAssignmentFinish);
    }

    @Override
    public Maybe<Boolean> requestIsActiveTask() {
        // Unlike the other requests, this does not wait. Before initialization it completes empty
        // at once; after it, read-only workspaces also complete empty, and active ones emit true.
        return Single
                .just(mWorkspace)
                .filter(SingleSubject::hasValue)
                .flatMapSingleElement(Functions.identity())
                .map(TaskWorkspaceModelImpl::isActiveWorkspace)
                .filter(TaskWorkspaceModelImpl::isActiveTask);
    }

    @Override
    public Single<LightweightTec> requestLightweightTecByPoolId(long poolId) {
        // Loads the pool from local storage or the backend by id and keeps its lightweight tec.
        return this.mTaskSuitePoolProvider
                .provideLocalOrRemoteRx(poolId)
                .map(TaskSuitePool::getLightweightTec);
    }

    @Override
    public Maybe<MapTaskSuggestion> requestMapTaskSuggestion() {
        // Uses the current pool's lightweight tec to look up a suggestion.
        return this.mWorkspace
                .map(Workspace::getCurrentPool)
                .map(TaskSuitePool::getLightweightTec)
                .flatMapMaybe(this::mapTaskSuggestionFor);
    }

    @Override
    public Single<PostponeResult> requestPostpone() {
        // Postpone depends on the current project's remaining quota; see
        // switchNextOrFinishByQuota.
        return this.mWorkspace
                .map(TaskWorkspaceModelImpl::projectIdOf)
                .flatMap(projectId -> switchNextOrFinishByQuota(projectId));
    }

    @Override
    public Single<ProjectRateData> requestRateProject() {
        // Rate conditions for the current pool, paired with it.
        return this.mWorkspace.flatMap(this::checkRateConditionsFor);
    }

    @Override
    public Maybe<JSONObject> requestSkip() {
        // The workspace's skip request; empty means nothing to skip with.
        return this.mWorkspace.flatMapMaybe(Workspace::requestAssignmentSkip);
    }

    @Override
    public Maybe<JSONObject> requestSubmit() {
        // The four guard flags are read once, then submitting goes through the workspace only if
        // the guard allows it.
        return this.userCanSubmitTaskByGDPR()
                .flatMapMaybe(this::requestSubmitFor);
    }

    @Override
    public Single<AssignmentExecutionAction> requestSubmitFromHistory(boolean isSample) {
        // Submits from history and refreshes the balance, but does not patch the light info or
        // touch the newbie flag.
        return this.mWorkspace
                .map(Workspace::getCurrentAssignment)
                .flatMap(currentAssignment -> submitFromHistoryFor(isSample, currentAssignment))
                .doOnSuccess(mWorkerManager::refreshWorkerBalance);
    }

    @Override
    public Single<TaskMessageData> requestWriteMessage() {
        // Message data for the current pool and assignment.
        return this.mWorkspace.map(this::writeMessageDataFor);
    }

    @Override
    public Completable saveComplainChosen() {
        // Registers the complaint on the io scheduler at subscription.
        return Completable.fromAction(this::registerComplaint).subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveGDPRDisclaimerAccepted() {
        // Reported first, then the disclaimer is hidden right away, and only then is the shown
        // mark persisted.
        ErrorReporter.report("gdpr_photo_upload_disclaimer_accepted");
        gdprVisibileByCheckboxUpdates.onNext(false);
        // Fire and forget: a failure to persist is only reported, and the disclaimer stays hidden
        // for this model.
        markGDPRDisclaimerShownUseCase.markShown().subscribe(Functions.EMPTY_ACTION, ErrorReporter::report);
    }

    @Override
    public void saveTrackingSource(Source source) {
        // Saves the source at once through the preferences editor.
        this.sourceTrackingPrefs.edit().setSource(source).apply();
    }

    @Override
    public Disposable scheduleCookiesCheck() {
        // Schedules the cookies check for the assignment source; disposing the result cancels it.
        return this.dalvetoCookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.ASSIGNMENT);
    }

    @Override
    public Single<Boolean> shouldKeepTasksForUser() {
        // Reads the current app settings once; an empty stream gives an error.
        return this.settingsInteractor
                .getAppSettings()
                .firstOrError()
                .map(AppSettingsOutput::getKeepTasksByDefault);
    }

    @Override
    public Observable<Boolean> shouldShowGDPRDisclaimerUpdates() {
        // combineLatest waits until all four streams have a value, so nothing is emitted before
        // the workspace and the light info are available.
        return Observable.combineLatest(
                shouldShowGDPRDisclaimerUpdates,
                userHasUploadedAttachmentsUpdates,
                gdprVisibileByCheckboxUpdates,
                currentAssignmentIsMapTaskUpdates,
                TaskWorkspaceModelImpl::shouldShowGdprUpdates
        );
    }

    @Override
    public Single<Boolean> shouldShowHint(HintsEvent event) {
        // Only the first hint update counts. If the stream completes empty, the hint is reported
        // as hidden.
        return this.tooltipsInteractor
                .hintUpdates(event)
                .firstElement()
                .map(hintUpdateData -> hintVisible(event, hintUpdateData))
                .toSingle(false);
    }

    @Override
    public Single<AssignmentExecutionAction> skip(JSONObject skipData) {
        // Skips through the workspace and patches the light info on success.
        return this.mWorkspace
                .flatMap(workspace -> skipAssignmentFor(skipData, workspace));
    }

    @Override
    public Maybe<AssignmentExecutionAction> submit(@NonNull JSONObject solution) {
        // The newbie flag is cleared on a successful action or on a delayed map task error.
        // onErrorResumeNext re-emits every error after that step.
        return this.mWorkspace
                .flatMapMaybe(workspace -> submitAssignmentFor(solution, workspace))
                .flatMap(this::submitActionFor)
                .onErrorResumeNext(this::submitErrorFor);
    }

    @Override
    public Observable<Boolean> timerHintUpdates() {
        // Emits only when the timer hint's visibility flips.
        return this.mWorkspace
                .flatMapObservable(this::timerHintUpdatesFor)
                .map(TaskWorkspaceModelImpl::timerHintVisible)
                .distinctUntilChanged();
    }

    private Observable<AssignmentExecution> assignmentUpdates() {
        // flatMap on the single workspace follows its current assignment stream.
        return this.mWorkspace
                .toObservable()
                .flatMap(Workspace::getCurrentAssignmentObservable);
    }

    private Single switchNextOrFinishByQuota(Long projectId) {
        // An empty quota stream ends in an error and no postpone result.
        return this.mTaskSuitePoolsManager.fetchProjectQuotaRx(projectId)
                .flatMap(quota -> switchNextOrFinishByQuotaFor(projectId, quota));
    }

    private Single switchNextOrFinishByQuota(long projectId, Optional<Integer> optionalQuota) {
        // Only a present, positive quota allows fetching the next assignment; empty, zero and
        // negative quotas do not.
        Boolean canFetchNextAssignment = optionalQuota
                .map(TaskWorkspaceModelImpl::isPositive)
                .orElse(false);

        // Example: quota 3 gives next(3). A quota of 0 instead loads the project's assignment
        // count, and that count becomes finish.
        if (canFetchNextAssignment) {
            Integer quota = optionalQuota.get();
            return Single.just(PostponeResult.next(quota));
        }

        return this.mTaskSuitePoolsManager
                .loadAssignmentsCount(projectId)
                .map(PostponeResult::finish);
    }

    private TaskLightInfo getCurrentTaskSuiteLightInfo() {
        // Returns null when the subject has no value yet, and the callers dereference the result
        // directly.
        return this.mTaskSuiteLightInfoSubject.getValue();
    }

    public static boolean isPositive(Integer value) {
        return value > 0;
    }

    private void trackSubmitScheduled(boolean isWifiOnly, String assignmentId) {
        // Reports the scheduled auto submit with the wifi-only flag and assignment id as string
        // values.
        ErrorReporter.report("assignment_auto_submit_scheduled", CollectionUtils.newHashMap(
                CollectionUtils.entry("wifi_only_enabled", Boolean.toString(isWifiOnly)),
                CollectionUtils.entry("assignment_id", assignmentId)
        ));
    }

    private Completable updateIsUserNewbie(boolean markNotNewbie) {
        // With the flag unset, nothing is saved and this completes at once. The save runs only on
        // subscription.
        if (markNotNewbie) {
            return Completable.fromAction(this::saveNotNewbie);
        }
        return Completable.complete();
    }

    private void updateTaskSuiteLightInfoWithActiveAssignment(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution) {
        TaskLightInfo currentTaskSuiteLightInfo = this.getCurrentTaskSuiteLightInfo();
        // Emits to the shared subject, so every subscriber, including the attachment count stream,
        // sees the new assignment.
        TaskLightInfo newTaskSuiteLightInfo = currentTaskSuiteLightInfo.patchWithActiveAssignment(taskSuitePool, assignmentExecution);
        this.mTaskSuiteLightInfoSubject.onNext(newTaskSuiteLightInfo);
    }

    private void updateTaskSuiteLightInfoWithFinishedAssignment(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution) {
        // The finished patch also uses the derived data resolver, which the active patch does not
        // need.
        TaskLightInfo newTaskSuiteLightInfo = this.getCurrentTaskSuiteLightInfo()
                .patchWithFinishedAssignment(commonTaskDerivedDataResolver, taskSuitePool, assignmentExecution);
        this.mTaskSuiteLightInfoSubject.onNext(newTaskSuiteLightInfo);
    }

    private Single<Boolean> userCanSubmitTaskByGDPR() {
        // firstOrError takes the current value of each flag. The map task flag waits for the
        // workspace, and the disclaimer and attachment flags wait for their first values.
        return Single.zip(
                shouldShowGDPRDisclaimerUpdates.firstOrError(),
                userHasUploadedAttachmentsUpdates.firstOrError(),
                gdprCheckboxUpdates.firstOrError(),
                currentAssignmentIsMapTaskUpdates.firstOrError(),
                TaskWorkspaceModelImpl::userCanSubmit
        );
    }
}
