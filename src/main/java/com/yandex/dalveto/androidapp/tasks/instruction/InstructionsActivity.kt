/*
 * Shows a pool's task instructions in a web view and measures how the user read them before the
 * screen closes. onCreate gets the presenter from the injector, inflates the layout, sets up the
 * toolbar and web view client, then restores state from the saved bundle or the launch intent. The
 * presenter loads content and calls back through the InstructionView methods, either to show it or
 * to finish early. One InstructionActivityState object collects the open timestamp, the
 * accumulated screen time and whether the end was reached. The presenter receives that state only
 * when the activity is finishing.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.dalveto.androidapp.BaseWorkerActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.InstructionsActivityBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewClient
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import com.yandex.dalveto.androidapp.utils.task.InstructionSource
import com.yandex.dalveto.androidapp.utils.task.TaskTracker
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

/**
 * InstructionsActivity is used to display task instructions if needed (autoopen or after separate
 * action by user).
 */
class InstructionsActivity : BaseWorkerActivity(), InstructionView {
    /**
     * Shared by the lifecycle callbacks and the inner web view client. It is saved and restored
     * across recreation.
     */
    private val state = InstructionActivityState()
    private var _binding: InstructionsActivityBinding? = null
    private var _presenter: InstructionPresenter? = null

    /**
     * Throws IllegalStateException if read before setContentView() assigns _binding.
     */
    private val binding: InstructionsActivityBinding
        get() = checkNotNull(_binding)
    /**
     * Throws if read before setupWithInjections() assigns _presenter.
     */
    private val presenter: InstructionPresenter
        get() = checkNotNull(_presenter)

    /**
     * A page that cannot scroll counts as read to the end, because the scrolled-to-end listener
     * set after loading has nothing to report for it.
     */
    private fun checkWebViewScrollable() {
        if (binding.webViewInstructions.isNonScrollable) {
            state.scrolledToEnd = true
        }
    }

    /**
     * Called from onStop only while the activity is finishing, so the presenter receives the final
     * screen time and scroll flag.
     */
    private fun closeInstruction() {
        checkWebViewScrollable()
        presenter.onViewClosed(state)
    }

    private fun readParams(savedInstanceState: Bundle?) {
        state.restoreFrom(savedInstanceState, intent)

        // -1L means no usable pool id came from the bundle or the intent. The screen then closes
        // without asking the presenter to load anything.
        if (state.poolId != -1L) {
            presenter.onViewInitialized(state.poolId)
        } else {
            finish()
        }
    }

    private fun setContentView() {
        _binding = InstructionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViews() {
        ActivityUtils.setupToolbar(this, R.id.toolbar)
        supportActionBar?.setTitle(R.string.tasks_task_item_instructions)

        binding.webViewInstructions.setWebViewClient(InstructionsWebViewClient(binding.webViewInstructions))
    }

    private fun trackInstructionOpened(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the open event is not
        // tracked a second time.
        if (savedInstanceState == null) {
            TaskTracker.getInstance().trackTaskInstructionOpened(state)
        }
    }

    override fun errorsView(): StandardErrorsView = SimpleStandardErrorsView.createNotNull(this)

    override fun finishWithNoInstructionMsg() {
        Toasts2.show(this, R.string.no_instuctions_message)
        finish()
    }

    /**
     * Unlike finishWithNoInstructionMsg, this sets a cancel result with a reason extra. The caller
     * can then tell a missing task apart from an ordinary close.
     */
    override fun finishWithTaskDoesNotExistsMsg() {
        Toasts2.show(this, R.string.task_does_not_exists_error)
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(CANCEL_REASON_EXTRA, INSTRUCTION_NOT_FOUND))
        finish()
    }

    /**
     * The order matters here. The presenter must exist before readParams calls it, and the binding
     * must exist before setupViews touches the toolbar and web view.
     */
    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)

        setupWithInjections(injector)

        setContentView()
        setupViews()

        readParams(savedInstanceState)

        trackInstructionOpened(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()

        // Restarts the visible-time window on return from the background, but only when screen
        // time is tracked.
        state.openTime = if (state.isScreenTimeTracked) System.currentTimeMillis() else 0L
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is written before super so the bundle holds it when the framework stores the
        // instance state.
        state.saveTo(outState)

        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Accumulate the time the instruction has been visible since it was last opened
        state.screenTime = state.screenTime + if (state.isOpen) System.currentTimeMillis() - state.openTime else 0L

        // A plain move to the background only accumulates time. Closing is reported only when the
        // activity is really leaving.
        if (isFinishing) {
            closeInstruction()
        }
    }

    /**
     * Builds the instruction component with this activity as its view and keeps only the presenter
     * from it.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        _presenter = injector.instructionComponentBuilder()
                .view(this)
                .build()
                .presenter
    }

    override fun showWebViewInstruction(instructionContent: InstructionContentView) {
        binding.webViewInstructions.load(instructionContent.viewUrl, instructionContent.content)
    }

    /**
     * Inner class, so it can reach the activity's presenter, state and binding.
     */
    private inner class InstructionsWebViewClient constructor(webView: WebView) : WebViewClient(webView) {

        override fun onPageLoadFinished(url: String) {
            super.onPageLoadFinished(url)
            presenter.onPageLoadFinished(url)

            // Timing starts when loading finishes, so load time is excluded. Example: stamped at
            // 10000 ms and stopped at 25000 ms, with 3000 ms already stored, screenTime becomes
            // 18000 ms.
            state.openTime = System.currentTimeMillis()
            // The listener is set again on every finished load and marks the state when the user
            // scrolls to the end.
            binding.webViewInstructions.scrolledToEndListener = Runnable { state.scrolledToEnd = true }
        }

        override fun onPageLoadStarted(url: String) {
            super.onPageLoadStarted(url)
            presenter.onPageLoadStarted(url)
        }
    }

    /**
     * Keys for the launch extras and for the cancel-result extra.
     */
    companion object {
        const val INSTRUCTION_NOT_FOUND = "instructionNotFound"
        const val CANCEL_REASON_EXTRA = "cancelReason"
        const val EXTRA_PROJECT_ID = "project_id"
        const val EXTRA_POOL_ID = "poolId"
        const val EXTRA_ASSIGNMENT_ID = "assignment_id"
        const val EXTRA_SCREEN_TIME = "screen_time"
        const val EXTRA_IS_AUTO_OPEN = "auto_open"
        const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun getStartIntent(
            context: Context?,
            projectId: Long,
            poolId: Long,
            assignmentId: String?,
            source: InstructionSource?,
            isAutoOpen: Boolean
        ): Intent {
            // Builds the launch intent. Example: poolId 42 and isAutoOpen true are stored under
            // "poolId" and "auto_open".
            return Intent(context, InstructionsActivity::class.java)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_POOL_ID, poolId)
                    .putExtra(EXTRA_ASSIGNMENT_ID, assignmentId)
                    .putExtra(EXTRA_PROJECT_ID, projectId)
                    .putExtra(EXTRA_IS_AUTO_OPEN, isAutoOpen)
        }
    }
}
