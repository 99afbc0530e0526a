package com.yandex.dalveto.androidapp.localization.domain.entities

/**
 * Full list of supported languages.
 *
 * @property interfaceLanguages All languages, to which the UI can be translated.
 * @property taskLanguages All languages, on which the tasks are available.
 */
data class SupportedLanguages(
    val interfaceLanguages: List<InterfaceLanguage>,
    val taskLanguages: List<TaskLanguage>,
)
