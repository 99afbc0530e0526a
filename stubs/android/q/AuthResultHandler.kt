// Stand-in for the OpenID sign-in library's result handler (the library is not served): ends the activity with
// the redirect uri, which carries the sign-in code, as its result.
package q

import android.app.Activity
import android.content.Intent
import android.net.Uri

class AuthResultHandler(private val activity: Activity) {

    fun handle(responseUri: Uri?) {
        if (responseUri == null) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().setData(responseUri))
        }
        activity.finish()
    }
}
