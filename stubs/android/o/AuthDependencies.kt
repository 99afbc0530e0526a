// Stand-in for the OpenID sign-in library's dependencies (the library is not served): what the app hands
// AuthManagementActivity.
package o

import dependencies.AppDependencies
import web.WebRouter

interface AuthDependencies : AppDependencies {

    val webRouter: WebRouter
}
