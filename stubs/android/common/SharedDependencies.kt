// Stand-in for the Keycloak sign-in library's shared dependencies (the library is not served): the error
// screens' configuration that its screens find through the login flow's component.
package common

import ai.dalveto.android.auth.keycloak.authorization.errors.config.builder.KeycloakAuthErrorConfigBuilderFactory
import dependencies.AppDependencies

interface SharedDependencies : AppDependencies {

    val keycloakAuthErrorConfigBuilderFactory: KeycloakAuthErrorConfigBuilderFactory
}
