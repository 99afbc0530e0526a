/*
 * Checks that the captcha observer delegate answers a captcha request with the user's choice. It
 * also checks that a request disposed while its captcha is up takes the captcha away unanswered.
 * Request is an ErrorRequest over a captcha-confirmation error that records what onSuccess
 * receives. The test passes requests to onNext with a bare AppCompatActivity and idles the main
 * looper after each step, so posted dialog and fragment work runs before the checks.
 */
package com.yandex.dalveto.androidapp.errors.observers

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.NeedGeeTestCaptchaConfirmationError
import com.yandex.dalveto.androidapp.errors.codes.NetworkCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NeedGeeTestCaptchaConfirmationObserverDelegateTest {

    private class Request : ErrorRequest(
        NeedGeeTestCaptchaConfirmationError("key", "https://host/api/task", 1, true, "captcha-id", NetworkCodes.NEED_CAPTCHA_CONFIRMATION)
    ) {
        /**
         * Stays null until onSuccess runs, so null at the end means no answer was given.
         */
        var answer: Boolean? = null

        override fun onSuccess(success: Boolean) {
            answer = success
        }
    }

    private val delegate = NeedGeeTestCaptchaConfirmationObserverDelegate()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs everything posted to the main looper; without it the dialog and fragment would not
     * exist yet.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCaptchaAnswersItsRequestAndGoesAwayWithIt() {
        val accepted = Request()
        assertTrue(delegate.isForRequest(accepted))
        delegate.onNext(accepted, activity)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(true, accepted.answer)

        val dropped = Request()
        delegate.onNext(dropped, activity)
        idle()
        dropped.dispose()
        idle()
        // After dispose the captcha fragment is gone from the manager, and the request got no
        // answer.
        assertNull(activity.supportFragmentManager.findFragmentByTag("GeeTestCaptchaFragment"))
        assertNull(dropped.answer)

        // Passing an already disposed request gives back a subscription that is already disposed.
        assertTrue(delegate.onNext(dropped, activity).isDisposed)
    }
}
