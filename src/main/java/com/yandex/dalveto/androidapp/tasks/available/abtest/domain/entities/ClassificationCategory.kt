/*
 * Holds one classification category: a string key plus title and hint texts keyed by language
 * code, with one reserved key constant.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities

import com.yandex.dalveto.androidapp.profile.domain.entities.Language

/**
 * Category structure
 */
data class ClassificationCategory(
    val key: String,
    val title: Map<Language.Code, String>,
    val hint: Map<Language.Code, String>
) {
    companion object {
        const val KEY_OTHER = "other"
    }
}
