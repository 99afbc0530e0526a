/*
 * Runs the task-execution screen. It reads a TaskLightInfo from saved state or from the launching
 * intent and keeps it in a BehaviorSubject, then injects dependencies through a task component and
 * builds a presenter. It also embeds a WorkspaceWebView, whose initialization hands a sandbox
 * channel to that presenter. Because the activity implements the view interface, the presenter
 * drives it back through calls such as setupViewWithInitialization,
 * setupViewWithStartedAssignment, disableTaskUI and the open...Screen navigations. Lifecycle
 * callbacks go both to the services view and to the presenter's lifecycle handler. In onCreate the
 * relay must hold a value and injection must create the presenter before any view that refers to
 * either is built.
 */
package com.yandex.dalveto.androidapp.task.execution.v1;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.dalveto.androidapp.design.view.AnimatedProgressBar;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackDialog;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.resources.gdpr.presentation.GDPRDisclaimerView;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import dependencies.AppDependencies;
import dependencies.DependencyResolver;
import openmaps.MapDeeplinks;
import java.util.Map;
import com.yandex.dalveto.androidapp.simplifiedinterface.presentation.SimplifiedInterfaceIntroScreenActivity;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspaceViewProxy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Dialogs;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Hints;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Toasts;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.ChangedRewardHintsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.TaskWorkspaceDialogs;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.TaskWorkspaceHints;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.TaskWorkspaceServicesView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.TaskWorkspaceToasts;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.TimerHintsManager;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.deeplinks.MapDeeplinkUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerTracker;

import com.uber.autodispose.AutoDispose;
import io.reactivex.subjects.BehaviorSubject;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;

import org.json.JSONObject;

import reporting.ErrorReporter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

/**
 * Serves as the presenter's view, as a lifecycle handler and as a dependency resolver backed by
 * the injected dependenciesMap.
 */
