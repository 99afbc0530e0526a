// Stand-in: the arguments of the GeeTest captcha dialog (pa.GeeTestCaptchaDialogFragment), whose real form wraps the
// GeeTest SDK that no registry serves. Holds what the NEED_CAPTCHA_CONFIRMATION error of type GEETEST carries.
package oa

import android.os.Parcelable
import com.yandex.crowd.core.errors.errors.NeedGeeTestCaptchaConfirmationError
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeeTestCaptchaArgs(
    val key: String,
    val processUrl: String,
    val geeTestCaptchaId: String,
    val attemptNumber: Int,
) : Parcelable {

    companion object {

        @JvmStatic
        fun fromError(error: NeedGeeTestCaptchaConfirmationError): GeeTestCaptchaArgs =
            GeeTestCaptchaArgs(error.key, error.processUrl, error.geeTestCaptchaId, error.captchaAttemptNumber)
    }
}
