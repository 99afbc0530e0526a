// Stand-in for the Keycloak sign-in library's dependencies for its own implementation (the library is not
// served): the mark under which the application component registers itself for it. The stand-in
// keycloak.KeycloakAuthService is built by the app's KeycloakModule, so nothing asks for more.
package flows

import dependencies.AppDependencies

interface FlowDependencies : AppDependencies
