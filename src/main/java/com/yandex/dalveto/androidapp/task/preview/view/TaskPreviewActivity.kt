/*
 * Shows a preview screen for a task project and acts as the view that TaskPreviewPresenter drives.
 * The screen's start intent carries a parcelled Input, and onCreate reads it before building the
 * presenter, the task snippet and the action views. Steps must run in order: views are looked up
 * first, then the loading switcher and hint controller are created, then Input is read, and only
 * then are injection and presenter wiring done, because each step uses fields the earlier ones
 * set. When the presenter reports initialized data, the screen fills a details table, a
 * reserved-tasks block and a complaints entry. Input writes itself to a Parcel field by field, and
 * its Creator reads the fields back in the same order.
 */
package com.yandex.dalveto.androidapp.task.preview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestionTracker
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.AssignmentExecutionViewModel
import com.yandex.dalveto.androidapp.task.preview.TaskItemViewData
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenter
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.complaints.presentation.ProjectComplaintsFragment
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity
import com.yandex.dalveto.androidapp.tasks.taskitem.PreviewTaskSnippet
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskViewImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskView
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskViewImpl
import com.yandex.dalveto.androidapp.utils.InternalLinks
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import com.yandex.dalveto.androidapp.utils.task.InstructionSource
import web.WebRouter
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import com.yandex.dalveto.androidapp.retention.RetentionEventReporter

/**
 * Besides being the presenter's view, the activity builds the action views the presenter asks for
 * and fills the DialogHolder slot.
 */
class TaskPreviewActivity : BaseWorkerActivity(), TaskPreviewView, DialogHolder {

    /**
     * Set only by setupExtras from the start intent; setupWithInjections, onBackPressed and the
     * instruction launcher all read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var input: Input
    /**
     * These public lateinit fields are filled by injector.inject(this) in setupWithInjections, and
     * reading any of them before that call throws.
     */
    lateinit var rewardUtils: RewardUtils
    private lateinit var loadingViewSwitcher: LoadingViewSwitcher
    private lateinit var hintController: TaskInfoHintController
    lateinit var moneyFormatter: MoneyFormatter
    lateinit var syncExperimentsInteractor: SyncExperimentsInteractor
    lateinit var commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
    lateinit var webRouter: WebRouter
    lateinit var localizationService: LocalizationService
    /**
     * Created after injection because it needs the injected localizationService, moneyFormatter
     * and rewardUtils.
     */
    private lateinit var taskPreviewTableBuilder: TaskPreviewDetailsBuilder

    lateinit var bookmarkedNotificationContainerHolder: BookmarkedNotificationContainerHolder
    override var activeDialog: DalvetoDialog? = null
    lateinit var bookmarkedNotificationHandler: BookmarkedNotificationHandler

    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarBackButton: ImageButton
    private lateinit var toolbarActionButton: Button
    private lateinit var container: LinearLayout
    private lateinit var infoView: LinearLayout
    private lateinit var reservedLayout: LinearLayout
    private lateinit var reservedView: LinearLayout
    private lateinit var loading: LoadingView
    private lateinit var initLoadingView: LoadingView
    private lateinit var controlsContainer: ControlsContainer
    private lateinit var problemsView: View

    private lateinit var presenter: TaskPreviewPresenter
    private lateinit var taskItemView: PreviewTaskSnippet

    /**
     * Returns a new instance on every call; createCreateTaskView takes its own one this way.
     */
    override fun createStandardErrorView(): StandardErrorsView {
        return SimpleStandardErrorsView.createNotNull(this)
    }

    /**
     * The resume and take views receive finishWithoutOverridingAnimation as a function reference,
     * so they can close this screen themselves.
     */
    override fun createResumeTaskView(): ResumeTaskView {
        return ResumeTaskViewImpl(
            this,
            syncExperimentsInteractor,
            commonTaskDerivedDataResolver,
            webRouter,
            ::finishWithoutOverridingAnimation
        )
    }

    override fun createTakeTaskView(): TakeTaskView {
        return TakeTaskViewImpl(
            this,
            syncExperimentsInteractor,
            commonTaskDerivedDataResolver,
            webRouter,
            ::finishWithoutOverridingAnimation
        )
    }

    /**
     * Unlike the other action views, this one closes the screen with a plain finish(). It also
     * uses loadingViewSwitcher, so it must not be built before setupControllers has run.
     */
    override fun createCreateTaskView(): CreateTaskView {
        return CreateTaskViewImpl(
            this,
            loadingViewSwitcher,
            supportFragmentManager,
            errorsView = createStandardErrorView(),
            isMapTask = false,
            navigateBack = {
                finish()
            }
        )
    }

