package com.yandex.dalveto.androidapp.auth.keycloak.social.domain

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler

/**
 * Keyed by KeycloakSocialListStep's class name; saveState below must write under the same key.
 */
internal fun SavedStateHandler.restoreState(): KeycloakSocialListEntity? {
    return getParcelable(KeycloakSocialListStep::class.java.name, KeycloakSocialListEntity::class.java)
}

internal fun SavedStateHandler.saveState(entity: KeycloakSocialListEntity) {
    putParcelable(KeycloakSocialListStep::class.java.name, entity)
}
