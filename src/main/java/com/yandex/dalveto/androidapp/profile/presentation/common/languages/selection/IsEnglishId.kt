/*
 * Predicate that is true only when the given id equals LanguageId.ENGLISH.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

internal object IsEnglishId : (LanguageId) -> Boolean {

    override fun invoke(
        id: LanguageId
    ) = id == LanguageId.ENGLISH
}
