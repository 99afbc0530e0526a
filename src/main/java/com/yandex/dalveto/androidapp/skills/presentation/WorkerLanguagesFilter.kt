package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

// Keeps only the worker languages that have a localized task language, in the worker's order
internal object WorkerLanguagesFilter : Function2<List<LanguageId>, Map<LanguageId, LocalizedTaskLanguage>, List<LocalizedTaskLanguage>> {
    override fun invoke(
            workerLanguages: List<LanguageId>,
            taskLanguages: Map<LanguageId, LocalizedTaskLanguage>
    ): List<LocalizedTaskLanguage> {
        // Worker languages missing from the map are dropped and duplicates are kept. For example,
        // [a, b, c] with only a and c mapped gives [a, c].
        return workerLanguages.mapNotNull { taskLanguages[it] }
    }
}
