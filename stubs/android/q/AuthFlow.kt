// Stand-in for the OpenID sign-in library's flow (the library is not served): what AuthManagementActivity does
// with the intent it gets: a request opens the sign-in page, a response (the redirect uri) is handed back.
package q

import android.content.Intent

class AuthFlow(
    private val authNavigator: AuthNavigator,
    private val authResultHandler: AuthResultHandler
) {

    /**
     * False for an intent that is neither a request nor a response.
     */
    fun handle(intent: Intent): Boolean =
        when (intent.action) {
            "ai.dalveto.intent.action.HANDLE_REQUEST" -> intent.data?.let { authNavigator.navigate(it); true } ?: false
            "ai.dalveto.intent.action.HANDLE_RESPONSE" -> { authResultHandler.handle(intent.data); true }
            else -> false
        }

    /**
     * Told how the sign-in that the sign-in screen started ended.
     */
    interface AuthListener {

        fun onCancel()

        fun onComplete()
    }
}
