/*
 * Shows the account-deletion confirmation screen as an MVI view. It builds its presenter through a
 * Dagger component seeded with the comment and reasons passed in as fragment arguments, then binds
 * the presenter to this view with MviLifecycleObserver. Button clicks, back presses and the
 * dialog's positive button are pushed as actions into a PublishSubject, while render(state) draws
 * the title, earnings and progress and handle(event) opens the confirmation dialog or shows
 * errors. View references live in a map that onCreateView fills and onDestroyView clears, and the
 * toolbar is given to the host activity between onStart and onStop.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callbacks.EmptyCallbacks
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.profile.di.delete.confirmation.DaggerDeleteAccountConfirmationComponent
import com.yandex.dalveto.androidapp.profile.di.delete.confirmation.DeleteAccountConfirmationDependencies
import com.yandex.dalveto.androidapp.profile.di.delete.confirmation.DeleteAccountConfirmationModule
import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dependencies.requireDependencies
import reporting.ErrorReporter
import views.setVisible
import com.yandex.dalveto.androidapp.core.utils.updateText
import java.math.BigDecimal
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

/**
 * As a BackPressHandler, a back press becomes an action for the presenter instead of closing the
 * screen directly.
 */
class DeleteAccountConfirmationFragment :
    Fragment(),
    MviView<DeleteAccountConfirmationState, DeleteAccountConfirmationEvent>,
    BackPressHandler {
    // region Inject
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Filled by the injection in setupDependencies; used only by renderEarnings to format both
     * balances.
     */
    @Inject
    lateinit var moneyFormatter: MoneyFormatter
    // endregion

    // region View
    private val btnDeleteAccount: Button
        get() = this.requireView(R.id.btn_delete_account)
    private val btnNavigateBack: ImageButton
        get() = this.requireView(R.id.toolbar_back_button)
    private val btnOpenSupport: Button
        get() = this.requireView(R.id.btn_open_support)
    private val lvProgress: LoadingView
        get() = this.requireView(R.id.lv_progress)
    private val tvEarningsBalance: TextView
        get() = this.requireView(R.id.tv_earnings_balance)
    private val tvEarningsNote: TextView
        get() = this.requireView(R.id.tv_earnings_note)
    private val tvTitle: TextView
        get() = this.requireView(R.id.tv_title)
    private val vgContent: ViewGroup
        get() = this.requireView(R.id.vg_delete_account_confirmation)
    private val vgToolbar: ViewGroup
        get() = this.requireView(R.id.vg_toolbar)

    /**
     * Keyed by view id and filled in onCreateView. getValue throws NoSuchElementException for a
     * missing id, so every view property getter fails before onCreateView and after onDestroyView.
     */
    private val views: MutableMap<Int, View> = mutableMapOf()
    private fun <T : View?> requireView(id: Int): T {
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException where the typed
        // getter returns the value.
        return views.getValue(id) as T
    }
    // endregion

    // region Companion
    companion object {
        /**
         * These keys must match between getNewInstance and the requireComment and requireReasons
         * readers.
         */
        private const val ARG_COMMENT = "delete_account_confirmation_comment"
        private const val ARG_REASONS = "delete_account_confrimation_reasons"

        /**
         * Reasons are stored as their persistenceValue strings in the set's iteration order, and
         * requireReasons maps them back with ofPersistenceValue.
         */
        fun getNewInstance(
            comment: String,
            reasons: Set<DeleteAccountReason>
        ): DeleteAccountConfirmationFragment = DeleteAccountConfirmationFragment().apply {
            val args = Bundle()
            args.putString(ARG_COMMENT, comment)
            args.putStringArray(ARG_REASONS, reasons.map { it.persistenceValue }.toTypedArray())
            arguments = args
        }
    }
    // endregion

    // region Lifecycle
    private fun setupDependencies() {
        // The module gets the comment and reasons read from the arguments, so arguments must be
        // set before onCreate. inject fills viewModelFactory and moneyFormatter.
        DaggerDeleteAccountConfirmationComponent.builder()
            .deleteAccountConfirmationDependencies(
                requireDependencies(DeleteAccountConfirmationDependencies::class.java)
            )
            .deleteAccountConfirmationModule(
                DeleteAccountConfirmationModule(
                    comment = requireComment(),
                    reasons = requireReasons()
                )
            )
            .build()
            .inject(this)

        // Scoped to this fragment, so the same presenter instance is returned when the fragment is
        // recreated after a configuration change.
        val presenter = ViewModelProvider(this, viewModelFactory)
            .get(DeleteAccountConfirmationPresenter::class.java)

        // Registered on the fragment lifecycle, the observer connects the presenter's state and
        // events to render and handle.
        MviLifecycleObserver(presenter, this).also(lifecycle::addObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the injected fields are set before any later callback
        // reads them.
        setupDependencies()
        super.onCreate(savedInstanceState)
        // Set here and again in onViewCreated, where each newly created view replaces the
        // instance.
        standardErrorHandlers =
            StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))

        // Reported only on the first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) ErrorReporter.report("run_delete_account")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container for layout params but not attached. The back button must
        // be put in the map before initToolbarViews reads it.
        views[R.id.vg_toolbar] = inflater.inflate(
            R.layout.navigation_bar_layout,
            container,
            false
        ).also { injectToolbarViews(it) }
            .also { initToolbarViews() }

        // The inject step must run before initContentViews, because the click listeners are set
        // through the map-backed getters.
        views[R.id.vg_delete_account_confirmation] = inflater.inflate(
            R.layout.fragment_delete_account_confirmation,
            container,
            false
        ).also { injectContentViews(it) }
            .also { initContentViews() }
        // Only the content is returned as the fragment's view. The toolbar is attached to the
        // activity in onStart.
        return vgContent
    }

    override fun onDestroyView() {
        // Drops references to views that are being destroyed. Any render after this point would
        // throw from requireView.
        views.clear()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val activity = requireActivity()
        // The toolbar, and with it the back button, appears only when the host activity implements
        // SwitcheableToolbarView.
        if (activity is SwitcheableToolbarView) {
            activity.addCustomToolbarView(vgToolbar, false)
        }
    }

    override fun onStop() {
        val activity = requireActivity()
        // Removed before super.onStop, in reverse of onStart, so the toolbar is attached only
        // while the fragment is started.
        if (activity is SwitcheableToolbarView) {
            activity.removeCustomToolbarView(vgToolbar)
        }
        super.onStop()
    }
    // endregion

    // region View
    private fun initContentViews() {
        // The click only emits an action. The presenter decides whether to answer with the
        // ShowConfirmatiton event, which opens the dialog.
        btnDeleteAccount.setOnClickListener {
            actions.onNext(DeleteAccountConfirmationAction.UiEvent.DeleteAccountClicked)
        }

        btnOpenSupport.setOnClickListener {
            // The URL is read from resources at click time and passed to the presenter inside the
            // action.
            val url = getString(R.string.delete_account_info_url)
            actions.onNext(DeleteAccountConfirmationAction.UiEvent.OpenSupportClicked(url))
        }
    }

    private fun initToolbarViews() {
        btnNavigateBack.setImageResource(R.drawable.navigation_arrow)
        btnNavigateBack.setOnClickListener {
            // Goes through the activity's back handling rather than emitting NavigateBackClicked
            // itself.
            requireActivity().onBackPressed()
        }
    }

    private fun injectContentViews(view: View) {
        views[R.id.lv_progress] = view.findViewById(R.id.lv_progress)
        views[R.id.tv_title] = view.findViewById(R.id.tv_title)
        views[R.id.btn_delete_account] = view.findViewById(R.id.btn_delete_account)
        views[R.id.btn_open_support] = view.findViewById(R.id.btn_open_support)
        views[R.id.tv_earnings_balance] = view.findViewById(R.id.tv_earnings_balance)
        views[R.id.tv_earnings_note] = view.findViewById(R.id.tv_earnings_note)
    }

    private fun injectToolbarViews(view: View) {
        views[R.id.toolbar_back_button] = view.findViewById(R.id.toolbar_back_button)
    }
    // endregion

    // region Render
    private fun renderEarnings(
        hasEarnings: Boolean,
        balance: BigDecimal,
        blockedBalance: BigDecimal
    ) {
        // Without earnings, the balance is hidden and the note shows the no-funds text. With
        // earnings, the note is prefixed with " / " so it reads as a blocked amount after the
        // shown balance. The note itself is never hidden.
        if (!hasEarnings) {
            tvEarningsBalance.setVisible(false)
            tvEarningsNote.updateText(getString(R.string.delete_account_confirmation_earnings_no_funds))
        } else {
            val mainBalance = moneyFormatter.format(balance)
            tvEarningsBalance.updateText(mainBalance)
            tvEarningsBalance.setVisible(true)

            val blockedBalanceFormatted = moneyFormatter.format(blockedBalance)
            val blockedBalanceLabel = getString(
                R.string.delete_account_confirmation_earnings_blocked_balance,
                blockedBalanceFormatted
            )
            tvEarningsNote.updateText(" / $blockedBalanceLabel")
        }
    }

    private fun renderProgress(visible: Boolean) {
        lvProgress.setVisible(visible)
    }

    private fun renderTitle(userReadableIdentifier: String) {
        tvTitle.updateText(
            getString(
                R.string.delete_account_title_format,
                userReadableIdentifier
            )
        )
    }

    /**
     * A missing comment becomes an empty string.
     */
    private fun requireComment(): String = requireArguments().getString(ARG_COMMENT) ?: ""

    /**
     * A missing array gives an empty set. The LinkedHashSet drops duplicate reasons and keeps the
     * stored order.
     */
    private fun requireReasons(): Set<DeleteAccountReason> =
        requireArguments().getStringArray(ARG_REASONS)?.mapTo(LinkedHashSet<DeleteAccountReason>()) {
            DeleteAccountReason.ofPersistenceValue(
                it
            )
        } ?: emptySet()
    // endregion

    // region Errors
    private lateinit var standardErrorHandlers: StandardErrorHandlers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        standardErrorHandlers =
            StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))
    }
    // endregion

    // region Handle
    private fun showConfirmationDialog() {
        // The dialog cannot be dismissed by tapping outside it. Cancel only closes it, and only
        // the positive button sends ConfirmDeletionClicked to the presenter.
        DalvetoDialog.builder()
            .setTitle(R.string.delete_account_confirmation_dialog_title)
            .setPositiveButton(R.string.delete_account_button_delete) { _, _ ->
                actions.onNext(DeleteAccountConfirmationAction.UiEvent.ConfirmDeletionClicked)
            }
            .setNegativeButton(R.string.core_ui___cancel) { _, _ -> }
            .setCancelable(false)
            .setWarning(true)
            .build(requireContext())
            .show()
    }

    private fun showError(e: Throwable) {
        // Validation errors are mapped to empty callbacks, which replaces their standard handling.
        // Errors of every other category go through the standard handlers.
        standardErrorHandlers.handleWithOverride(
            rawError = e,
            overrideHandlers = mapOf(
                (ErrorCategory.VALIDATION_ERROR to EmptyCallbacks.create())
            ),
            null
        )
    }
    // endregion

    // region BackPress
    override fun handleOnBackPressed(): Boolean {
        // Returning true marks the back press as consumed, so navigation happens only if the
        // presenter acts on NavigateBackClicked.
        actions.onNext(DeleteAccountConfirmationAction.UiEvent.NavigateBackClicked)

        return true
    }
    // endregion

    // region MviView
    override val actions = PublishSubject.create<DeleteAccountConfirmationAction>()

    override fun handle(event: DeleteAccountConfirmationEvent) {
        when (event) {
            is DeleteAccountConfirmationEvent.ShowConfirmatiton -> showConfirmationDialog()
            is DeleteAccountConfirmationEvent.ShowError -> showError(event.error)
        }.checkRemainingBranches
    }

    /**
     * Each state rewrites the title, earnings and progress in full, so render does not depend on
     * the previous state.
     */
    override fun render(state: DeleteAccountConfirmationState) {
        renderTitle(state.userReadableIdentifier)
        renderEarnings(state.hasEarnings, state.balance, state.blockedBalance)
        renderProgress(state.isShowProgress)
    }
    // endregion
}
