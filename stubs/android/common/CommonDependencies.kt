// Stand-in for the Keycloak sign-in library's dependencies (the library is not served): what its sign-in screen
// (oauth.OAuthFragments) finds through the login flow's component.
package common

import auth.LoginListener
import dependencies.AppDependencies
import keycloak.AppProperties
import keycloak.HttpUrlFactories
import keycloak.KeycloakAuthService
import q.AuthFlow

interface CommonDependencies : AppDependencies {

    val keycloakAuthListener: AuthFlow.AuthListener

    val keycloakAuthService: KeycloakAuthService

    val keycloakHttpUrlFactory: HttpUrlFactories

    val keycloakProperties: AppProperties

    val loginListener: LoginListener
}