    override fun createChooseMapTaskView(): ChooseMapTaskView {
        // The double-bang below throws NullPointerException if the source-tracking preferences
        // hold no source.
        val viewerSource = PreferencesModule.getSourceTrackingPrefs(this).source

        return ChooseMapTaskViewImpl(
            this,
            viewerSource!!,
            ::finishWithoutOverridingAnimation
        )
    }

    /**
     * Launches InstructionsActivity for a result under SHOW_INSTRUCTIONS_CODE and passes the
     * current assignment id from Input; onActivityResult handles what comes back.
     */
    override fun createShowInstructionView(): ShowInstructionView {
        return ShowInstructionView { projectId, poolId, showPractice ->
            startActivityForResultWithAnimation(
                InstructionsActivity.getStartIntent(
                    this,
                    projectId,
                    poolId,
                    input.assignmentId,
                    InstructionSource.TASK_PREVIEW,
                    showPractice
                ),
                SHOW_INSTRUCTIONS_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setContentView(R.layout.task_preview_activity)
        injectViews()
        setupViews()
        setupControllers()
        // Must come before setupWithInjections, which passes input's fields to the presenter and
        // the snippet.
        setupExtras()
        setupWithInjections(injector)

        // Restoring happens after injection because bookmarkedNotificationHandler is one of the
        // injected fields.
        savedInstanceState?.let {
            bookmarkedNotificationHandler.restoreState(savedInstanceState)
        }
    }

    /**
     * Injects the fields, builds the details builder, then creates a presenter and attaches this
     * view with every Input field. After that it builds the snippet and inserts it into the
     * content container.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)

        taskPreviewTableBuilder = TaskPreviewDetailsBuilder(this, localizationService, moneyFormatter, rewardUtils)
        // Read again here rather than shared with createChooseMapTaskView; the double-bang below
        // throws if no source is stored.
        val viewerSource = PreferencesModule.getSourceTrackingPrefs(this)
            .source
        presenter =
            injector.taskPreviewComponentBuilder().build().presenter
        presenter.onViewAttached(
            this,
            input.previewType,
            viewerSource!!,
            input.projectId,
            input.poolIds,
            input.taskSuiteData,
            input.assignmentId,
            input.executedTasks
        )
        // The presenter is passed in two separate constructor positions, alongside the toolbar
        // action button and the shared hint controller.
        taskItemView = PreviewTaskSnippet(
            this,
            presenter,
            controlsContainer
            ,
            toolbarActionButton,
            input.previewType,
            presenter,
            hintController)
        // Follows Input.showControls, which the Builder defaults to true.
        controlsContainer.switchShowControls(input.showControls)
        // Index 0 puts the snippet above any children the layout already declares in the
        // container.
        container.addView(taskItemView.view, 0)
    }

    private fun injectViews() {
        // The toolbar's title and buttons are looked up inside the toolbar view rather than the
        // whole window.
        val toolbar = findViewById<View>(R.id.toolbar)
        toolbarTitle = toolbar.findViewById(R.id.navigation_bar_title)
        toolbarBackButton = toolbar.findViewById(R.id.toolbar_back_button)
        toolbarActionButton = toolbar.findViewById(R.id.toolbar_action_button)
        container = findViewById(R.id.content_container)
        infoView = findViewById(R.id.task_info)
        reservedLayout = findViewById(R.id.reserved_layout)
        reservedView = findViewById(R.id.reserved_info)
        loading = findViewById(R.id.loading)
        initLoadingView = findViewById(R.id.init_loading)
        controlsContainer = findViewById(R.id.controls_container)
        problemsView = findViewById(R.id.cvProblems)
    }

    private fun setupControllers() {
        loadingViewSwitcher = LoadingViewSwitcher(loading)
        hintController = TaskInfoHintController()
    }

    private fun setupExtras() {
        // checkNotNull throws IllegalStateException when the extra is missing, so the screen must
        // be started with an intent from getStartIntent.
        input = checkNotNull(intent.getParcelableExtra(EXTRA_DATA))
    }

    private fun setupViews() {
        toolbarTitle.setText(R.string.task_preview)
        toolbarBackButton.setImageResource(R.drawable.navigation_arrow)
        // Routes the toolbar arrow through onBackPressed, so the suggestion tracking and
        // multi-project rule below also apply to it.
        toolbarBackButton.setOnClickListener { onBackPressed() }
        toolbarActionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_button_more, 0, 0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the handler's state, which onCreate restores from the same bundle.
        bookmarkedNotificationHandler.saveState(outState)
    }

    /**
     * Walks back from the preview. Example: projectId 5 with executed tasks from projects 5 and 5
     * gives the set {5}, so the default back runs; an executed task from project 7 gives {5, 7},
     * so the root screen is opened instead.
     */
    override fun onBackPressed() {
        // The identity check is the same as equality here, because each enum constant exists once.
        if (input.previewType === PreviewType.SUGGEST) {
            MapTaskSuggestionTracker.trackSuggestionRejected(MapTaskSuggestionTracker.Source.PREVIEW)
        }

        if (input.getProjectIds().size > 1) {
            val intent = Intent(this, RootActivity::class.java)
            intent.putExtra(
                "content_id",
                R.id.tasks_available_map
            )
            // NEW_TASK together with CLEAR_TASK empties the existing back stack, so the root
            // activity, opened on the available-tasks map, becomes the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    override fun onBookmarksUpdated(data: ProjectMetaInfo) {
        taskItemView.bindAnimatedBookmarks(data)
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    override fun onStop() {
        // The presenter is stopped before the framework's onStop runs, mirroring onStart, where it
        // is started after.
        presenter.onViewStoped()
        super.onStop()
    }

    /**
     * Builds the whole screen from the first data: it binds the snippet, the reserved block, the
     * table rows and the complaints entry. Only after the initial loading view has finished hiding
     * does it show the bonus hint, and it then reports a first-view retention event chosen by the
     * map-task flag.
     */
    override fun onViewDataInitialized(data: TaskItemViewData, showBonus: Boolean) {
        updateTaskItemView(data)
        initReservedTasks(data.group.isMapTask, data.group.assignment, data.activeAssignmentsCount)
        initTable(data.groupData)
        initProblems(data)

        initLoadingView.hideWithCallback {
            if (showBonus) {
                showBonusHint()
            }
        }

        val retentionEvent = if (data.group.isMapTask)
            RetentionEvent.FIRST_MAP_TASK_VIEW
        else
            RetentionEvent.FIRST_NONMAP_TASK_VIEW

        RetentionEventReporter.getInstance(this).report(retentionEvent)
    }

    /**
     * The problems card is shown, with a tap opening the complaints dialog, only when
     * hasComplaints is true; otherwise it is removed from layout with GONE.
     */
    private fun initProblems(data: TaskItemViewData) {
        if (data.hasComplaints) {
            with(problemsView) {
                visibility = View.VISIBLE
                setOnClickListener { showProblems(data.projectComplaints) }
            }
        } else {
            problemsView.visibility = View.GONE
        }
    }

    /**
     * Adds a header row and an action button to reservedView when the user holds reserved
     * assignments.
     */
    private fun initReservedTasks(
        isMapTask: Boolean,
        assignment: AssignmentExecutionViewModel?,
        activeAssignmentsCount: Long?
    ) {
        // A null count means nothing is known, so the block stays as the layout defined it.
        if (activeAssignmentsCount == null) {
            return
        }

        // For a map task with no current assignment, any positive count qualifies: a count of 1
        // shows the block. For other tasks the count must exceed one: 1 hides it and 3 shows it.
        val hasReservedTasks = if (isMapTask) {
            assignment == null && activeAssignmentsCount > 0
        } else {
            activeAssignmentsCount > 1
        }
        if (hasReservedTasks) {
            val header = getString(R.string.preview_reserved_quantity)
            // The Long count is narrowed to Int and used both to pick the plural form and as its
            // format argument.
            val itemText = resources.getQuantityString(
                R.plurals.tasks_count_map_snippet,
                activeAssignmentsCount.toInt(),
                activeAssignmentsCount.toInt()
            )

            val itemView = TaskInfoItemFactory.create(
                this,
                TaskItem.InfoItem(
                    header,
                    itemText
                )
            )
            reservedView.addView(itemView)

            val actionView = ButtonInfoItemFactory.create(
                this,
                getString(R.string.preview_reserved_action)
            ) {
                // Opens the reserved-tasks screen through the app's deep-link routing instead of
                // starting an activity directly.
                InternalLinks.openDeepLink(
                    this,
                    DalvetoDeeplinkDestination.ReservedTasks
                )
            }
            reservedView.addView(actionView)

            // Only this branch makes reservedLayout visible; nothing in this method hides it.
            reservedLayout.visibility = View.VISIBLE
        }
    }

    private fun initTable(data: TaskItemViewData.GroupData) {
        val group = data.group
        // Each item from the builder becomes one row appended to infoView, in the order the
        // builder returns them.
        val items = taskPreviewTableBuilder.build(group, hintController)
        for (item in items) {
            infoView.addView(TaskInfoItemFactory.create(this, item))
        }
    }

    override fun showAccessDenied() {
        Toasts2.showToast(
            this,
            R.string.error_access_denied_for_action
        )
    }

    override fun showNotFound() {
        Toasts2.showToast(
            this,
            R.string.task_does_not_exists_error
        )
    }

    /**
     * Unlike the other two error toasts, this one stays up for the long duration.
     */
    override fun showProjectUnavailable() {
        Toasts2.showToastWithDuration(
            this,
            R.string.deeplink_project_unavailable_message,
            Toast.LENGTH_LONG
        )
    }

    private fun showBonusHint() {
        // Waits for the container's next layout pass, so the snippet has its final size and
        // position before the hint is shown.
        container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself first, so the hint is shown once even though layout
                // passes repeat.
                v.removeOnLayoutChangeListener(this)
                taskItemView.showBonusHint(hintController)
            }
        })
    }

    private fun showProblems(nonNullProjectComplList: List<ProjectComplaint>) {
        val projectComplaintsDialog =
            ProjectComplaintsFragment
                .getNewInstance(nonNullProjectComplList)

        // The tag names the dialog fragment in supportFragmentManager.
        projectComplaintsDialog.show(supportFragmentManager, PROJECT_COMPLAINTS_TAG)
    }

    /**
     * Later data only rebinds the snippet; the table, reserved block and complaints entry keep
     * what onViewDataInitialized built.
     */
    override fun onDataUpdated(viewData: TaskItemViewData) = updateTaskItemView(viewData)

    private fun updateTaskItemView(data: TaskItemViewData) {
        taskItemView.bind(data.group, data.taskSuiteData, data.dynamicPricingData, data.finishedTasks,
            data.isMapTaskSuggest, data.labelTagsFeatureEnabled, data.footerTagsFeatureEnabled, data.footerTagsOrder)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes the snippet's menu when the configuration changes, because the activity is not
        // recreated in that case.
        taskItemView.hideMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The preview is closed when the instructions screen reports that no instruction exists
        if (requestCode == SHOW_INSTRUCTIONS_CODE && resultCode == Activity.RESULT_CANCELED) {
            // The literal is compared first, so a missing cancelReason extra compares as false
            // instead of throwing.
            if (data != null && "instructionNotFound" == data.getStringExtra(
                    "cancelReason"
                )
            ) {
                // Returning here skips the bookmark handling and the superclass call, because the
                // screen is closing anyway.
                finish()
                return
            }
        }
        // Android delivers results before onResume, while the holder is still detached from
        // onPause, so the activity is attached again before the handler runs.
        bookmarkedNotificationContainerHolder.setActivity(this, this)
        bookmarkedNotificationHandler.handleOnActivityResult(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        // Detached on pause and attached again in onResume and onActivityResult, so the holder
        // only points at a visible screen.
        bookmarkedNotificationContainerHolder.removeAcitivity()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bookmarkedNotificationContainerHolder.setActivity(this, this)
    }

    /**
     * Everything the screen needs at start-up, passed through the intent as a Parcelable;
     * projectId is the main project, and executedTasks may add more.
     */
    data class Input(
        val showControls: Boolean,
        val previewType: PreviewType,
        val projectId: Long,
        val poolIds: List<Long>,
        val assignmentId: String?,
        val taskSuiteData: TaskSuiteData?,
        val executedTasks: List<Task>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is fixed: flag, enum name, projectId, pool count and ids, assignmentId,
         * presence flag and suite, then task count and tasks. Creator.createFromParcel must read
         * in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (showControls) 1 else 0)
            dest.writeString(previewType.name)
            dest.writeLong(projectId)

            dest.writeInt(poolIds.size)
            for (id: Long in poolIds) {
                dest.writeLong(id)
            }

            dest.writeString(assignmentId)

            // The 0 or 1 flag tells the reader whether any suite bytes follow.
            if (taskSuiteData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                taskSuiteData.writeToParcel(dest, flags)
            }

            dest.writeInt(executedTasks.size)
            for (task in executedTasks) {
                task.writeToParcel(dest, flags)
            }
        }

        /**
         * Rebuilds Input by reading the values in the same sequence writeToParcel wrote them.
         */
        class Creator : Parcelable.Creator<Input> {
            override fun createFromParcel(parcel: Parcel): Input {
                val showControls = parcel.readInt() != 0
                // valueOf throws IllegalArgumentException for a name that is not a PreviewType
                // constant, and the double-bang throws if the string is null.
                val previewType = PreviewType.valueOf(parcel.readString()!!)
                val projectId = parcel.readLong()

                val poolIdsCount = parcel.readInt()
                val poolIds = ArrayList<Long>(poolIdsCount)
                for (i in 0 until poolIdsCount) {
                    poolIds.add(parcel.readLong())
                }
                val assignmentId = parcel.readString()
                val taskSuiteData =
                    if (parcel.readInt() == 0) null else TaskSuiteData.CREATOR.createFromParcel(parcel)

                val executedTasksCount = parcel.readInt()
                // Tasks are read one by one through Task.CREATOR, so each must have been written
                // by Task.writeToParcel.
                val executedTasks = ArrayList<Task>(executedTasksCount)
                for (i in 0 until executedTasksCount) {
                    executedTasks.add(Task.CREATOR.createFromParcel(parcel))
                }

                return Input(
                    showControls, previewType, projectId, poolIds,
                    assignmentId, taskSuiteData, executedTasks
                )
            }

            override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
        }

        /**
         * Unset fields fall back to these defaults: controls shown, empty lists, null suite and
         * assignment. build throws IllegalStateException if previewType or projectId was never
         * set.
         */
        class Builder {
            private var showControls: Boolean = true
            private var previewType: PreviewType? = null
            private var projectId: Long? = null
            private var poolIds: List<Long> = listOf()
            private var assignmentId: String? = null
            private var taskSuiteData: TaskSuiteData? = null
            private var executedTasks: List<Task> = listOf()

            fun build(): Input {
                return Input(
                    showControls,
                    checkNotNull(previewType),
                    checkNotNull(projectId),
                    poolIds,
                    assignmentId,
                    taskSuiteData,
                    executedTasks
                )
            }

            fun previewType(previewType: PreviewType): Builder {
                this.previewType = previewType
                return this
            }

            fun projectId(projectId: Long): Builder {
                this.projectId = projectId
                return this
            }

            fun poolId(poolId: Long): Builder {
                // Replaces any earlier pool list with a single-element list; a later call to
                // poolIds overwrites it in turn.
                this.poolIds = listOf(poolId)
                return this
            }

            fun poolIds(poolIds: Collection<Long>): Builder {
                // toList copies the collection, so later changes to the caller's collection do not
                // reach the Input.
                this.poolIds = poolIds.toList()
                return this
            }

            fun taskSuiteData(taskSuiteData: TaskSuiteData): Builder {
                this.taskSuiteData = taskSuiteData
                return this
            }

            /**
             * Sets a new suite only when all three values are non-null. Example: a null title
             * leaves whatever suite was set before, or null.
             */
            fun taskSuiteData(
                id: String?,
                title: String?,
                description: String?
            ): Builder {
                if (id != null && title != null && description != null)
                    taskSuiteData = TaskSuiteData(id, title, description)
                return this
            }

            fun assignmentId(assignmentId: String?): Builder {
                this.assignmentId = assignmentId
                return this
            }

            fun executedTasks(executedTasks: List<Task>): Builder {
                this.executedTasks = executedTasks
                return this
            }

            fun showControls(showControls: Boolean): Builder {
                this.showControls = showControls
                return this
            }
        }

        /**
         * A set removes duplicates, so tasks from the main project do not add to the size that
         * onBackPressed compares against one.
         */
        fun getProjectIds(): Set<Long> {
            val projectIds = mutableSetOf(projectId)
            executedTasks.forEach { projectIds.add(it.projectId) }
            return projectIds
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on Input, where Android's Parcelable
             * lookup expects it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = Creator()
        }
    }

    companion object {

        private const val EXTRA_DATA = "task_preview_activity_data"
        /**
         * The request code that onActivityResult matches to recognise results from the
         * instructions screen.
         */
        private const val SHOW_INSTRUCTIONS_CODE = 7
        private const val PROJECT_COMPLAINTS_TAG = "ProjectComplaintsTag"

        @JvmStatic
        fun getStartIntent(context: Context, input: Input): Intent {
            return Intent(context, TaskPreviewActivity::class.java)
                .putExtra(EXTRA_DATA, input)
        }

        @JvmStatic
        fun inputBuilder(): Input.Builder {
            return Input.Builder()
        }
    }
}
