/*
 * Drives the start-up of a web-based task workspace as a chain of asynchronous steps, each started
 * by the previous one's success. On activation the interactor first listens for the page's
 * load-done and assets-setup-done events. It then loads the pool and its specs, stores them in the
 * shared WorkspaceVariables and shows the bundled HTML page. The page's load-done event resets
 * cookies and sends the patched asset list, and the assets-setup-done event sends the env-based
 * init config and starts attaching assignments. A failure at any step is reported and shown as the
 * same unknown error.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import com.uber.autodispose.autoDispose
import android.annotation.SuppressLint
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager
import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.CookiesStateChecker
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream
import com.yandex.dalveto.androidapp.task.execution.v2.completableTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError as ScriptErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import reporting.ErrorReporter
import org.json.JSONObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Owns the start-up sequence for one pool, taken from the Input task, and the cookie check that
 * runs while it is active.
 */
class WorkspaceInteractor constructor(
    private val input: Input,
    private val presenter: WorkspacePresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assetsManager: AssetsManager,
    private val cookieManager: DalvetoCookieManager,
    private val currentTaskStream: CurrentTaskStream,
    private val envInteractor: EnvInteractor,
    private val sandboxChannel: SandboxChannel,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val workspaceConfigBuilder: WorkspaceConfigBuilder,
    private val workspaceVariables: WorkspaceVariables
) :
    Interactor<WorkspacePresenter, WorkspaceRouter>() {
    /**
     * Starts as an already-disposed instance, so willResignActive can dispose it safely even if no
     * check was ever scheduled.
     */
    private var cookiesCheckSubscription: Disposable = Disposables.disposed()

    /**
     * Shared failure path for every start-up step: the cause is wrapped as
     * UNKNOWN_AT_WORKSPACE_INIT, reported, and shown through the presenter.
     */
    private fun handleWorkspaceInitializationError(e: Throwable) {
        val errorEvent = WorkspaceErrorCode.UNKNOWN_AT_WORKSPACE_INIT.wrap(e)
        ErrorReporter.report(errorEvent)
        presenter.showUnknownError(errorEvent)
    }

    private fun initWorkspace() {
        // Only the first env emission is used. This reads workspaceVariables.specs, which is set
        // only after initializeWorkspaceVariables succeeds, and that success is what starts the
        // page loading that leads here.
        envInteractor.envUpdates()
            .map { env ->
                workspaceConfigBuilder.build(
                    readOnly = input.isReadOnly,
                    poolId = input.poolId,
                    specs = workspaceVariables.specs.rawJson,
                    config = env.configOrEmpty()
                )
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe(
                { config ->
                    sandboxChannel.sendMessage(EventType.WorkspaceInit(), config)
                    // Assignments are attached only after the init message has gone to the
                    // sandbox.
                    launchAssignment()
                },
                { e ->
                    handleWorkspaceInitializationError(e)
                }
            )
    }

    private fun initializeWorkspaceVariables() {
        // zip waits for both the pool and the specs. If specsData.specs is null, checkNotNull
        // throws IllegalStateException, which goes to the error callback rather than crashing.
        Single.zip(
            taskSuitePoolProvider.provideLocalOrRemoteRx(input.poolId),
            taskSuitePoolProvider.provideLocalOrRemoteSpecsRx(input.poolId, TEC_LIFETIME_MINUTES),
            { pool: TaskSuitePool, specsData: SpecsData ->
                pool to checkNotNull(specsData.specs)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe(
                { (pool, specs) ->
                    workspaceVariables.init(
                        readOnly = input.isReadOnly,
                        pool = pool,
                        specs = specs
                    )
                    // Variables are set before the page is loaded because later steps, such as
                    // setupAssets and initWorkspace, read the specs from them.
                    router.attachMenu()
                    loadWorkspaceContent()
                },
                {
                    handleWorkspaceInitializationError(it)
                }
            )
    }

    private fun launchAssignment() {
        // Only this pool's tasks are handled. distinctUntilChanged on the assignment id means a
        // task with the same assignment is not re-attached, and detaching first keeps at most one
        // assignment child.
        currentTaskStream.tasks()
            .filter { task -> task.poolId == input.poolId }
            .distinctUntilChanged { task -> task.assignmentIdOrThrow() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe { task ->
                router.detachAssignment()
                router.attachAssignment(task)
            }
    }

    private fun loadWorkspaceContent() {
        // The page HTML is read from the app assets and handed to the presenter together with
        // BASE_URL.
        assetsManager.readText(WORKSPACE_FILENAME)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .autoDispose(this)
            .subscribe(
                { indexHtml ->
                    presenter.showWebViewContent(url = BASE_URL, data = indexHtml)
                },
                { throwable ->
                    handleWorkspaceInitializationError(throwable)
                }
            )
    }

    private fun patchAssets(source: JSONObject) = source.apply {
        getJSONArray("script_urls").run {
            (0 until length()).forEach { i ->
                put(i, getString(i).replace("\$DALVETO_ASSETS", BASE_URL))
            }
        }
    }

    private fun scheduleCookiesCheck() {
        // The handle is kept so the check can be stopped in willResignActive.
        cookiesCheckSubscription = cookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.ASSIGNMENT)
    }

    private fun setupAssets() {
        val assets = workspaceVariables.specs.viewSpec.assetsJson.let {
            patchAssets(it)
        }

        // The page answers with WorkspaceAssetsSetupDone, which subscribeAssetsSetupDoneEvents
        // turns into initWorkspace.
        sandboxChannel.sendMessage(EventType.WorkspaceAssetsSetup(), assets)
    }

    @SuppressLint("CheckResult")
    private fun setupCookies() {
        // A cookie reset failure is reported but does not stop start-up, so assets are set up on
        // both the success and the error path.
        cookieManager.resetDalvetoCookies()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.completableTransformer())
            .autoDispose(this)
            .subscribe(
                {
                    setupAssets()
                },
                { error ->
                    ErrorReporter.report(
                        ErrorEvent(
                            ScriptErrorCode.WEBVIEW_COOKIES_SETUP_ERROR,
                            ErrorCategory.WEBVIEW_COOKIES,
                            error
                        )
                    )
                    setupAssets()
                }
            )
    }

    private fun subscribeAssetsSetupDoneEvents() {
        // firstOrError makes only the first done event start initWorkspace. If the stream ends
        // without one, the error goes to the shared failure path.
        sandboxChannel.messages(EventType.WorkspaceAssetsSetupDone())
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(
                {
                    initWorkspace()
                },
                { error ->
                    handleWorkspaceInitializationError(error)
                }
            )
    }

    private fun subscribeSandboxLoadDoneEvents() {
        // Waits for the page to report it has loaded before touching cookies and assets.
        sandboxChannel.messages(EventType.WorkspaceLoadDone())
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(
                {
                    setupCookies()
                },
                { error ->
                    handleWorkspaceInitializationError(error)
                }
            )
    }

    /**
     * Both event listeners are subscribed before loading begins, so the page cannot signal before
     * anyone is listening.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        subscribeSandboxLoadDoneEvents()
        subscribeAssetsSetupDoneEvents()
        initializeWorkspaceVariables()
        scheduleCookiesCheck()
    }

    override fun willResignActive() {
        super.willResignActive()
        // Only the cookie check is disposed here; every other subscription is bound to this
        // interactor through autoDispose(this).
        cookiesCheckSubscription.dispose()
    }

    /**
     * Exposes only the pool id and read-only flag of the task the workspace was opened for.
     */
    data class Input(private val task: Task) {
        val poolId: Long
            get() = task.poolId

        val isReadOnly: Boolean
            get() = task.isReadOnly
    }

    interface Listener : AssignmentInteractor.Listener

    /**
     * Detaches the requester complaints child when it finishes, whether it succeeded or failed;
     * the outcome itself is ignored.
     */
    inner class RequesterComplaintsListener : RequesterComplaintsInteractor.Listener {
        override fun onSuccess(isComplaintSuccessful: Boolean) {
            router.detachRequesterComplaints()
        }

        override fun onError(error: Throwable) {
            router.detachRequesterComplaints()
        }
    }

    companion object {
        private const val WORKSPACE_FILENAME = "workspace.html"
        /**
         * 60 * 3 = 180 minutes, passed as the lifetime for fetching specs.
         */
        private const val TEC_LIFETIME_MINUTES = 60 * 3
        /**
         * Also the replacement for the $DALVETO_ASSETS placeholder in script URLs.
         */
        const val BASE_URL = "https://frame-host.example"
    }
}

/**
 * The backend's workspace config, or an empty one when the environment carries none.
 */
private fun Env.configOrEmpty(): JSONObject = config ?: JSONObject()
