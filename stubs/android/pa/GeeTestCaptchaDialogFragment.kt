// Stand-in: the GeeTest captcha dialog. Its real form runs the GeeTest SDK's challenge, which no registry serves and
// which is an outside verification service; this plain dialog lets the app's code run: it asks the user to confirm
// and answers through the accept or decline listener, as the challenge's outcome would.
package pa

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.yandex.dalveto.androidapp.R
import oa.GeeTestCaptchaArgs

class GeeTestCaptchaDialogFragment : DialogFragment() {

    var onAcceptListener: (() -> Unit)? = null

    var onDeclineListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        // Only the two buttons end it, as the challenge ends only in a pass or a refusal.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.geetest_confirmation_message)
            .setPositiveButton(R.string.confirmation_confirm) { _, _ -> onAcceptListener?.invoke() }
            .setNegativeButton(R.string.geetest_confirmation_decline) { _, _ -> onDeclineListener?.invoke() }
            .create()

    companion object {

        private const val ARG_ARGS = "args"

        @JvmStatic
        fun newInstance(args: GeeTestCaptchaArgs): GeeTestCaptchaDialogFragment =
            GeeTestCaptchaDialogFragment().apply {
                arguments = bundleOf(ARG_ARGS to args)
                isCancelable = false
            }
    }
}
