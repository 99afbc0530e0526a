/*
 * Holds the identity provider type chosen for the current login. A null provider resets it to
 * UNKNOWN.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain

import auth.AuthProvider

class LoginIdentityProviderTypeHolder {

    var identityProviderType: AuthProvider.Type = AuthProvider.Type.UNKNOWN
        private set

    fun setActualIdentityProvider(provider: AuthProvider?) {
        identityProviderType = provider?.type() ?: AuthProvider.Type.UNKNOWN
    }
}
