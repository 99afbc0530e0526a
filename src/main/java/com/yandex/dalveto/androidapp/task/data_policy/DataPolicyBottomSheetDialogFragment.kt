/*
 * Shows a bottom sheet that describes how task data is handled and passes the user's accept or
 * decline choice to a presenter through an MVI loop. Taps on the buttons and on the confirm
 * dialogs are pushed into `actions`. The presenter answers with one-shot events, which `handle`
 * acts on, and with states, which `render` draws. The presenter comes from a DI component kept in
 * a view model and built from the fragment argument. Callers register accept, decline and cancel
 * callbacks through setters; these are plain fields, so a recreated fragment starts without them.
 */
package com.yandex.dalveto.androidapp.task.data_policy

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.crowd.core.ui.bottomsheet.BaseBottomSheetDialogFragment
import com.yandex.crowd.core.ui.fragment.FragmentArgumentDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.databinding.BottomSheetDialogDataPolicyBinding
import com.yandex.dalveto.androidapp.dialogs.DialogFactory
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.TypeOfData
import com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyComponent
import com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyDependencies

import dependencies.requireDependencies
import viewmodels.lazyViewModel
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import io.reactivex.subjects.PublishSubject

class DataPolicyBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(),
    MviView<DataPolicyBottomSheetState, DataPolicyBottomSheetEvent>,
    Navigator {

    /**
     * Every click handler and confirm-dialog callback below emits into this subject. A
     * PublishSubject replays nothing, so anything emitted before a subscriber attaches is lost.
     */
    override val actions: PublishSubject<DataPolicyBottomSheetAction> = PublishSubject.create()

    /**
     * Invoked on StartTask, just before the sheet dismisses itself; when null, the sheet only
     * closes.
     */
    private var onAcceptListener: (() -> Unit)? = null

    /**
     * Invoked on CloseBottomSheet, just before the sheet dismisses itself.
     */
    private var onDeclineListener: (() -> Unit)? = null

    /**
     * Invoked when the user cancels the sheet and when a Back navigation command arrives.
     */
    private var onCancelListener: (() -> Unit)? = null

    /**
     * Kept so closeDialogs can dismiss whichever confirm dialog is open.
     */
    private var declineDialog: DalvetoDialog? = null
    private var acceptDialog: DalvetoDialog? = null

    /**
     * Read from the bundle that newInstance stores under DATA_POLICY_BOTTOM_SHEET_INPUT.
     */
    private val dataPolicyBottomSheetInput: DataPolicyBottomSheetInput by FragmentArgumentDelegate(
        DATA_POLICY_BOTTOM_SHEET_INPUT,
        DataPolicyBottomSheetInput::class
    )

    /**
     * Wraps the DI component in a view model, so it is built from the input and the required
     * dependencies instead of on every access.
     */
    private val componentHolder: ComponentHolder<DataPolicyComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val component = DataPolicyComponent.builder().dataPolicyBottomSheetInput(
                    dataPolicyBottomSheetInput
                ).dependencies(
                    this@DataPolicyBottomSheetDialogFragment.requireDependencies<DataPolicyDependencies>()
                ).build()
                // The cast is unchecked because the factory is generic; it holds only while the
                // requested class is ComponentHolder.
                return ComponentHolder(component) as T
            }
        },
        ComponentHolder::class.java,
        DataPolicyComponent::class.java.name
    )

    /**
     * The presenter is itself a view model taken from the component, so the first access to it
     * also builds componentHolder.
     */
    private val presenter: DataPolicyBottomSheetPresenter by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                componentHolder.component.getPresenter() as T
        },
        DataPolicyBottomSheetPresenter::class.java,
        null
    )

    private var _binding: BottomSheetDialogDataPolicyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding: BottomSheetDialogDataPolicyBinding get() = checkNotNull(_binding)

    /**
     * All commands other than Back are ignored. A batch that holds several Back commands still
     * invokes the cancel callback only once, because `any` stops at the first match.
     */
    override fun applyCommands(commands: Array<out Command>) {
        // Navigating back closes the sheet the same way as cancelling it
        if (commands.any { it is com.github.terrakok.cicerone.Back }) {
            onCancelListener?.invoke()
        }
    }

    /**
     * When no dialog exists or none is showing, this only clears the references.
     */
    fun closeDialogs() {
        acceptDialog?.takeIf { it.isShowing }?.dismiss()
        declineDialog?.takeIf { it.isShowing }?.dismiss()
        acceptDialog = null
        declineDialog = null
    }

    /**
     * A user cancel reaches this method, but the dismiss() calls in handle do not, which keeps
     * cancelling apart from accepting and declining.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is added once for each fragment instance.
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded; the sheet shows the inflated binding root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BottomSheetDialogDataPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Taps only emit actions; the presenter decides what happens next.
            customDialogPosiviteButton.setOnClickListener {
                actions.onNext(DataPolicyBottomSheetAction.UiEvent.BottomSheetClickAcceptButton)
            }
            customDialogNegativeButton.setOnClickListener {
                actions.onNext(DataPolicyBottomSheetAction.UiEvent.BottomSheetClickDeclineButton)
            }
            // Makes the links in the HTML description respond to taps.
            dataPolicyDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setOnAcceptListener(listener: () -> Unit) {
        onAcceptListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun setOnDeclineListener(listener: () -> Unit) {
        onDeclineListener = listener
    }

    /**
     * Reacts to one-shot events from the presenter; the work is done in the when branches below.
     */
    override fun handle(event: DataPolicyBottomSheetEvent) {
        super.handle(event)
        when (event) {
            DataPolicyBottomSheetEvent.OpenAcceptDataPolicyDialogBottomSheet -> {
                // The dialog's confirm button does not act directly; it sends an action back to
                // the presenter.
                acceptDialog = DialogFactory.createAcceptDataPolicyDialog(requireContext()) {
                    actions.onNext(DataPolicyBottomSheetAction.UiEvent.AcceptDialogClickAcceptButton)
                }
                acceptDialog?.show()
            }

            DataPolicyBottomSheetEvent.OpenDeclineDataPolicyDialogBottomSheet -> {
                declineDialog = DialogFactory.createDeclineDataPolicyDialog(requireContext()) {
                    actions.onNext(DataPolicyBottomSheetAction.UiEvent.DeclineDialogClickDeclineButton)
                }
                declineDialog?.show()
            }

            // The decline callback runs before dismiss(), while the fragment is still attached.
            DataPolicyBottomSheetEvent.CloseBottomSheet -> {
                onDeclineListener?.invoke()
                dismiss()
            }

            DataPolicyBottomSheetEvent.StartTask -> {
                onAcceptListener?.invoke()
                dismiss()
            }

            // The sheet stays open; only a toast is shown.
            DataPolicyBottomSheetEvent.ShowError ->
                Toasts.show(requireContext(), R.string.error_service_unavailable)
        }
    }

    /**
     * Rebuilds the whole description text on every state.
     */
    override fun render(state: DataPolicyBottomSheetState) {
        super.render(state)
        // The format arguments are positional, so their order must match the placeholders in
        // data_policy_description; legalName fills two of them.
        binding.dataPolicyDescription.text = HtmlCompat.fromHtml(
            getString(
                R.string.data_policy_description,
                state.policyUrl,
                state.legalName,
                state.legalAddress,
                state.typeOfData.joinToString(", ") {
                    // OTHER takes its text from the state, not from a resource. For example, with
                    // typeOfData [A, OTHER] and additionalTypeOfDataInfo "receipts", the result is
                    // A's localized name followed by ", receipts".
                    if (it != TypeOfData.OTHER) getString(it.nameResId) else state.additionalTypeOfDataInfo
                },
                getString(state.purposeOfCollection.nameResId),
                state.endOfProcessing?.let {
                    DateFormat.getMediumDateFormat(requireContext())
                        .format(it)
                }.orEmpty(),
                state.contactEmail,
                state.legalName
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    companion object {
        const val TAG = "data_policy_bottom_sheet"

        private const val DATA_POLICY_BOTTOM_SHEET_INPUT = "data_policy_bottom_sheet_input"

        /**
         * Puts the pool id into the arguments, which the DI component later reads through the
         * input.
         */
        fun newInstance(
            taskSuitePoolId: Long
        ) = DataPolicyBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                DATA_POLICY_BOTTOM_SHEET_INPUT to DataPolicyBottomSheetInput(
                    taskSuitePoolId = taskSuitePoolId
                )
            )
        }
    }
}
