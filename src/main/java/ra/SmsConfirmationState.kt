package ra

import android.os.Parcelable
import com.yandex.crowd.core.errors.errors.NeedPhoneConfirmationError
import kotlinx.parcelize.Parcelize

/**
 * What the SMS confirmation sheet shows and keeps between two showings of the same request: the
 * key the backend sent the code under, the phone it went to and the code typed so far.
 */
@Parcelize
data class SmsConfirmationState(
    val smsKey: String,
    val phoneNumber: String,
    val code: String = "",
) : Parcelable {

    companion object {

        @JvmStatic
        fun fromError(error: NeedPhoneConfirmationError): SmsConfirmationState =
            SmsConfirmationState(error.smsKey, error.phoneNumber)
    }
}
