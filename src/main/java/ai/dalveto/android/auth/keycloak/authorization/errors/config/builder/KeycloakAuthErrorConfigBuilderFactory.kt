/*
 * Gives the Keycloak error config builder factory a second name in this package.
 */
package ai.dalveto.android.auth.keycloak.authorization.errors.config.builder

import ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig

typealias KeycloakAuthErrorConfigBuilderFactory = ErrorConfig.Builder.Factory
