// Stand-in for the OpenID sign-in library's navigator (the library is not served): opens the sign-in page with
// the app's web router, for a result, from AuthManagementActivity.
package q

import ai.dalveto.auth.core.openid.AuthManagementActivity
import android.net.Uri
import web.WebRouter

class AuthNavigator(
    private val authManagementActivity: AuthManagementActivity,
    private val webRouter: WebRouter
) {

    fun navigate(uri: Uri) {
        authManagementActivity.launch(webRouter.buildIntent(uri), null)
    }
}
