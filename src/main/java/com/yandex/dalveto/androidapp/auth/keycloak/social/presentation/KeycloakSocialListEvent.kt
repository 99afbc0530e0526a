/*
 * Two event types, each carrying its own data: an error to present, or a contact page to open.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListError

sealed class KeycloakSocialListEvent {

    data class OpenError(
        val error: KeycloakSocialListError,
    ) : KeycloakSocialListEvent()

    /**
     * The URL arrives as a plain String.
     */
    data class OpenContactUs(
        val contactUsUrl: String,
    ) : KeycloakSocialListEvent()
}
