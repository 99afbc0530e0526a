package captcha

import android.os.Parcelable
import com.yandex.crowd.core.errors.errors.NeedYandexCaptchaConfirmationError
import kotlinx.parcelize.Parcelize

/**
 * What the captcha confirmation sheet shows and keeps between two showings of the same request:
 * the captcha's key and picture, the backend's attempt number and the answer typed so far. A new
 * picture after a wrong answer replaces the first three.
 */
@Parcelize
data class CaptchaConfirmationState(
    val captchaKey: String,
    val captchaUrl: String,
    val attemptNumber: Int,
    val userInput: String = "",
) : Parcelable {

    companion object {

        @JvmStatic
        fun fromError(error: NeedYandexCaptchaConfirmationError): CaptchaConfirmationState =
            CaptchaConfirmationState(error.captchaKey, error.captchaUrl, error.captchaAttemptNumber)
    }
}
