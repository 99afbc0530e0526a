/*
 * Shows an empty-state screen in the main content area, placing a warning view chosen by an
 * EmptyStateReason into a FrameLayout and turning its button taps into MVI actions. getNewInstance
 * stores the context screen id and optional starting reason; setupWithInjections passes both to
 * EmptyStateModule, then gets EmptyStatePresenter and binds it to the lifecycle through
 * MviLifecycleObserver. State arrives through render and one-off navigation through handle.
 * createContentView must run before render, since render reaches the lateinit mainLayout.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.PublishRelay
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.ClassArgument
import com.yandex.crowd.core.ui.fragment.argument
import com.yandex.dalveto.androidapp.MainContentFragment
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.WarningEmptyStateViewBuilder
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateAction.UiEvent.OpenProfileSelEmployedClicked
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateAction.UiEvent.OpenVerificationFormClicked
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateEvent.CloseEmptyState
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateEvent.OpenVerificationScreen
import javax.inject.Inject

class EmptyStateFragment : MainContentFragment(), MviView<EmptyScreenState, EmptyStateEvent> {

    companion object {
        private const val CONTEXT_SCREEN = "contextScreen"

        private const val EMPTY_STATE_REASON = "onStartEmptyStateReason"

        /**
         * A null reason is skipped rather than written, so onStartEmptyStateReason keeps whatever
         * its delegate yields when never assigned.
         */
        fun getNewInstance(
            @IdRes contextScreenId: Int,
            emptyStateReason: EmptyStateReason? = null
        ): EmptyStateFragment {
            val emptyStateFragment = EmptyStateFragment()

            emptyStateFragment.contextScreenId = contextScreenId

            if (emptyStateReason != null) {
                emptyStateFragment.onStartEmptyStateReason = emptyStateReason
            }

            return emptyStateFragment
        }
    }

    /**
     * Falls back to R.id.tasks_available when no id was stored.
     */
    @get:IdRes
    private var contextScreenId: Int by argument(
            CONTEXT_SCREEN, R.id.tasks_available
    )

    private var onStartEmptyStateReason: EmptyStateReason? by ClassArgument(
            EMPTY_STATE_REASON,
            EmptyStateReason::class
    )

    /**
     * Exposed through MviView; the warning views' button callbacks push UiEvents into it.
     */
    override val actions = PublishRelay.create<EmptyStateAction>()

    /**
     * The reason view currently added to mainLayout, paired with lastViewedReason so the same
     * reason can reuse it instead of rebuilding.
     */
    private var reasonContentView: View? = null
    private var lastViewedReason: EmptyStateReason? = null

    private lateinit var mainLayout: FrameLayout

    private var errorHandlers: StandardErrorHandlers? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mainSmartRouter: MainSmartRouter


    override fun getTitle(): String = ""

    /**
     * Removes the previous reason view only if it is still a child of mainLayout, then builds and
     * adds the new one, so the layout holds one reason view at a time.
     */
    private fun showReasonContentView(createView: () -> View) {
        reasonContentView?.let {
            if (mainLayout.indexOfChild(it) != -1) {
                mainLayout.removeView(it)
            }
        }

        reasonContentView = createView().also { mainLayout.addView(it) }
    }

    /**
     * Only hides the view; it and lastViewedReason are kept so a repeat of the same reason can
     * make it visible again.
     */
    private fun hideConcreteReason() {
        reasonContentView?.visibility = View.GONE
    }

    private fun showConcreteReason(reason: EmptyStateReason) {
        // Example: rendering WAITING_FOR_VERIFICATION, then a loading state, then
        // WAITING_FOR_VERIFICATION again builds the view once; the third call only sets it
        // VISIBLE.
        if (lastViewedReason == reason && null != reasonContentView) {
            reasonContentView?.visibility = View.VISIBLE
            return
        }

        when (reason) {
            EmptyStateReason.VERIFICATION_NEEDED -> showReasonContentView { createVerificationRequiredView() }
            EmptyStateReason.WAITING_FOR_VERIFICATION -> showReasonContentView { createWaitingForVerificationView() }
            EmptyStateReason.PROFILE_SELF_EMPLOYED -> showReasonContentView { createSelfEmployedMustAcceptEulaView() }
            // NO_REASON builds no view, though lastViewedReason still becomes NO_REASON below.
            EmptyStateReason.NO_REASON -> allFine()
        }.checkRemainingBranches
        // Set after the branch so the next call with the same reason takes the early return.
        lastViewedReason = reason
    }

    private fun allFine() {
        // Nothing is shown when there is no reason
    }

    @SuppressLint("ViewConstructor")
    internal fun createVerificationRequiredView(): View {
        return WarningEmptyStateViewBuilder(requireContext())
                .description(R.string.available_tasks_warning_empty_state_verification_description)
                .primaryButton(R.string.profile_verification_status_action_fill) {
                    // The tap only emits an action; any resulting navigation comes back as an
                    // EmptyStateEvent through handle.
                    actions.accept(OpenVerificationFormClicked)
                }
                .build()
    }

    @SuppressLint("ViewConstructor")
    internal fun createSelfEmployedMustAcceptEulaView(): View {
        return WarningEmptyStateViewBuilder(requireContext())
                .description(R.string.profile_self_employed_status_must_accept_eula)
                .primaryButton(R.string.profile_self_employed_status_start) {
                    actions.accept(OpenProfileSelEmployedClicked)
                }
                .build()
    }

    @SuppressLint("ViewConstructor")
    internal fun createWaitingForVerificationView(): View {
        // Built without a primary button, so this state offers the user nothing to tap.
        return WarningEmptyStateViewBuilder(requireContext())
                .description(R.string.tasks_no_available_subtitle)
                .build()
    }

    /**
     * Initialises the lateinit mainLayout that every reason view is added to, and builds the error
     * handlers against this fragment.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        errorHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))

        mainLayout = FrameLayout(requireContext())

        return mainLayout
    }

    override fun handle(event: EmptyStateEvent) {
        when (event) {
            is CloseEmptyState -> {
                // Swaps the current screen for the one named by contentScreenId.
                mainSmartRouter.replaceScreen(event.contentScreenId, false)
            }
            is OpenVerificationScreen -> mainSmartRouter.navigateTo(DalvetoScreen.ActionViewScreen(event.url))
        }.checkRemainingBranches
    }

    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onPreCreate(savedInstanceState, injector)
        // Runs after the superclass step so viewModelFactory and mainSmartRouter are injected
        // before the presenter is created.
        setupWithInjections(injector)
    }

    /**
     * While loading, the reason view is hidden rather than removed; once loading ends the state's
     * reason is shown and the loader hidden.
     */
    override fun render(state: EmptyScreenState) {
        when {
            state.isLoading -> {
                hideConcreteReason()
                showLoading()
            }
            else -> {
                showConcreteReason(state.reason)
                hideLoading()
            }
        }
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Reads contextScreenId and onStartEmptyStateReason, so they must already be set through
        // getNewInstance when this runs.
        injector.createEmptyStateComponentBuilder()
                .emptyStateModule(EmptyStateModule(contextScreenId, onStartEmptyStateReason))
                .build()
                .inject(this)

        // Fetching the presenter from ViewModelProvider keeps it across configuration changes; the
        // observer connects it to this view for the lifecycle's duration.
        ViewModelProvider(this, viewModelFactory)[EmptyStatePresenter::class.java].also {
            lifecycle.addObserver(MviLifecycleObserver(it, this))
        }
    }
}
