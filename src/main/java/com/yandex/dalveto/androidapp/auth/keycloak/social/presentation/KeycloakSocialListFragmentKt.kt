/*
 * Converts provider items into adapter rows, choosing a preferred or regular row type from each
 * item's preferred flag.
 */
@file:JvmName("KeycloakSocialListFragmentKt")

package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import authproviders.PreferredProviderUiItem
import authproviders.RegularProviderUiItem
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter.KeycloakAuthProviderItem

/**
 * The row keeps only identityProvider; preferred just picks the row class.
 */
private fun KeycloakAuthProviderItem.toUiItem(): AdapterItem = when {
    preferred -> PreferredProviderUiItem(identityProvider)
    else -> RegularProviderUiItem(identityProvider)
}

internal fun List<KeycloakAuthProviderItem>.toUiItems() = map {
    it.toUiItem()
}
