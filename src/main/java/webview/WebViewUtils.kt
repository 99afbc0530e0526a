package webview

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.webkit.WebView

object WebViewUtils {

    /**
     * The package of the WebView the system provides now; null before Android 8, or when there is
     * none.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getWebViewPackageInfo(context: Context): PackageInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WebView.getCurrentWebViewPackage() else null
}
