package web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class WebRouterImpl : WebRouter {

    override fun buildIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    /**
     * Does nothing when no app on the device can open the uri. Outside an activity the page opens
     * in a new task.
     */
    override fun openUri(context: Context, uri: Uri) {
        val intent = buildIntent(uri)
        if (intent.resolveActivity(context.packageManager) == null) return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
