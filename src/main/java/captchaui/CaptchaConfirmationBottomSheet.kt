/*
 * Builds the sheet's views in code from a CaptchaConfirmationState that newInstance puts in the
 * arguments and onCreate reads back into a field. Each tap on confirm sends the trimmed answer
 * with the current key. The reply either completes the sheet, or loads a new captcha that
 * overwrites the field, the picture and the input. That new captcha lives only in the field, so
 * getCurrentState, which also adds the typed text, is how a caller gets the captcha to show again.
 */
package captchaui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import captcha.CaptchaConfirmationState
import com.yandex.crowd.core.ui.bottomsheet.BaseBottomSheetDialogFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.captcha.Captcha
import com.yandex.dalveto.androidapp.captcha.CaptchaAPIRequests
import com.yandex.dalveto.androidapp.common.CaptchaImageURLView
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Shows the captcha picture that the backend asked the user to read, and sends the answer there.
 * A right answer ends the sheet through the confirm listener; a wrong one brings a new picture;
 * the user closing the sheet ends it through the cancel listener.
 */
class CaptchaConfirmationBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Called once the backend accepts an answer, just before the sheet dismisses itself; when it
     * is null the sheet still dismisses.
     */
    private var onConfirmListener: (() -> Unit)? = null

    /**
     * Called only from onCancel, so the dismissal after a right answer never reaches it.
     */
    private var onCancelListener: (() -> Unit)? = null

    private val captchaRequests = CaptchaAPIRequests()

    /**
     * Holds the running answer checks; onDestroyView clears it rather than disposing it, so a view
     * created again can still add checks.
     */
    private val checks = CompositeDisposable()

    /**
     * Set only while the view exists, so getCurrentState can read the typed text.
     */
    private var inputField: EditText? = null

    /**
     * The captcha shown now; it starts as the one given to [newInstance].
     */
    private var state: CaptchaConfirmationState? = null

    /**
     * Both listeners are fields, not arguments, so a sheet the system recreates has neither until
     * the caller sets them again.
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the arguments lack the key; requireArguments throws when the sheet has no
        // arguments at all.
        state = BundleCompat.getParcelable(requireArguments(), ARG_STATE, CaptchaConfirmationState::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val shown = checkNotNull(state)
        val padding = resources.getDimensionPixelSize(R.dimen.confirmation_padding)
        val message = TextView(context).apply { setText(R.string.captcha_confirmation_message) }
        val image = CaptchaImageURLView(context, null).apply { setSrc(shown.captchaUrl) }
        val error = TextView(context).apply { visibility = View.GONE }
        val input = EditText(context).apply {
            setHint(R.string.captcha_confirmation_input_hint)
            // Restores an answer that getCurrentState kept; a fresh state's default leaves the
            // field empty.
            setText(shown.userInput)
        }
        inputField = input
        val confirm = Button(context).apply {
            setText(R.string.confirmation_confirm)
            // The answer is trimmed, so " ab12 " is sent as "ab12".
            setOnClickListener { check(input.text.toString().trim(), this, image, input, error) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(message)
            addView(image)
            addView(input)
            addView(error)
            addView(confirm)
        }
    }

    private fun check(answer: String, confirm: Button, image: CaptchaImageURLView, input: EditText, error: TextView) {
        val shown = state ?: return
        // Stays disabled until doFinally, so a second tap cannot send another answer while one is
        // in flight.
        confirm.isEnabled = false
        error.visibility = View.GONE
        // A right answer maps to an empty Maybe and ends in the completion lambda. A wrong one
        // maps to the reloaded captcha and ends in the success lambda. A failure of either request
        // ends in the error lambda.
        captchaRequests.sendRx(shown.captchaKey, answer)
            .flatMapMaybe<Captcha> { result ->
                if (result.isSuccess) {
                    Maybe.empty<Captcha>()
                } else {
                    // A wrong answer spends this captcha: the backend gives a new one for its key
                    // (the request's Single is raw; it emits a Captcha).
                    @Suppress("UNCHECKED_CAST")
                    (captchaRequests.reloadRx(shown.captchaKey) as Single<Captcha>).toMaybe()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { confirm.isEnabled = true }
            .subscribe({ newCaptcha: Captcha ->
                state = CaptchaConfirmationState(newCaptcha.key, newCaptcha.url, newCaptcha.attemptNumber)
                // The state was replaced first, so the next check sends the new key.
                image.setSrc(newCaptcha.url)
                input.setText("")
                error.setText(R.string.captcha_confirmation_wrong_answer)
                error.visibility = View.VISIBLE
            }, {
                // The state is kept, so the user can retry with the same captcha.
                error.setText(R.string.confirmation_failed)
                error.visibility = View.VISIBLE
            }, {
                onConfirmListener?.invoke()
                // Allows state loss because the reply may arrive after the host has saved its
                // state, when a plain dismiss would throw.
                dismissAllowingStateLoss()
            })
            .addTo(checks)
    }

    /**
     * The captcha to show the same request with again, with the answer typed so far; null before
     * the sheet got its captcha.
     */
    fun getCurrentState(): CaptchaConfirmationState? {
        val typed = inputField?.text?.toString()
        // With key K shown and "ab" typed, this gives K's state with userInput "ab". Without a
        // view it gives the stored state, and before onCreate it falls back to the arguments.
        return state?.let { if (typed == null) it else it.copy(userInput = typed) }
            ?: arguments?.let { BundleCompat.getParcelable(it, ARG_STATE, CaptchaConfirmationState::class.java) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onDestroyView() {
        // Disposing checks still in flight keeps their callbacks off views that are gone; dropping
        // the field stops getCurrentState from reading stale text.
        checks.clear()
        inputField = null
        super.onDestroyView()
    }

    companion object {

        private const val ARG_STATE = "state"

        @JvmStatic
        fun newInstance(state: CaptchaConfirmationState): CaptchaConfirmationBottomSheet =
            CaptchaConfirmationBottomSheet().apply { arguments = bundleOf(ARG_STATE to state) }
    }
}
