/*
 * Supplies this app's icons, titles, messages and button labels to the shared auth error-config
 * builder. Each override sets resources on this same builder inside apply and returns it, so a
 * caller can chain one message variant with a primary action and a support link into a single
 * config. The nested Factory returns a new builder on every create call, so resources set in one
 * chain never leak into the next.
 */
package com.yandex.dalveto.androidapp.auth.integration.keycloak

import ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig

import com.yandex.dalveto.androidapp.R

class DalvetoKeycloakAuthErrorConfigBuilder : ErrorConfig.Builder() {

    class Factory : ErrorConfig.Builder.Factory {
        override fun create(): ErrorConfig.Builder = DalvetoKeycloakAuthErrorConfigBuilder()
    }
    
    override fun linkActionContactSupport(): ErrorConfig.Builder = this.apply {
        setLinkActionRes(R.string.feature_auth_keycloak___key_cloak_auth_contuct_us_btn)
    }

    override fun messageIdentityDuplication(): ErrorConfig.Builder = this.apply {
        // Only the identity-duplication message uses the full-size icon setter; the other messages
        // set the small cross icon.
        setFullSizeIconRes(R.drawable.ic_candy_profile)
        setTitleRes(R.string.auth_identity_duplication_error_title)
        setMessageRes(R.string.auth_identity_duplication_error_description)
    }

    override fun messageNoConnection(): ErrorConfig.Builder = this.apply {
        setIconRes(R.drawable.ic_candy_cross)
        setTitleRes(R.string.key_cloak_auth_no_connection_title)
        setMessageRes(R.string.key_cloak_auth_no_connection_message)
    }

    override fun messageServerUnavailable(): ErrorConfig.Builder = this.apply {
        setIconRes(R.drawable.ic_candy_cross)
        // Server-unavailable shares the unknown-error title and differs only in its message
        // string.
        setTitleRes(R.string.key_cloak_auth_unknown_error_title)
        setMessageRes(R.string.error_service_unavailable)
    }

    override fun messageUnknownError(): ErrorConfig.Builder = this.apply {
        setIconRes(R.drawable.ic_candy_cross)
        setTitleRes(R.string.key_cloak_auth_unknown_error_title)
        setMessageRes(R.string.key_cloak_auth_unknown_error_message)
    }
    
    override fun primaryActionBackToLogin(): ErrorConfig.Builder = this.apply {
        // CLOSE dismisses the error screen, and its label reads as a return to login;
        // primaryActionRetry pairs RETRY with a retry label instead.
        setPrimaryAction(ErrorConfig.PrimaryAction.CLOSE)
        setPrimaryActionRes(R.string.auth_identity_duplication_error_relogin_button_title)
    }

    override fun primaryActionRetry(): ErrorConfig.Builder = this.apply {
        setPrimaryAction(ErrorConfig.PrimaryAction.RETRY)
        setPrimaryActionRes(R.string.key_cloak_auth_retry_btn_txt)
    }
}