public class TaskActivity extends BaseWorkerActivity implements TaskWorkspaceView, LifecycleHandler,
        DependencyResolver {

    /**
     * Duration in milliseconds of the slide that shows or hides the attachment progress panel,
     * passed to ValueAnimator.setDuration.
     */
    private static final int APPEARANCE_DURATION = 240;

    /**
     * Holds only the back-press subscriptions made in onBackPressed, which are not bound through
     * AutoDispose; onDestroy clears them.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The same key is used for the intent extra and for the saved-state entry, so
     * readTaskSuiteLightInfo can look in both places with one name.
     */
    protected static final String EXTRA_TASK_SUITE_LIGTH_INFO = "taskSuiteLightInfo";

    /**
     * BehaviorSubject keeps the latest light info, so getValue() reads it synchronously. The
     * presenter and DrawerTracker observe it for updates. getValue() is null until the first
     * onNext, which onCreate performs before any read.
     */
    private final BehaviorSubject<TaskLightInfo> taskSuitePoolLightInfoRelay = BehaviorSubject.create();

    private Toolbar toolbar;
    private TextView alternativeTitle;
    private CountdownView timer;
    private TextView reward;
    private TextView rewardChangedIndicator;
    private View rewardClickableArea;
    private View titleDelim;
    private Button submit;
    private ViewGroup controlsContainer;
    private ViewGroup workspaceContainer;
    private WorkspaceWebView workspaceWebView;

    private View attachmentProgressLayout;
    private TextView attachmentText;
    private AnimatedProgressBar attachmentProgress;
    private ValueAnimator attachmentsLayoutAnimator;

    private LoadingView blockingLoadingView;
    private LoadingView interactiveLoadingView;

    private TaskControlsManager taskControlsManager;

    private TaskWorkspaceServicesView servicesView;

    private TaskWorkspaceView.Presenter presenter;
    private TaskWorkspaceDialogs dialogs;
    private Hints hints;
    private Toasts toasts;

    private StandardErrorHandlers errorHandlers;

    /**
     * None of these fields is assigned in this class. Every read of them happens after
     * setupWithInjections has called taskComponent.inject(this).
     */
    MoneyFormatter moneyFormatter;
    DeviceOrientationService deviceOrientationService;
    SupportedVersionChecker supportedVersionChecker;
    MapDeeplinks mapDeeplinks;
    BookmarkedNotificationContainerHolder bookmarkedNotificationContainerHolder;
    BookmarkedNotificationHandler bookmarkedNotificationHandler;
    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    Map<Class<? extends AppDependencies>, AppDependencies> dependenciesMap;

    private GDPRDisclaimerView gdprDisclaimer;
    private TaskCallbackCollection callbackCollection;

    /**
     * Set by disableTaskUI and cleared by enableTaskUI. While true, onBackPressed returns at once,
     * which also blocks the toolbar up arrow because that arrow routes through onBackPressed.
     */
    private boolean backDisabled;

    /**
     * Full height in pixels of the controls container, read once in onCreate; hideBootomViews
     * scales this value.
     */
    private int sendButtonHeigth;

    /**
     * Returns false here. Because the method is public and the class is not final, a subclass can
     * override it; the result gates hideBootomViews and is passed to presenter.onViewCreated and
     * to the dialogs.
     */
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Builds an explicit intent that carries the light info under EXTRA_TASK_SUITE_LIGTH_INFO;
     * openTaskScreen uses it to relaunch this screen.
     */
    public static Intent getStartIntent(Context context, TaskLightInfo taskLightInfo) {
        return new Intent(context, TaskActivity.class)
                .putExtra(EXTRA_TASK_SUITE_LIGTH_INFO, taskLightInfo);
    }

    /**
     * Null-guarded because taskControlsManager exists only after setupWithInjections;
     * disableTaskUI calls this method.
     */
    private void disableTaskControls() {
        if (taskControlsManager != null) {
            taskControlsManager.setEnabled(false);
        }
    }

    /**
     * Counterpart of disableTaskControls, called from enableTaskUI, with the same null guard.
     */
    private void enableTaskControls() {
        if (taskControlsManager != null) {
            taskControlsManager.setEnabled(true);
        }
    }

    /**
     * Receives the ratio from the services view callback and resizes the controls container in
     * proportion. Read-only mode leaves the container untouched. A ratio of exactly 0 sets it
     * GONE; any other ratio makes it VISIBLE.
     */
    private void hideBootomViews(float translationRatio) {
        if (isReadOnly()) {
            return;
        }

        if (translationRatio == 0.0f) {
            controlsContainer.setVisibility(View.GONE);
        } else {
            controlsContainer.setVisibility(View.VISIBLE);
        }

        // The cast truncates, so with a 144 px button and a ratio of 0.33 the height becomes 47
        // px. requestLayout is needed because editing the LayoutParams in place does not trigger a
        // layout pass by itself.
        controlsContainer.getLayoutParams().height = (int) (sendButtonHeigth * translationRatio);
        controlsContainer.requestLayout();
    }

    /**
     * Starts the web view and, once it yields a sandbox channel, hands that channel to the
     * presenter together with the read-only flag, the saved state and the service initializer.
     * Results are delivered on the main thread and disposed with the lifecycle through
     * bindToLifecycle.
     */
    private void initializeWorkspaceWebView(WorkspaceWebView webView,
                                            @Nullable Bundle savedInstanceState,
                                            WorkspaceServiceInitializer workspaceServiceInitializer) {
        // The lambda passed to init handles asset read failures, which are only reported. A
        // failure of init itself reaches the error branch below.
        webView.init(
                (url, error) -> onAssetsReadError(url, error)
        ).observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(sandboxChannel -> {
                    // Runs on the main thread because of observeOn, so the presenter may touch
                    // views from here.
                    presenter.onViewCreated(sandboxChannel,
                            isReadOnly(),
                            savedInstanceState,
                            workspaceServiceInitializer);
                }, error -> {
                    // Any init failure is wrapped as UNKNOWN_AT_WORKSPACE_INIT. The user sees a
                    // generic error toast, and the report is tagged with the onCreate location.
                    DalvetoAppException dalvetoError =
                            TaskWorkspaceError.UNKNOWN_AT_WORKSPACE_INIT.wrap(error);
                    toasts.showErrorUnknown(dalvetoError);
                    ErrorReporter.report(dalvetoError, "TaskActivity#onCreate");
                });
    }

    /**
     * Reports the failed URL together with the project title and requester id taken from the
     * current relay value; the user sees nothing. It relies on the relay already holding a
     * non-null value.
     */
    private void onAssetsReadError(String url, Throwable throwable) {
        ErrorReporter.report(new DalvetoAppException(
                WorkspaceError.WEBVIEW_READ_ASSETS, ErrorCategory.WEBVIEW_READ_ASSETS, throwable,
                CollectionUtils.newHashMap(
                        CollectionUtils.entry("url", url),
                        CollectionUtils.entry("project", taskSuitePoolLightInfoRelay.getValue().getTitle()),
                        CollectionUtils.entry("requester-id", taskSuitePoolLightInfoRelay.getValue().getRequester().getId()))
        ));
    }

    /**
     * Saved state wins over the intent. After rotation, the recreated screen then uses the info
     * that updateCurrentTaskInfo patched and onSaveInstanceState stored, rather than the original
     * launch extra.
     */
    private TaskLightInfo readTaskSuiteLightInfo(@Nullable Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_TASK_SUITE_LIGTH_INFO)) {
            return savedInstanceState.getParcelable(EXTRA_TASK_SUITE_LIGTH_INFO);
        } else {
            return intent.getParcelableExtra(EXTRA_TASK_SUITE_LIGTH_INFO);
        }
    }

    /**
     * Pushes a new value to every relay subscriber, including the presenter and DrawerTracker.
     */
    private void setTaskSuitePoolLightInfo(@Nullable TaskLightInfo taskLightInfo) {
        taskSuitePoolLightInfoRelay.onNext(taskLightInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        setContentView(R.layout.task_activity);
        errorHandlers = new StandardErrorHandlers(createStandardErrorView());
        // Pixel size of R.dimen.button_height, which hideBootomViews uses as the fully shown
        // height.
        sendButtonHeigth = getResources().getDimensionPixelSize(R.dimen.button_height);

        attachmentProgressLayout = findViewById(R.id.attachment_progress_layout);
        attachmentProgress = findViewById(R.id.attachment_progress);
        attachmentText = findViewById(R.id.attachment_text);
        toolbar = findViewById(R.id.toolbar);
        alternativeTitle = findViewById(R.id.alternative_title);
        timer = findViewById(R.id.countdown);
        reward = findViewById(R.id.reward);
        rewardChangedIndicator = findViewById(R.id.reward_changed_indicator);
        rewardClickableArea = findViewById(R.id.reward_clickable_area);
        titleDelim = findViewById(R.id.title_delim);

        blockingLoadingView = findViewById(R.id.blocking_loading);
        interactiveLoadingView = findViewById(R.id.interactive_loading);

        submit = findViewById(R.id.submit);
        controlsContainer = findViewById(R.id.controls_container);
        workspaceContainer = findViewById(R.id.workspace_container);
        gdprDisclaimer = findViewById(R.id.gdpr_disclaimer);

        setupToolbar(toolbar);
        // The same orientation setup is repeated in onConfigurationChanged.
        ActivityUtils.setupOrientation(this, toolbar, getResources().getConfiguration(), true);

        // Must run before the next line and before the presenter is built, since both read the
        // relay with getValue().
        setTaskSuitePoolLightInfo(readTaskSuiteLightInfo(savedInstanceState, getIntent()));

        alternativeTitle.setText(taskSuitePoolLightInfoRelay.getValue().getTitle());

        // Creates the presenter and fills the injected fields. The method references and
        // constructors below depend on both, so this call cannot move later.
        setupWithInjections(workerComponent);
        WorkerComponent component = workerComponent; {

            // presenter::interceptRequest is a bound method reference, so Java evaluates the
            // presenter here and would throw if it were still null.
            workspaceWebView = new WorkspaceWebView(this, presenter::interceptRequest);
            workspaceContainer.addView(workspaceWebView);

            // DrawerTracker gets hide(), which lets it observe light info updates but not push its
            // own.
            DrawerTracker drawerTracker = new DrawerTracker(taskSuitePoolLightInfoRelay.hide(),
                    deviceOrientationService);
            // The services view reports the bottom-panel ratio through the lambda, which drives
            // hideBootomViews.
            servicesView = new TaskWorkspaceServicesView(this, savedInstanceState,
                    workspaceContainer,
                    workspaceWebView, translationRatio -> hideBootomViews(translationRatio),
                    drawerTracker,
                    component);

            toasts = new TaskWorkspaceToasts(this, supportedVersionChecker);
            dialogs = new TaskWorkspaceDialogs(this, presenter, moneyFormatter,
                    presenter.createDialogHintCallbacks(), isReadOnly());

            // One HintController is shared by the reward-change and timer hint managers.
            HintController hintCallbacks = presenter.createHintCallbacks();
            hints = new TaskWorkspaceHints(
                    new ChangedRewardHintsManager(this, hintCallbacks, rewardChangedIndicator),
                    new TimerHintsManager(this, hintCallbacks, timer));

            submit.setOnClickListener((view) -> {
                presenter.onSubmitButtonClick();
            });

            gdprDisclaimer.setOnToggleListener(presenter::onGDPRCheckboxToggled);

            // Runs last because its error branch uses toasts and its success branch uses the
            // presenter. servicesView.subject() serves as the workspace service initializer.
            initializeWorkspaceWebView(workspaceWebView, savedInstanceState,
                    servicesView.subject());
        }
    }

    /**
     * Gets the callback collection for this activity and builds a task component around it. It
     * then injects the fields, creates the presenter with a lifecycle-aware view proxy and
     * attaches it to the collection; onDestroy detaches it. Finally the controls manager is
     * registered as a menu provider.
     */
    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        callbackCollection = TaskCallbackCollection.getInstance(this);
        TaskComponent taskComponent = workerComponent.createTaskComponentBuilder()
                .callbackCollection(callbackCollection)
                .build();
        taskComponent.inject(this);

        presenter = new TaskWorkspacePresenter(
                new TaskWorkspaceViewProxy(this, this.getLifecycle()), taskSuitePoolLightInfoRelay, taskComponent);
        callbackCollection.attachPresenter(presenter);
        taskControlsManager = new TaskControlsManager(this, presenter, commonTaskDerivedDataResolver);
        addMenuProvider(taskControlsManager);
    }

    /**
     * Tears down in dependency order. The timer stops first, then the services view. The
     * presenter's lifecycle handler and the presenter itself come next, then detachment from the
     * callback collection and the dialogs. The web view is destroyed last, after nothing should
     * call into it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.stop();
        servicesView.onDestroy();
        presenter.lifecycleHandler().onDestroy();
        presenter.onViewDestroyed();
        callbackCollection.detachPresenter();
        dialogs.onDestroy();
        // CompositeDisposable.clear disposes the pending back-press subscriptions but leaves the
        // container usable.
        subscriptions.clear();
        if (workspaceWebView != null) {
            workspaceWebView.destroy();
        }
    }

    /**
     * Hides the built-in title because alternativeTitle shows the project name, and enables the up
     * arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Does nothing while backDisabled is true. Otherwise it waits for map objects to sync; an
     * error counts as false, and only a true result lets the presenter handle back. The platform
     * back action runs only through callRealBackAction.
     */
    @SuppressLint("AutoDispose")
    @Override
    public void onBackPressed() {
        if (backDisabled) {
            return;
        }

        subscriptions.add(
                servicesView.awaitMapObjectsSyncAndExit()
                        .onErrorReturnItem(false)
                        .subscribe(
                                (Boolean isExit) -> {
                                    if (isExit) {
                                        presenter.onBackButtonClicked();
                                    }
                                }
                        ));
    }

    public void disableSubmit() {
        submit.setEnabled(false);
    }

    public void enableSubmit() {
        submit.setEnabled(true);
    }

    /**
     * The up arrow goes through onBackPressed so that it obeys the same backDisabled check and map
     * sync. Any other item returns false and is not consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * These three accessors give the presenter the helpers built in onCreate; each returns null if
     * it is called before onCreate has built them.
     */
    @Override
    public Toasts toasts() {
        return toasts;
    }

    @Override
    public Hints hints() {
        return hints;
    }

    @Override
    public Dialogs dialogs() {
        return dialogs;
    }

    /**
     * Lifecycle events go first to the services view, then to the presenter's lifecycle handler;
     * onResume, onStart and onStop follow the same order.
     */
    @Override
    public void onPause() {
        super.onPause();
        servicesView.onPause();
        presenter.lifecycleHandler().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        servicesView.onResume();
        presenter.lifecycleHandler().onResume();
    }

    /**
     * The light info is written under the same key that readTaskSuiteLightInfo checks. The
     * presenter and the services view add their own state to the same bundle before super saves
     * the view hierarchy.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable(EXTRA_TASK_SUITE_LIGTH_INFO, taskSuitePoolLightInfoRelay.getValue());
        presenter.lifecycleHandler().onSaveInstanceState(bundle);
        servicesView.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        servicesView.onStart();
        presenter.lifecycleHandler().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        servicesView.onStop();
        presenter.lifecycleHandler().onStop();
    }

    /**
     * Both the services view and the presenter's lifecycle handler receive every result, each
     * deciding by requestCode whether it applies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        servicesView.onActivityResult(requestCode, resultCode, data);
        presenter.lifecycleHandler().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called only for configuration changes the activity handles itself instead of being
     * recreated, so the toolbar orientation setup from onCreate is repeated with the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityUtils.setupOrientation(this, this.toolbar, newConfig, true);
        presenter.onViewConfigurationChanged();
    }

    /**
     * The read-only flag here comes from the "isReadOnly" key in inputData, defaulting to false,
     * and is separate from isReadOnly(). invalidateOptionsMenu rebuilds the menu after the
     * controls manager is initialized.
     */
    @Override
    public void setupViewWithInitialization(AssignmentData assignmentData,
                                            SpecsRepresentation specsRepresentation,
                                            JSONObject inputData) {
        boolean isReadOnly = inputData.optBoolean("isReadOnly", false);
        SpecsRepresentation.SettingsRepresentation settingsRepresentation =
                specsRepresentation.getViewSpec().getSettings();
        if (taskControlsManager != null) {
            taskControlsManager.init(assignmentData, settingsRepresentation, isReadOnly);
            invalidateOptionsMenu();
        }
        setupView(settingsRepresentation, isReadOnly);
    }

    /**
     * A read-only view hides reward, timer and submit and forces the title on. The delimiter shows
     * only when both timer and reward show. alternativeTitle shows only when neither does: with
     * reward and title on but the timer off, the reward is visible and the title is hidden.
     */
    private void setupView(SpecsRepresentation.SettingsRepresentation settings, boolean isReadOnly) {
        boolean showReward = !isReadOnly && settings.isShowReward();
        boolean showTimer = !isReadOnly && settings.isShowTimer();
        boolean showTitle = isReadOnly || settings.isShowTitle();
        boolean showSubmit = !isReadOnly && settings.isShowSubmit();

        reward.setVisibility(showReward ? View.VISIBLE : View.GONE);
        rewardChangedIndicator.setVisibility(showReward ? View.VISIBLE : View.GONE);
        timer.setVisibility(showTimer ? View.VISIBLE : View.GONE);
        titleDelim.setVisibility((showTimer && showReward) ? View.VISIBLE : View.GONE);
        controlsContainer.setVisibility(showSubmit ? View.VISIBLE : View.GONE);
        alternativeTitle.setVisibility(showTitle && !showTimer && !showReward ? View.VISIBLE
                : View.GONE);
    }

    /**
     * The light info is patched first, so the relay holds the active assignment before the reward,
     * the instructions button, the timer and the services view are updated.
     */
    @Override
    public void setupViewWithStartedAssignment(AssignmentData assignmentData) {
        AssignmentExecution assignment = assignmentData.getAssignment();
        updateCurrentTaskInfo(assignmentData);
        updateRewardValue(assignment.getReward(), assignment.getRewardChangeReason());
        updateInstructionsButton(assignment.getProjectId(), assignment.getPoolId(), assignment.getId());
        startCountdownView(assignmentData.getTaskSuitePool(), assignmentData.getAssignment());
        servicesView.setupViewWithStartedAssignment(assignmentData);
    }

    /**
     * Stops the countdown that startCountdownView started for the current assignment.
     */
    @Override
    public void tearDownStartedAssignment() {
        timer.stop();
    }

    /**
     * The timer counts down secondsLeft. When it expires, the presenter receives the same pool and
     * execution objects captured here.
     */
    private void startCountdownView(final TaskSuitePool taskSuitePool,
                                    final AssignmentExecution assignmentExecution) {
        timer.setTime(assignmentExecution.getSecondsLeft(), () -> {
            presenter.onTaskTimeout(taskSuitePool, assignmentExecution);
        });
    }

    /**
     * Opens the feedback dialog with the PROJECT_RATED source and hands the caller's callback to
     * it.
     */
    @Override
    public void showFeedbackDialog(Runnable callback) {
        FeedbackDialog.show(getSupportFragmentManager(), FeedbackSource.PROJECT_RATED, callback);
    }

    /**
     * Replaces the relay value with the result of patchWithActiveAssignment. Later saves,
     * relaunches and previews therefore read the patched info.
     */
    private void updateCurrentTaskInfo(@NonNull AssignmentData assignmentData) {
        AssignmentExecution assignmentExecution = assignmentData.getAssignment();

        final TaskLightInfo taskSuiteLightInfo = taskSuitePoolLightInfoRelay.getValue();
        setTaskSuitePoolLightInfo(
                taskSuiteLightInfo.patchWithActiveAssignment(
                        assignmentData.getTaskSuitePool(),
                        assignmentExecution
                )
        );
    }

    /**
     * Null-guarded like the other controls-manager calls, since the manager exists only after
     * injection.
     */
    private void updateInstructionsButton(long projectId, long poolId, String assignmentId) {
        if (taskControlsManager != null) {
            taskControlsManager.updateInstructionsButton(projectId, poolId, assignmentId);
        }
    }

    /**
     * A non-null change reason shows the indicator and makes the reward area clickable. A null
     * reason hides the indicator and removes the listener, so no earlier listener stays attached.
     */
    private void updateRewardValue(@NonNull BigDecimal newReward,
                                   @Nullable RewardChangeReason rewardChangingReason) {
        reward.setText(moneyFormatter.format(newReward));
        if (rewardChangingReason != null) {
            rewardChangedIndicator.setVisibility(View.VISIBLE);
            rewardClickableArea.setOnClickListener(view -> {
                presenter.onRewardClick();
            });
        } else {
            rewardChangedIndicator.setVisibility(View.GONE);
            rewardClickableArea.setOnClickListener(null);
        }
    }

    /**
     * Blocks the screen with a loader and disables submit, the task controls and back;
     * enableTaskUI reverses exactly these four steps, so keep the two methods paired.
     */
    @Override
    public void disableTaskUI() {
        blockingLoadingView.show();
        disableSubmit();
        disableTaskControls();
        backDisabled = true;
    }

    @Override
    public void enableTaskUI() {
        blockingLoadingView.hide();
        enableSubmit();
        enableTaskControls();
        backDisabled = false;
    }

    /**
     * A non-null animator means the progress panel is shown or sliding in. Empty info reverses the
     * slide and drops the animator, so the next upload builds a fresh one. Non-empty info builds
     * the animator only once, then refreshes the text and the progress.
     */
    @Override
    public void setAttachmentsLoadingState(AttachmentsUploadInfo attachmentsUploadInfo) {
        if (attachmentsUploadInfo.isEmpty()) {
            if (attachmentsLayoutAnimator != null) {
                attachmentsLayoutAnimator.reverse();
                attachmentsLayoutAnimator = null;
            }
        } else {
            if (attachmentsLayoutAnimator == null) {
                ValueAnimator valueAnimator = new ValueAnimator();
                // The slide distance is the larger measured height of the panel and the submit
                // button, so the panel clears whichever is taller.
                valueAnimator.setIntValues(0, Math.max(
                        attachmentProgressLayout.getMeasuredHeight(),
                        submit.getMeasuredHeight())
                );
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(APPEARANCE_DURATION);
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    int animatedValue = (int) valueAnimator1.getAnimatedValue();
                    // The translation is negative, so the panel moves up as the value grows and
                    // back down when the animation is reversed.
                    attachmentProgressLayout.setTranslationY(-animatedValue);
                });
                attachmentsLayoutAnimator = valueAnimator;
                attachmentsLayoutAnimator.start();

                // Resets the bar to zero without animation, so a new batch does not start from the
                // previous batch's progress.
                attachmentProgress.setSupportProgress(0, false);
            }

            int loadedAttachmentsCount = attachmentsUploadInfo.getLoadedAttachmentsCount();
            int totalCount = attachmentsUploadInfo.getAttachmentsToLoadCount();

            // Only ATTACH and UPLOAD set text; any other progress type keeps the previous text.
            switch (attachmentsUploadInfo.getProgressType()) {
                case ATTACH:
                    attachmentText.setText(
                            getResources().getString(R.string.attachments_loading_progress,
                                    String.valueOf(loadedAttachmentsCount),
                                    String.valueOf(totalCount)));
                    break;
                case UPLOAD:
                    attachmentText.setText(
                            getResources().getString(R.string.attachments_upload_progress,
                                    String.valueOf(loadedAttachmentsCount),
                                    String.valueOf(totalCount)));
                    break;
            }

            // Multiplying by 1.0f forces float division: 3 of 8 gives 0.375, then 37.5, which
            // truncates to 37. Integer division would give 0.
            int progress = (int) ((1.0f * loadedAttachmentsCount / totalCount) * 100.0f);
            attachmentProgress.setSupportProgress(progress, true);
        }
    }

    /**
     * The interactive loader differs from disableTaskUI: it leaves submit, the controls and back
     * enabled.
     */
    public void showInteractiveLoading() {
        interactiveLoadingView.show();
    }

    public void hideInteractiveLoading() {
        interactiveLoadingView.hide();
    }

    /**
     * Opens the reserved-tasks section of the root screen on a fresh task stack, then finishes
     * this screen.
     */
    @Override
    public void openReservedScreen() {
        Intent intent = new Intent(this, RootActivity.class);
        intent.putExtra("content_id", R.id.tasks_reserved);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The toast is queued for the next activity because this one finishes immediately.
     */
    public void finishWithTaskDoesNotExistsMsg() {
        DalvetoToast.showOnNextActivity(this, R.string.task_does_not_exists_error);
        finish();
    }

    /**
     * Starts the viewer only if some activity resolves ACTION_VIEW for the URI; otherwise nothing
     * happens, avoiding ActivityNotFoundException.
     */
    @Override
    public void openExtUrl(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void openMapWithCoordinates(Coordinates coordinates) {
        MapDeeplinkUtils.openGetDirectionsTo(this, coordinates);
    }

    public void gotoNewbiewScreen() {
        startActivity(new Intent(this, SimplifiedInterfaceIntroScreenActivity.class));
    }

    /**
     * AutoDispose disposes the stream at the lifecycle event opposite the one in which it was
     * subscribed; a subscription made in onCreate, for example, ends at onDestroy.
     */
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public void openTaskScreen(@NonNull TaskLightInfo taskLightInfo) {
        // A fresh instance is started from the given light info, so no saved state carries over.
        finish();
        startActivity(getStartIntent(this, taskLightInfo));
    }

    @Override
    public void openTaskScreen() {
        // Relaunches with the current relay value, which carries the active assignment once
        // updateCurrentTaskInfo has run.
        openTaskScreen(taskSuitePoolLightInfoRelay.getValue());
    }

    @Override
    public void openAvailableTasksScreen() {
        openMainScreen(R.id.tasks_available);
    }

    @Override
    public void openAvailableTasksMapScreen() {
        openMainScreen(R.id.tasks_available_map);
    }

    /**
     * Clears the task stack so that only the root screen, showing the given section, remains, then
     * finishes this screen.
     */
    private void openMainScreen(int contentId) {
        startActivity(new Intent(this, RootActivity.class)
                .putExtra(RootActivity.CONTENT_ID_KEY, contentId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Opens a SUGGEST preview built from the suggestion's ids, title and description, plus
     * executed tasks from the current light info; this screen stays in the stack.
     */
    @Override
    public void openPreviewScreen(@NonNull MapTaskSuggestion mapTaskSuggestion) {
        startActivity(TaskPreviewActivity.getStartIntent(this, TaskPreviewActivity.inputBuilder()
                .previewType(PreviewType.SUGGEST)
                .projectId(mapTaskSuggestion.getProjectId())
                .poolId(mapTaskSuggestion.getTaskSuitePoolId())
                .taskSuiteData(mapTaskSuggestion.getTaskSuiteId(), mapTaskSuggestion.getTaskSuiteTitle(),
                        mapTaskSuggestion.getTaskSuiteDescription())
                .executedTasks(taskSuitePoolLightInfoRelay.getValue().getExecutedTasks())
                .build()));
    }

    @Override
    public void updateGDPRDisclaimer(boolean show) {
        gdprDisclaimer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void highlightGDPRCheckbox(boolean highlight) {
        gdprDisclaimer.highlightCheckbox(highlight);
    }

    /**
     * Marks the item as bookmarked in the controls manager and rebuilds the menu. Unlike the other
     * controls-manager calls it has no null guard, so it needs setupWithInjections to have run.
     */
    @Override
    public void hideBookmarksMenuItem() {
        taskControlsManager.setBookmarked(true);
        invalidateOptionsMenu();
    }

    @Override
    public void showBookmarksMenuItem() {
        taskControlsManager.setBookmarked(false);
        invalidateOptionsMenu();
    }

    /**
     * A plain map lookup by class, so an unregistered class yields null.
     */
    @Override
    public AppDependencies find(Class<? extends AppDependencies> clazz) {
        return dependenciesMap.get(clazz);
    }

    /**
     * onCreate calls this to build the StandardErrorHandlers.
     */
    @Override
    public StandardErrorsView createStandardErrorView() {
        return SimpleStandardErrorsView.create(this);
    }


    /**
     * Bypasses the override above, skipping the backDisabled check and the map sync, and performs
     * the platform back action.
     */
    @Override
    public void callRealBackAction() {
        super.onBackPressed();
    }

    /**
     * Exposes the services view's map sync to the presenter; onBackPressed uses the same Single.
     */
    @Override
    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        return servicesView.awaitMapObjectsSyncAndExit();
    }

    /**
     * The services view supplies the timeout Completable.
     */
    @Override
    public Completable onTaskTimeout() {
        return servicesView.onTaskTimeout();
    }

    /**
     * Opens the message-writing screen for the given task data while keeping this screen in the
     * stack.
     */
    @Override
    public void startWriteMessageView(TaskMessageData taskMessageData) {
        startActivity(MessagesTaskWriteActivity.startIntent(this, taskMessageData));
    }
}
