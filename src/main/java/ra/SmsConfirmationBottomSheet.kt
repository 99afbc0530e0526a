/*
 * Builds a vertical sheet in code with the message naming the phone, a number field pre-filled
 * with the state's code, a hidden error line and a confirm button. Confirm runs verify, which
 * disables the button, sends the state's key and the typed code through a new
 * SmsVerificationLoader, and re-enables the button when the call ends. Success calls
 * onAcceptListener and dismisses the sheet; other results show a matching message. The state lives
 * in the arguments set by newInstance, and saveState reads the field so the host can show the same
 * request again with the code typed so far.
 */
package ra

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.yandex.crowd.core.ui.bottomsheet.BaseBottomSheetDialogFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationLoader
import com.yandex.dalveto.androidapp.auth.keycloak.sms.data.SmsVerificationRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Asks for the code of the SMS that the backend sent to confirm the phone, and checks it there. An
 * accepted code ends the sheet through [onAcceptListener]; the user closing it, through
 * [onCancelListener].
 */
class SmsConfirmationBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set by the host after creating the sheet; these are not in the arguments, so a sheet that
     * the system recreates has none until they are set again.
     */
    var onAcceptListener: (() -> Unit)? = null

    var onCancelListener: (() -> Unit)? = null

    /**
     * Holds running verifications so that onDestroyView can drop them before the views they update
     * are gone.
     */
    private val verifications = CompositeDisposable()

    /**
     * Kept only while the view exists so that saveState can read the typed code; onDestroyView
     * clears it.
     */
    private var codeField: EditText? = null

    /**
     * Read from the arguments on each access; it is null for a sheet not made through newInstance.
     */
    private val state: SmsConfirmationState?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_STATE, SmsConfirmationState::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The sheet cannot be built without a state, so a missing one throws here.
        val state = checkNotNull(state)
        val padding = resources.getDimensionPixelSize(R.dimen.confirmation_padding)
        val message = TextView(context).apply {
            text = getString(R.string.sms_confirmation_message, state.phoneNumber)
        }
        val error = TextView(context).apply { visibility = View.GONE }
        val code = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.sms_confirmation_code_hint)
            setText(state.code)
        }
        codeField = code
        val confirm = Button(context).apply {
            setText(R.string.confirmation_confirm)
            // The key comes from the state, and the code is read from the field at the moment of
            // the click.
            setOnClickListener { verify(state.smsKey, code.text.toString(), this, error) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(message)
            addView(code)
            addView(error)
            addView(confirm)
        }
    }

    private fun verify(smsKey: String, code: String, confirm: Button, error: TextView) {
        // Disabled so that a second tap cannot send another request while one is running, and the
        // old error is hidden for the new attempt.
        confirm.isEnabled = false
        error.visibility = View.GONE
        SmsVerificationLoader(SmsVerificationRequest())
            .verifySms(smsKey, code)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { confirm.isEnabled = true }
            .subscribe({ result ->
                if (result == SmsVerificationLoader.Result.SUCCESS) {
                    onAcceptListener?.invoke()
                    // State loss is allowed because the result can arrive after the host has saved
                    // its state.
                    dismissAllowingStateLoss()
                } else {
                    error.setText(messageOf(result))
                    error.visibility = View.VISIBLE
                }
            }, {
                // A request that fails, as opposed to a code the backend rejects, shows the
                // general failure text.
                error.setText(R.string.confirmation_failed)
                error.visibility = View.VISIBLE
            })
            .addTo(verifications)
    }

    /**
     * A timeout gets its own text, both limit results share one, and any other result that is not
     * a success reads as a wrong code.
     */
    private fun messageOf(result: SmsVerificationLoader.Result): Int = when (result) {
        SmsVerificationLoader.Result.SMS_CONFIRMATION_TIMEOUT_ERROR -> R.string.sms_confirmation_timeout
        SmsVerificationLoader.Result.SMS_LIMIT_EXCEEDED_ERROR,
        SmsVerificationLoader.Result.CONFIRMATION_LIMIT_EXCEEDED -> R.string.sms_confirmation_limit_exceeded
        else -> R.string.sms_confirmation_wrong_code
    }

    /**
     * The state to show the same request with again: the one given, with the code typed so far.
     * Null before the sheet got its state.
     */
    fun saveState(): SmsConfirmationState? {
        val typed = codeField?.text?.toString()
        // Before the view exists the stored code is returned unchanged; afterwards the typed text
        // replaces it, even when it is empty.
        return state?.let { if (typed == null) it else it.copy(code = typed) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // DialogFragment calls this only when the user cancels, not when verify dismisses the
        // sheet, so accept and cancel never both fire for one showing.
        onCancelListener?.invoke()
    }

    override fun onDestroyView() {
        // clear disposes of pending verifications so their callbacks do not touch destroyed views,
        // and the container can still take new ones.
        verifications.clear()
        codeField = null
        super.onDestroyView()
    }

    companion object {

        private const val ARG_STATE = "state"

        @JvmStatic
        fun newInstance(state: SmsConfirmationState): SmsConfirmationBottomSheet =
            SmsConfirmationBottomSheet().apply { arguments = bundleOf(ARG_STATE to state) }
    }
}
