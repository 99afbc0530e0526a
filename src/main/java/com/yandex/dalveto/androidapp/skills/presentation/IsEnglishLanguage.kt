/*
 * Predicate on language ids that is true only when the id equals the English constant.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

internal object IsEnglishLanguage: Function1<LanguageId, Boolean> {
    override fun invoke(id: LanguageId): Boolean {
        return id == LanguageId.ENGLISH
    }
}
