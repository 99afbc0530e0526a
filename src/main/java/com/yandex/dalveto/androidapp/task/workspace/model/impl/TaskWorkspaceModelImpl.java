/*
 * Backs the task workspace screen: WorkspaceInitializer builds one Workspace, which initWorkspace
 * pushes into a SingleSubject, and most workspace calls map or flat-map that subject. Those calls
 * therefore wait until initialization succeeds, and then all act on the same Workspace and its
 * current pool and assignment. Settings, hints, feedback, clipboard and sync calls go straight to
 * injected interactors and managers and do not wait. The lifecycle handler is built over the same
 * subject, so it sees the same workspace. A successful or delayed submit can set a flag, read
 * through shouldShowSimplifiedScreen, that switches the screen to the simplified interface.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibility;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.services.ServiceManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AppSettingsOutput;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.StandardDialogHintController;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainReason;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PostponeResult;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.RewardHintUpdateInfo;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkSource;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils.ObjectBuilder;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.workspace.cookies.CookiesStateChecker;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebViewClient;

import reporting.ErrorReporter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import javax.inject.Inject;

import kotlin.Pair;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import static com.yandex.crowd.core.errors.ErrorCategory.MAP_TASK_DELAYED_SUBMIT;
import static com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent.HINT_CHANGED_REWARD;
import static com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent.HINT_RESERVED_TIMER;
import static com.yandex.dalveto.androidapp.utils.CollectionUtils.entry;
import static com.yandex.dalveto.androidapp.utils.task.AnalyticTaskUtils.reportGoingBack;
import static com.yandex.dalveto.androidapp.utils.task.AnalyticTaskUtils.reportTaskEvent;
import static java.lang.Boolean.FALSE;

public class TaskWorkspaceModelImpl implements TaskWorkspaceModel {
    /**
     * Lower bound of a good project rating in checkFeedbackConditions: a rate below 4 counts as
     * bad, while 4 and above can lead to the feedback dialog.
     */
    private static final double POSITIVE_RATING_LB = 4;
    /**
     * Field names that generateComplainUrl pairs with values in the complaint link: the choice,
     * the worker's e-mail, the worker's login and a JSON info object.
     */
    private static final String FORM_CHOISE_FIELD = "form2398-answer_choices_93049";
    private static final String FORM_EMAIL_FIELD = "form2398-answer_non_profile_email_16605";
    private static final String FORM_LOGIN_FIELD = "form2398-answer_short_text_20709";
    private static final String FORM_INFO_FIELD = "form2398-info";

    /**
     * The injected fields below are filled by workerComponent.inject at the end of the constructor
     * and are null until then.
     */
    @Inject
    ProjectGatherChecker mProjectGatherChecker;

    @Inject
    Worker mWorker;

    @Inject
    AuthorizedWebUrls webUrls;

    @Inject
    AssignmentExecutionRepository mAssignmentExecutionRepository;

    @Inject
    RatingGatherAPIRequests mRatingGatherAPIRequests;

    @Inject
    TaskSuitePoolProvider mTaskSuitePoolProvider;

    @Inject
    TaskSuitePoolsManager mTaskSuitePoolsManager;

    @Inject
    WorkspaceRequestInterceptor mRequestInterceptor;

    @Inject
    AttachmentsUploadStateRepository attachmentsUploadStateRepository;

    @Inject
    AssignmentManager mAssignmentManager;

    @Inject
    SettingsInteractor settingsInteractor;

    @Inject
    TooltipsInteractor tooltipsInteractor;

    @Inject
    ServiceManager serviceManager;

    @Inject
    SubmitPossibilityChecker submitPossibilityChecker;

    @Inject
    FeedbackInteractor feedbackInteractor;

    @Inject
    UserHappinessInteractor userHappinessInteractor;

    @Inject
    UserHappinessRepository userHappinessRepository;

    @Inject
    SimplifiedInterfaceInteractor simplifiedInterfaceInteractor;

    @Inject
    BookmarksInteractor bookmarksInteractor;

    @Inject
    EnvInteractor envInteractor;

    @Inject
    ClipboardService clipboardService;

    @Inject
    DeviceOrientationService deviceOrientationService;

    @Inject
    ValuesLocalizator valuesLocalizator;

    @Inject
    DalvetoCookieManager dalvetoCookieManager;

    /**
     * Builds the Workspace whose result initWorkspace pushes into mWorkspace.
     */
    private final WorkspaceInitializer mWorkspaceInitializer;
    /**
     * Built over mWorkspace, so it works on the same workspace as this model.
     */
    private final LifecycleHandler mWorkspaceLifecycleHandler;

    /**
     * Set to true only by updateSimplifiedInterface and never set back to false here, so once set
     * it stays set for the life of this model.
     */
    private boolean shouldShowSimplifiedScreen = false;

    /**
     * Holds the one Workspace once initWorkspace succeeds. Earlier subscribers wait, and later
     * ones get the same value at once. A SingleSubject keeps only its first result, so a later
     * result is ignored, and a failed initialization makes every subscriber fail.
     */
    private final SingleSubject<Workspace> mWorkspace = SingleSubject.create();

    /**
     * The initializer and the lifecycle handler are built before injection and are not given this
     * model, so they do not depend on the injected fields being set.
     */
    public TaskWorkspaceModelImpl(TaskWorkspaceModel.Presenter presenter, WorkerComponent workerComponent) {
        mWorkspaceInitializer = new WorkspaceInitializer(presenter, workerComponent);
        mWorkspaceLifecycleHandler = new SubjectLifecycleHandler(mWorkspace);

        // Fills the @Inject fields; every method that uses them relies on construction having
        // finished.
        workerComponent.inject(this);
    }

    /**
     * Follows the current assignment of the workspace. It emits nothing until initWorkspace has
     * succeeded.
     */
    private Observable<AssignmentExecution> assignmentUpdates() {
        return mWorkspace.toObservable()
                .flatMap(Workspace::getCurrentAssignmentObservable);
    }

    /**
     * Fetches the project's quota, then lets the overload at the end of the class choose between
     * the next task and finishing.
     */
    private Single<PostponeResult> switchNextOrFinishByQuota(final Long projectId) {
        return mTaskSuitePoolsManager.fetchProjectQuotaRx(projectId)
                .flatMap(quota -> switchNextOrFinishByQuota(projectId, quota));
    }

    /**
     * Sends the scheduling of an automatic submit through ErrorReporter as a named event, with the
     * Wi-Fi-only setting as a string and the assignment id.
     */
    private void trackSubmitScheduled(boolean wifiOnlySetting, final String assignmentId) {
        ErrorReporter.report("assignment_auto_submit_scheduled",
                CollectionUtils.newHashMap(
                        entry("wifi_only_enabled", Boolean.toString(wifiOnlySetting)),
                        entry("assignment_id", assignmentId)
                ));
    }

    /**
     * Called after a submit. Only when the submit counts as successful, and the simplified
     * interface is enabled at that moment, does it mark the user as no longer a newbie and set the
     * flag. firstElement takes the current setting and stops listening. If the updates complete
     * without a value, nothing changes and it completes.
     */
    private Completable updateSimplifiedInterface(boolean submitWasSuccessful) {
        if (submitWasSuccessful) {
            return simplifiedInterfaceInteractor.simplifiedInterfaceEnabledUpdates().firstElement()
                    .doOnSuccess(enabled -> {
                        if (enabled) {
                            userHappinessRepository.saveIsUserNewbie(false);
                            shouldShowSimplifiedScreen = true;
                        }
                    })
                    .ignoreElement();
        } else {
            return Completable.complete();
        }
    }

    @Override
    public Completable addToBookmarks() {
        // Waits for the workspace, then bookmarks its current pool as a one-pool group, with the
        // task screen as the source.
        return mWorkspace
                .flatMapCompletable(workspace -> {
                    TaskSuitePool currentPool = workspace.getCurrentPool();
                    return bookmarksInteractor.addToBookmarks(TaskSuitePoolsGroup.fromPool(currentPool), BookmarkSource.TASK);
                });
    }

    @Override
    public Observable<ProjectMetaInfo> bookmarksUpdates(TaskSuitePool pool) {
        // Does not wait for the workspace: it follows the group built from the given pool and
        // emits its project meta info on each update.
        return mTaskSuitePoolProvider.groupUpdates(TaskSuitePoolsGroup.fromPool(pool))
                .map(TaskSuitePoolsGroup::getProjectMetaInfo);
    }

    @Override
    public Observable<RewardHintUpdateInfo> changedRewardHintUpdates() {
        // Emits once both the assignment and the hint state have emitted, and again whenever
        // either changes. distinctUntilChanged drops values equal to the previous one, by
        // RewardHintUpdateInfo's equals.
        return Observable.combineLatest(
                assignmentUpdates(),
                tooltipsInteractor.hintUpdates(HINT_CHANGED_REWARD),
                (execution, data) -> new RewardHintUpdateInfo(
                        data.shouldShow(HINT_CHANGED_REWARD),
                        execution.getRewardChangeReason()
                )
        ).distinctUntilChanged();
    }

    @Override
    public Single<Boolean> checkFeedbackConditions(final Double projectRate) {
        // No rate means no feedback dialog, and nothing is recorded.
        if (projectRate == null) {
            return Single.just(false);
        }

        // Deferred, so the bad rate is recorded when the result is subscribed, on the io
        // scheduler, and not when this method is called. Example: 3.5 is below 4, so a bad project
        // rate is registered and false is emitted; 4.0 goes on to ask the feedback interactor
        // whether to show the dialog.
        return Single.defer(() -> {
            if (projectRate < POSITIVE_RATING_LB) {
                userHappinessInteractor.registerBadProjectRate();
                return Single.just(false);
            } else {
                return feedbackInteractor.shouldShowFeedbackDialog();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<SubmitPossibility> checkSubmitPossibility() {
        // Runs the check on the io scheduler when the result is subscribed.
        return Single.fromCallable(() -> submitPossibilityChecker.checkSubmitPossibility())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable copyToClipboard(String value) {
        // The copy is labelled assignmentId, whatever value is passed.
        return clipboardService.copyToClipboard("assignmentId", value);
    }

    @Override
    public DialogHintController createDialogHintCallbacks() {
        // A new controller over the shared tooltips interactor on each call.
        return new StandardDialogHintController(tooltipsInteractor);
    }

    @Override
    public HintController createHintCallbacks() {
        return new StandardHintController(tooltipsInteractor);
    }

    @Override
    public Completable enqueuePendingAssignmentsUpdateWork() {
        // Waits for the workspace, then takes the current app settings once. It schedules the
        // assignments sync and reports it with the Wi-Fi-only flag and the current assignment id.
        // firstOrError fails the Completable if the settings stream completes without a value.
        return mWorkspace.flatMapCompletable(workspace ->
                settingsInteractor.getAppSettings().firstOrError().flatMapCompletable(appSettings -> {
                    return Completable.fromAction(() -> {
                        serviceManager.scheduleAssignmentsSync();

                        trackSubmitScheduled(
                                appSettings.isWifiOnly(),
                                workspace.getCurrentAssignment().getId()
                        );
                    });
                })
        );
    }

    @Override
    public Single<AssignmentExecutionAction> finish(final JSONObject data) {
        return mWorkspace.flatMap(workspace -> workspace.finishAssignment(data));
    }

    @Override
    public Single<String> generateComplainUrl(ComplainReason reason) {
        // Fetches the env first, then pairs it with the workspace so that the mapping below can
        // use both.
        return envInteractor
                .fetch(true)
                .flatMap(env -> mWorkspace.map(workspace -> new Pair<>(workspace, env)))
                .map(pair -> {
                    final Workspace workspace = pair.getFirst();
                    final Env env = pair.getSecond();
                    // The link starts from the env's support prefix, localized, followed by a
                    // fixed troubleshooting page and anchor.
                    final HttpUrl url = HttpUrl.h(
                            valuesLocalizator.localazieLanguageMap(env.getSupportLinkPrefix()) +
                                    "/troubleshooting/troubleshooting.html#troubleshooting__incorrect_actions");

                    final HttpUrl.Builder builder = url.newBuilder();

                    // The info field carries a JSON object built from several values: the source
                    // task, the project title, the localized requester name, the current
                    // assignment id, the complaint type and the reason's enum name.
                    builder.c(FORM_INFO_FIELD, new ObjectBuilder()
                            .put("from", "task")
                            .put("project", workspace.getCurrentPool().getLightweightTec().getTitle())
                            .put("requester", valuesLocalizator
                                            .localazieLanguageMap(
                                                    workspace.getCurrentPool()
                                                    .getLightweightTec()
                                                    .getRequesterInfo()
                                                    .getNameByLang()))
                            .put("assignment", workspace.getCurrentAssignment().getId())
                            .put("type", "complaint")
                            .put("reason", reason.name())
                            .build().toString()
                    ).c(FORM_LOGIN_FIELD, mWorker.getLogin());
                    // The worker's login and default e-mail go into their own form fields beside
                    // the info object.
                    builder.c(FORM_EMAIL_FIELD, mWorker.getDefaultEmail());
                    // A fixed value for the choice field, the same for every reason.
                    builder.c(FORM_CHOISE_FIELD, "102906");
                    return builder.build().toString();
                })
                .flatMap(ulr -> webUrls.getAuthUrl(ulr));
    }

    @Override
    public Observable<AttachmentsUploadInfo> getAttachmentsLoadingState() {
        // switchMap drops the previous upload-state stream on each assignment update. Each update,
        // even one with the same id, starts a new load.
        return assignmentUpdates()
                .map(AssignmentExecution::getId)
                .switchMap(id -> attachmentsUploadStateRepository.load(id));
    }

    @Override
    public String getCurrentAssignmentId() {
        // Reads the subject without waiting. It returns null until initWorkspace has succeeded,
        // and also after a failed initialization.
        Workspace workspace = mWorkspace.getValue();
        return workspace == null ? null : workspace.getCurrentAssignment().getId();
    }

    @Override
    public Single<PreInitializedValues> initWorkspace(
            final TaskLightInfo pool,
            final SandboxChannel channel,
            final boolean overlayModeOn,
            final Bundle arguments,
            final WorkspaceServiceInitializer webInterfaceProvider) {

        // subscribeWith subscribes at once, so initialization starts when this method is called,
        // not when its result is subscribed. The returned Single is the subject itself, mapped, so
        // subscribing to it again does not start a second initialization.
        return mWorkspaceInitializer.initializeWorkspace(pool, channel, overlayModeOn, arguments, webInterfaceProvider)
                .subscribeWith(mWorkspace)
                .map(Workspace::getPreInitializedValues);
    }

    @Override
    public UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest request) {
        // Synchronous, and independent of the workspace.
        return mRequestInterceptor.intercept(request);
    }

    @Override
    public Completable keepTasksByDefault(boolean keepByDefault) {
        return settingsInteractor.updateKeepTasksByDefaultSetting(keepByDefault);
    }

    @Override
    public LifecycleHandler lifecycleHandler() {
        return mWorkspaceLifecycleHandler;
    }

    @Override
    public Single<AssignmentData> nextAssignment() {
        // Delegates to the workspace once it exists, as finish, skip and the request methods below
        // do.
        return mWorkspace.flatMap(Workspace::nextAssignment);
    }

    @Override
    public Single<Boolean> reactivate() {
        // Sets the current assignment back to ACTIVE only while it has time left. Example: 30
        // seconds left updates the status and emits true; 0 or fewer changes nothing and emits
        // false.
        return requestCurrentAssinment().flatMap(assignmentExecution -> {
            if (assignmentExecution.getSecondsLeft() > 0) {
                return mAssignmentExecutionRepository.update(
                        assignmentExecution.getId(), AssignmentExecution.Status.ACTIVE)
                        .toSingleDefault(Boolean.TRUE);
            } else {
                return Single.just(Boolean.FALSE);
            }
        });
    }

    @Override
    public Completable reportTaskGoingBack(String method, final boolean overlayModeOn) {
        // The report is sent when the workspace is available. If initialization never succeeds,
        // this Completable never completes.
        return mWorkspace.doOnSuccess(workspace -> reportGoingBack(
                workspace.getCurrentPool(),
                workspace.getCurrentAssignment().getId(),
                method,
                deviceOrientationService.isLandscape(),
                overlayModeOn,
                valuesLocalizator))
                .ignoreElement();
    }

    @Override
    public Completable reportTaskTimeout(final TaskSuitePool pool, final AssignmentExecution assignmentExecution) {
        // Does not use the workspace: the pool and the assignment come from the caller, and the
        // report runs on the io scheduler.
        return Completable.fromAction(() ->
                reportTaskEvent("task_expire",
                        pool,
                        assignmentExecution.getId(),
                        deviceOrientationService.isLandscape(),
                        valuesLocalizator))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<AssignmentData> requestAssignmentFromPool(long poolId) {
        // Asks the pools manager for a new assignment in the given pool without touching the
        // workspace.
        return mTaskSuitePoolsManager.createNextAssignment(poolId);
    }

    @Override
    public Single<Coordinates> requestCoordinates() {
        // The coordinates are those stored on the current assignment when the workspace resolves.
        return mWorkspace.map(Workspace::getCurrentAssignment)
                .map(assignmentExecution ->
                        new Coordinates(assignmentExecution.getLatitude(), assignmentExecution.getLongitude()));
    }

    @Override
    public Single<AssignmentExecution> requestCurrentAssinment() {
        return mWorkspace.map(Workspace::getCurrentAssignment);
    }

    @Override
    public Maybe<JSONObject> requestFinish() {
        return mWorkspace.flatMapMaybe(Workspace::requestAssignmentFinish);
    }

    // Emits true only when a workspace is already loaded and is not read-only; otherwise completes empty.
    @Override
    public Maybe<Boolean> requestIsActiveTask() {
        // Wraps the subject itself rather than its value, so hasValue is checked on subscription.
        // The read-only option is then read on the main thread.
        return Single.just(mWorkspace)
                .filter(SingleSubject::hasValue)
                .observeOn(AndroidSchedulers.mainThread())
                .map(subject -> !subject.getValue().getPreInitializedValues().getOptions().isReadOnly())
                .filter(isActive -> isActive);
    }

    @Override
    public Single<LightweightTec> requestLightweightTecByPoolId(long poolId) {
        // Fetches the pool by id through the provider and keeps only its lightweight tec.
        return mTaskSuitePoolProvider.provideLocalOrRemoteRx(poolId)
                .map(TaskSuitePool::getLightweightTec);
    }

    @Override
    public Single<PostponeResult> requestPostpone() {
        // Postponing is decided by the quota of the current pool's project.
        return mWorkspace.map(ws -> ws.getCurrentPool().getProjectId())
                .flatMap(this::switchNextOrFinishByQuota);
    }

    @Override
    public Single<ProjectRateData> requestRateProject() {
        // Passes the current pool to the checker, together with whether this workspace has
        // non-training submits.
        return mWorkspace.flatMap(workspace ->
                mProjectGatherChecker.requestRateProject(workspace.getCurrentPool(), workspace.hasNonTrainingSubmits()));
    }

    @Override
    public Maybe<JSONObject> requestSkip() {
        return mWorkspace.flatMapMaybe(Workspace::requestAssignmentSkip);
    }

    @Override
    public Maybe<JSONObject> requestSubmit() {
        return mWorkspace.flatMapMaybe(Workspace::requestAssignmentSubmit);
    }

    @Override
    public Single<AssignmentExecutionAction> requestSubmitFromHistory(boolean successfulByDefault) {
        // Submits the current assignment through the assignment manager rather than the workspace,
        // then refreshes the worker's balance with the resulting action.
        return mWorkspace.map(Workspace::getCurrentAssignment)
                .flatMap(assignment -> mAssignmentManager.submit(assignment, successfulByDefault))
                .doOnSuccess(mWorker::refreshBalance);
    }

    @Override
    public Single<TaskMessageData> requestWriteMessage() {
        // The message data is built from the current pool, the current assignment id and the
        // localizator.
        return mWorkspace.map(workspace -> TaskMessageData.from(workspace.getCurrentPool(), workspace.getCurrentAssignment().getId(), valuesLocalizator));
    }

    @Override
    public Completable saveComplainChosen() {
        // The complaint is recorded on the io scheduler when the result is subscribed.
        return Completable
                .fromAction(() -> userHappinessInteractor.registerComplaint())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Disposable scheduleCookiesCheck() {
        return dalvetoCookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.ASSIGNMENT);
    }

    @Override
    public Single<Boolean> shouldKeepTasksForUser() {
        // Takes the current setting once; firstOrError fails if the settings stream completes
        // without a value.
        return settingsInteractor.getAppSettings().firstOrError()
                .map(AppSettingsOutput::getKeepTasksByDefault);
    }

    @Override
    public Single<Boolean> shouldShowHint(final HintsEvent event) {
        // Takes the first hint state. If the updates complete without one, the answer is false.
        return tooltipsInteractor.hintUpdates(event)
                .firstElement()
                .map(data -> data.shouldShow(event))
                .toSingle(FALSE);
    }

    @Override
    public boolean shouldShowSimplifiedScreen() {
        return shouldShowSimplifiedScreen;
    }

    @Override
    public Single<AssignmentExecutionAction> skip(final JSONObject data) {
        return mWorkspace.flatMap(workspace -> workspace.skipAssignment(data));
    }

    @Override
    public Maybe<AssignmentExecutionAction> submit(final JSONObject solution) {
        // After the workspace submits, the balance is refreshed, and the simplified interface may
        // switch on when the action succeeded. An error with the MAP_TASK_DELAYED_SUBMIT code also
        // counts as success for that step, but the error is still passed on afterwards. If the
        // workspace's Maybe completes empty, all these steps are skipped.
        return mWorkspace.flatMapMaybe(workspace -> workspace.submitAssignment(solution))
                .doOnSuccess(action -> mWorker.refreshBalance(action))
                .flatMap(action ->
                        updateSimplifiedInterface(action.isSuccess())
                                .andThen(Maybe.just(action)))
                .onErrorResumeNext((Throwable throwable) ->
                        updateSimplifiedInterface(MAP_TASK_DELAYED_SUBMIT == DalvetoAppException.extractCode(throwable))
                                .andThen(Maybe.error(throwable)));
    }

    @Override
    public Observable<Boolean> timerHintUpdates() {
        // Waits for the workspace before following the reserved-timer hint, and emits only when
        // the shown state changes.
        return mWorkspace.flatMapObservable(workspace -> tooltipsInteractor.hintUpdates(HINT_RESERVED_TIMER))
                .map(data -> data.shouldShow(HINT_RESERVED_TIMER))
                .distinctUntilChanged();
    }

    /**
     * Example: a present quota of 3 gives next(3). A quota of 0, a negative quota or no quota
     * loads the project's assignment count, and the result finishes with that count.
     */
    private Single<PostponeResult> switchNextOrFinishByQuota(long projectId, Optional<Integer> quotaOpt) {
        if (quotaOpt.filter(v -> v > 0).isPresent()) {
            return Single.just(PostponeResult.next(quotaOpt.get()));
        } else {
            return mTaskSuitePoolsManager.loadAssignmentsCount(projectId)
                    .map(PostponeResult::finish);
        }
    }
}
