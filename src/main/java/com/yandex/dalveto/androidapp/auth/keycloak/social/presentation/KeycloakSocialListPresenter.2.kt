package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakAuthProviderEntity
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListEntity
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter.KeycloakAuthProviderItem
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler

private fun KeycloakSocialListEntity.findPreferredProvider(): KeycloakAuthProviderEntity? {
    // preferredType wins over the latest auth type; a type matching no provider yields null, so
    // nothing is marked preferred.
    val preferredProvider = preferredType ?: latestAuthTypes.firstOrNull()
    if (preferredProvider == null) return null

    return providers.firstOrNull {
        it.type == preferredProvider
    }
}

// Adds every provider except the preferred one to the given list.
private fun mapNoPreferredProvidersInto(
    entity: KeycloakSocialListEntity,
    list: MutableList<KeycloakAuthProviderItem>,
    preferredProvider: KeycloakAuthProviderEntity,
) {
    entity.providers.asSequence().filter { it != preferredProvider }.forEach { provider ->
        list.add(provider.toItem())
    }
}

// Splits all providers into visible and hidden ones.
private fun mapNoPreferredProvidersInto(
    entity: KeycloakSocialListEntity,
    list: MutableList<KeycloakAuthProviderItem>,
    hiddenList: MutableList<KeycloakAuthProviderItem>,
) {
    entity.providers.forEach { provider ->
        val item = provider.toItem()
        if (item.isHidden) {
            hiddenList.add(item)
        } else {
            list.add(item)
        }
    }
}

internal fun KeycloakSocialListEntity.reduceDomainUpdate(state: KeycloakSocialListState): KeycloakSocialListState {
    val primaryProviders = mutableListOf<KeycloakAuthProviderItem>()
    val hiddenProviders = mutableListOf<KeycloakAuthProviderItem>()
    // With a preferred provider, it is the sole primary item and all others are hidden regardless
    // of isHidden; otherwise isHidden decides.
    findPreferredProvider()?.let { preferredProvider ->
        mapNoPreferredProvidersInto(this, hiddenProviders, preferredProvider)
        primaryProviders.add(preferredProvider.toItem(preferred = true))
    } ?: mapNoPreferredProvidersInto(this, primaryProviders, hiddenProviders)

    // isEmpty() is read from the previous state, so an update applied to an empty state leaves the
    // list collapsed; later it stays expanded, or expands when nothing is hidden.
    return state.copy(
        sourceEntity = this,
        primaryProviders = primaryProviders,
        hiddenProviders = hiddenProviders,
        isExpanded = state.isEmpty().not() && (state.isExpanded || hiddenProviders.isEmpty()),
    )
}

internal fun saveState(handler: SavedStateHandler, state: KeycloakSocialListState) {
    // The class name is the key; restoreState must read with the same one.
    handler.putParcelable(KeycloakSocialListPresenter::class.java.name, state)
}

internal fun SavedStateHandler.restoreState(): KeycloakSocialListState? {
    return getParcelable(KeycloakSocialListPresenter::class.java.name, KeycloakSocialListState::class.java)
}

private fun KeycloakAuthProviderEntity.toItem(preferred: Boolean = false): KeycloakAuthProviderItem {
    return KeycloakAuthProviderItem(
        entity = this,
        preferred = preferred,
    )
}
