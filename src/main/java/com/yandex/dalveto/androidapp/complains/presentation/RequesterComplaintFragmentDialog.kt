/*
 * A dialog fragment that acts as an MVI view for a requester complaint. In onCreate it builds a DI
 * component from the tracking data and dialog source stored in its arguments. It then gets the
 * presenter from ViewModelProvider and ties it to this view with an observer on the fragment
 * lifecycle. User clicks, tile toggles, text edits and dismissal go out as Wish actions on the
 * relay. State comes back through render and one-off events through handle. Create the dialog with
 * getNewInstance so the arguments exist before onCreate reads them.
 */
package com.yandex.dalveto.androidapp.complains.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerDialogFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackTilesView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.toMap
import org.json.JSONObject
import relay.ActionRelay
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts
import views.setVisible

class RequesterComplaintFragmentDialog : BaseWorkerDialogFragment(), MviView<RequesterComplaintState, RequesterComplaintEvent> {

    /**
     * Kept only in this field, not in the arguments, so a fragment that the system recreates has
     * null here.
     */
    var onDialogDisappear: Runnable? = null

    /**
     * Each UI interaction is accepted here as a Wish for the presenter to consume.
     */
    override val actions: ActionRelay<RequesterComplaintAction> = ActionRelay.create()

    /**
     * Looked up on every access, so this works only while the view exists; requireView throws
     * before onCreateView or after the view is destroyed.
     */
    private val feedbackTiles
        get() = requireView().findViewById<FeedbackTilesView>(R.id.feedbackTiles)!!

    private val submitButton
        get() = requireView().findViewById<Button>(R.id.custom_dialog_posivite_button)!!

    /**
     * Null when the argument is missing or is not a constant name; getNewInstance stores
     * source.name, which valueOf reads back.
     */
    private val dialogSource
        get() = requireArguments().getString(DIALOG_SOURCE_KEY)?.let { DialogSource.valueOfOrNull(it) }

    /**
     * The JSON string written by getNewInstance is parsed again on every access; a missing
     * argument gives an empty map.
     */
    private val trackingData: Map<String, Any>
        get() = requireArguments().getString(TRACKING_DATA_KEY)?.let { JSONObject(it).toMap() } ?: emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tracking map and source are read from the arguments inside this block, so the
        // arguments must be set before onCreate runs.
        setupDependencies { workerComponent: WorkerComponent ->

            val hostComponent = workerComponent
                .createRequesterComplainsBuilder()
                .module(RequesterComplaintsModule(trackingData, dialogSource))
                .build()

            val factory = hostComponent.viewModelFactory()

            // ViewModelProvider keyed on this fragment returns the same presenter across
            // configuration changes, while a new observer binds it to each new fragment instance.
            ViewModelProvider(this, factory)[RequesterComplaintPresenter::class.java].let {
                val lifecycleHandler = MviLifecycleObserver(it, this)
                lifecycle.addObserver(lifecycleHandler)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_requster_complaint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<Button>(R.id.custom_dialog_negative_button).apply {
            setText(R.string.dialog_requester_complaint_cancel)
            setOnClickListener {
                actions.accept(RequesterComplaintAction.Wish.CancelCliced)
            }
        }
        submitButton.apply {
            setText(R.string.feedback_send)
            setOnClickListener {
                actions.accept(RequesterComplaintAction.Wish.SubmitClicked)
            }
        }

        feedbackTiles.apply {
            // Sends the caption and the new checked value; renderTiles marks buttons by
            // ComplaintTile.name, so the caption stands for that name.
            setOnSwitchableButtonToggleListener { caption, boolean ->
                actions.accept(RequesterComplaintAction.Wish.ComplaintItemToggled(caption!!, boolean))
            }
            setOnEditTextChange {
                actions.accept(RequesterComplaintAction.Wish.ComplaintTextUpdated(it))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, including the one triggered by CloseDialog, and before the
        // external callback runs.
        actions.accept(RequesterComplaintAction.Wish.DialogDismissed)
        onDialogDisappear?.run()
    }

    override fun render(state: RequesterComplaintState) {
        renderTiles(state.complainTiles)
        renderMessage(state.complainMessage)
        renderSubmitButton(state.submitButtonVisible)
    }

    override fun handle(event: RequesterComplaintEvent) {
        super.handle(event)
        // Calling checkRemainingBranches makes this when an expression, so adding an event
        // subclass without a branch fails to compile.
        when (event) {

            RequesterComplaintEvent.CloseDialog -> {
                dismiss()
            }

            RequesterComplaintEvent.ShowCongrats -> {
                Toasts.show(requireContext(), R.string.feedback_gratitude, Toast.LENGTH_LONG)
            }
        }.checkRemainingBranches
    }

    /**
     * Run on each resume, once the window exists, so the dialog spans the full screen width and
     * wraps its content height.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun renderMessage(message: String) {
        feedbackTiles.updateUserFeedback(message)
    }

    /**
     * The map's iteration order sets the tile order. For example, {A=true, B=false} shows tiles A
     * and B, with only "A" switched on.
     */
    private fun renderTiles(tiles: Map<ComplaintTile, Boolean>) {
        feedbackTiles.updateTiles(tiles.keys.toList())
        feedbackTiles.updateSwitchableButtons(tiles.asSequence().filter { it.value }.map { it.key.name }.toSet())
    }

    private fun renderSubmitButton(visible: Boolean) {
        submitButton.setVisible(visible)
    }

    companion object {

        private const val TRACKING_DATA_KEY = "tracking_data_key"
        private const val DIALOG_SOURCE_KEY = "dialog_source_key"

        /**
         * The attributes are serialized to a JSON string so the Bundle can hold them, and the
         * source is stored by enum name.
         */
        @JvmStatic
        fun getNewInstance(
            attrs: Map<String, Any?>,
            source: DialogSource,
            onDialogDisappear: Runnable?
        ) = RequesterComplaintFragmentDialog().apply {
            arguments = Bundle().also { args ->
                args.putString(TRACKING_DATA_KEY, JSONObject(attrs).toString())
                args.putString(DIALOG_SOURCE_KEY, source.name)
            }
            this.onDialogDisappear = onDialogDisappear
        }
    }
}
