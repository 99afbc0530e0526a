package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages outside the app, in whatever app the device has for them.
 */
interface WebRouter {

    fun buildIntent(uri: Uri): Intent

    fun openUri(context: Context, uri: Uri)

    fun openUrl(context: Context, url: String) = openUri(context, Uri.parse(url))

    fun open(context: Context, uri: Uri) = openUri(context, uri)

    fun open(context: Context, url: String) = openUrl(context, url)

    /**
     * Opens a link clicked in a text; true, as the click is handled here.
     */
    fun handleLink(context: Context, url: String): Boolean {
        openUrl(context, url)
        return true
    }
}
