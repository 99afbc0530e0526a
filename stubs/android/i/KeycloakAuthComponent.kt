// Stand-in for the Keycloak sign-in library's component (the library is not served): what its background work
// (RefreshSessionTokensWork) finds through the application.
package i

import dependencies.AppDependencies
import keycloak.KeycloakAuthService

interface KeycloakAuthComponent : AppDependencies {

    val keycloakAuthService: KeycloakAuthService
}
