/*
 * Pairs a task language with a separate display name, forwarding its id, native name and
 * popularity flag.
 */
package com.yandex.dalveto.androidapp.localization.domain.entities

data class LocalizedTaskLanguage(
    val taskLanguage: TaskLanguage,
    val name: String,
) {
    val languageId: LanguageId
        get() = taskLanguage.languageId

    val nativeName: String
        get() = taskLanguage.nativeName

    val isPopular: Boolean
        get() = taskLanguage.isPopular
}
