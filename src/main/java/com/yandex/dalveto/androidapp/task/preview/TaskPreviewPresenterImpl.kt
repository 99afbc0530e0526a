/*
 * Drives a task preview screen: when the view attaches it stores the view, builds error handlers
 * and action helpers from view and model factories, then loads the preview data paired with a
 * bonus-hint flag and passes it to the view. Every lateinit field is assigned only in
 * onViewAttached, so the action accessors, click handlers and onViewStarted must not run before
 * it. All Rx work goes into one CompositeDisposable, which is also passed to the create and submit
 * sub-actions. onViewStarted listens for later model updates, and onViewStoped clears the whole
 * container.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewView
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks.BookmarksActions
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks.BookmarksActionsImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskActionImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskSubActionImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.SubmitTaskSubActionImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskActionImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionActionImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakePartnerUrlTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskActionImpl
import com.yandex.dalveto.androidapp.utils.task.Source
import com.yandex.dalveto.androidapp.utils.task.TaskTracker

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import extensions.exhaustive

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import reporting.reportError
import reporting.reportMessage

class TaskPreviewPresenterImpl(
    private val model: TaskPreviewModel,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val experimentsInteractor: SyncExperimentsInteractor,
) : TaskPreviewPresenter {
    private lateinit var takeTaskAction: TakeTaskAction
    private lateinit var takePartnerUrlTaskAction: TakeTaskAction
    private lateinit var resumeTaskAction: ResumeTaskAction
    private lateinit var chooseMapTaskAction: ChooseMapTaskAction
    private lateinit var showInstructionAction: ShowInstructionAction
    private lateinit var bookmarksAction: BookmarksActions

    private lateinit var errorHandlers: StandardErrorHandlers
    private lateinit var view: TaskPreviewView
    /**
     * Cleared with clear() rather than dispose(), so the container stays usable and a later
     * onViewStarted can add new subscriptions after a stop.
     */
    private val subscriptions = CompositeDisposable()

    override fun takeTaskAction(): TakeTaskAction = takeTaskAction

    override fun takePartnerUrlTaskAction(): TakeTaskAction = takePartnerUrlTaskAction

    override fun resumeTaskAction(): ResumeTaskAction = resumeTaskAction

    override fun chooseMapTaskAction(): ChooseMapTaskAction = chooseMapTaskAction

    override fun showInstructionAction(): ShowInstructionAction = showInstructionAction

    override fun bookmarksAction(): BookmarksActions = bookmarksAction

    private fun initActions(view: TaskPreviewView) {
        // One create sub-action instance is shared by both take actions, and each take action gets
        // its own view from a separate createTakeTaskView call.
        val createTaskAction = CreateTaskSubActionImpl(
            view.createCreateTaskView(),
            model.createCreateTaskModel(),
            commonTaskDerivedDataResolver,
            subscriptions,
        )
        takeTaskAction = TakeTaskActionImpl(
            view.createTakeTaskView(),
            createTaskAction,
        )
        // The partner-URL variant also gets a submit sub-action built from its own model and the
        // experiments interactor, unlike the plain take action.
        takePartnerUrlTaskAction = TakePartnerUrlTaskAction(
            view.createTakeTaskView(),
            createTaskAction,
            SubmitTaskSubActionImpl(
                model.createSubmitTaskModel(),
                subscriptions,
            ),
            experimentsInteractor
        )
        resumeTaskAction = ResumeTaskActionImpl(view.createResumeTaskView(), model.createResumeTaskModel())
        chooseMapTaskAction = ChooseMapTaskActionImpl(view.createChooseMapTaskView())
        showInstructionAction = ShowInstructionActionImpl(view.createShowInstructionView())
        // Bookmark actions call back into this presenter's own handlers, so their errors and
        // subscriptions go through the same error handlers and container.
        bookmarksAction = BookmarksActionsImpl(
            addToBookmarksAction = this::onAddToBookmarksClicked,
            removeFormBookmarksAction = this::onRemoveFromBookmarksClicked,
        )
    }

    private fun initErrorHandler(view: TaskPreviewView) {
        errorHandlers = StandardErrorHandlers(view.createStandardErrorView())
    }

    /**
     * Pairs the loaded data with the model's bonus-hint flag for its group. A failing hint lookup
     * becomes false instead of failing the load, e.g. data D plus a hint error gives (D, false).
     */
    private fun joinBonusHintState(single: Single<TaskItemViewData>): Single<Pair<TaskItemViewData, Boolean>> {
        return single.flatMap { data ->
            model.shouldShowBonusHint(data.group)
                .onErrorReturn { false }
                .map { data to it }
        }
    }

    private fun loadTaskItemData(
        previewType: PreviewType,
        source: Source,
        projectId: Long,
        poolIds: List<Long>,
        taskSuiteData: TaskSuiteData?,
        taskIdForReviewing: String?,
        finishedTasks: List<Task>,
    ) {
        // The analytics event is sent on the io scheduler before the result is switched to the
        // main thread, so tracking happens before the view receives the data. On error,
        // DOES_NOT_EXIST, ACCESS_DENIED and NOT_FOUND get their own screens. Any other category
        // falls back to standard handling with TASK_PREVIEW_VIEW_CREATED. After any of these
        // branches the view is finished.
        joinBonusHintState(
            model.loadTaskItemData(
                previewType,
                projectId,
                poolIds,
                taskSuiteData,
                taskIdForReviewing,
                finishedTasks,
            )
        )
            .observeOn(Schedulers.io())
            .doOnSuccess { reportPreviewOpened(previewType, source, it.first) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    errorHandlers.handleWithOverride(
                        it,
                        mapOf(
                            ErrorCategory.DOES_NOT_EXIST to Consumer { errorEvent ->
                                view.showNotFound()
                                // Wraps the original error event in a new one carrying the
                                // batch-error category, so the report keeps the underlying cause.
                                reportError(
                                    ErrorEvent(
                                        SandboxErrorCode.TASK_PREVIEW_VIEW_CREATED,
                                        ErrorCategory.TASK_SUIT_POOLS_BATCH_ERROR,
                                        errorEvent
                                    )
                                )
                            },
                            ErrorCategory.ACCESS_DENIED to Consumer { errorEvent ->
                                view.showAccessDenied()
                                reportError(
                                    ErrorEvent(
                                        SandboxErrorCode.TASK_PREVIEW_VIEW_ACCESS_DENIED,
                                        ErrorCategory.TASK_SUIT_POOLS_BATCH_ERROR,
                                        errorEvent
                                    )
                                )
                            },
                            ErrorCategory.NOT_FOUND to Consumer {
                                view.showProjectUnavailable()
                                // Unlike the other two branches, this is reported as a message,
                                // not an error, keyed by the requested project id and the source's
                                // tracking value.
                                reportMessage(
                                    "project_not_found",
                                    mapOf(
                                        "project_id" to projectId,
                                        "source" to source.trackingValue,
                                    )
                                )
                            },
                        ),
                        SandboxErrorCode.TASK_PREVIEW_VIEW_CREATED
                    )
                    view.finish()
                },
                onSuccess = {
                    view.onViewDataInitialized(it.first, it.second)
                }
            )
            .addTo(subscriptions)
    }

    /**
     * Picks the tracking event from the preview type. DEEPLINK and AVAILABLE_LIST send
     * group-info-opened, including the issuing type. MAP_HEADER sends pin-info-opened without it.
     * Every other type sends nothing. Adding a PreviewType value requires a branch here.
     */
    private fun reportPreviewOpened(previewType: PreviewType, source: Source, data: TaskItemViewData) {
        val activeTaskGroup = data.group
        when (previewType) {
            PreviewType.DEEPLINK,
            PreviewType.AVAILABLE_LIST -> {
                TaskTracker.getInstance().trackTaskGroupInfoOpened(
                    source,
                    activeTaskGroup.projectId,
                    activeTaskGroup.title,
                    activeTaskGroup.issuingTypeForTracking,
                    activeTaskGroup.projectTags,
                )
            }
            PreviewType.MAP_HEADER -> {
                TaskTracker.getInstance().trackPinTaskInfoOpened(
                    source,
                    activeTaskGroup.projectId,
                    activeTaskGroup.title,
                    activeTaskGroup.projectTags,
                )
            }
            PreviewType.RESERVED_LIST -> {
                // no analytics
            }
            PreviewType.SUGGEST,
            PreviewType.UNDEFINED -> {
            }
        }.exhaustive
    }

    /**
     * Success is ignored, and only failures reach the user, on the main thread, with a per-action
     * error code. Adding the request to the shared container means a stop cancels it if it is
     * still pending.
     */
    override fun onAddToBookmarksClicked(group: BookmarkGroupInfo) {
        model.addToBookmarks(group)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorHandlers.handle(it, SandboxErrorCode.ON_ADD_BOOKMARK_PREVIEW_ERROR) },
            )

            .addTo(subscriptions)
    }

    /**
     * Same pattern as the bookmark handlers, using the ignore-specific error code.
     */
    override fun onAddToIgnoreClicked(group: BookmarkGroupInfo) {
        model.addToIgnore(group)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorHandlers.handle(it, SandboxErrorCode.ON_ADD_IGNORE_PREVIEW_ERROR) },
            )

            .addTo(subscriptions)
    }

    override fun onRemoveFromBookmarksClicked(group: BookmarkGroupInfo) {
        model.removeFromBookmarks(group)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorHandlers.handle(it, SandboxErrorCode.ON_REMOVE_BOOKMARK_PREVIEW_ERROR) },
            )

            .addTo(subscriptions)
    }

    override fun onRemoveFromIgnoreClicked(group: BookmarkGroupInfo) {
        model.removeFromIgnore(group)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { errorHandlers.handle(it, SandboxErrorCode.ON_REMOVE_IGNORE_PREVIEW_ERROR) },
            )

            .addTo(subscriptions)
    }

    /**
     * initView and initErrorHandler must run before loadTaskItemData, because its callbacks use
     * view and errorHandlers. initActions needs the view for its factory calls.
     */
    override fun onViewAttached(
        view: TaskPreviewView,
        previewType: PreviewType,
        source: Source,
        projectId: Long,
        poolIds: List<Long>,
        taskSuiteData: TaskSuiteData?,
        taskIdForReviewing: String?,
        finishedTasks: List<Task>,
    ) {
        initView(view)
        initErrorHandler(view)
        initActions(view)

        loadTaskItemData(
            previewType,
            source,
            projectId,
            poolIds,
            taskSuiteData,
            taskIdForReviewing,
            finishedTasks,
        )
    }

    /**
     * skip(1) drops the first item the update stream emits. Each later item first refreshes
     * bookmarks from group.projectMetaInfo, then the full data. An error is only reported; the
     * view is not told and the stream ends.
     */
    override fun onViewStarted() {
        model.observeDataUpdates()
            .skip(1L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { reportError(it) },
                onNext = {
                    view.onBookmarksUpdated(it.group.projectMetaInfo)
                    view.onDataUpdated(it)
                }
            )
            .addTo(subscriptions)
    }

    /**
     * Also cancels the initial load if it is still running. Only onViewAttached starts a load, so
     * a later onViewStarted resumes updates but does not reload.
     */
    override fun onViewStoped() {
        subscriptions.clear()
    }

    private fun initView(view: TaskPreviewView) {
        this.view = view
    }
}
