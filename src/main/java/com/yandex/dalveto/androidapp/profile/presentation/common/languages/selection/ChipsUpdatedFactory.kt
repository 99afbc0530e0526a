/*
 * Builds the chips update from the selected languages: frozen ones get no chip, and each other one
 * becomes a chip labelled with its native or localized name. A chip is checked when its language
 * equals the checked one.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageChipViewModel
import com.yandex.dalveto.androidapp.utils.Optional

internal object ChipsUpdatedFactory :
    (
        List<TaskLanguage>, Set<LanguageId>, Map<LanguageId, LocalizedTaskLanguage>, Optional<LocalizedTaskLanguage>, Boolean
    ) -> LanguagesSelectionAction.SideEffect.ChipsUpdated {
    override fun invoke(
        selectedLanguages: List<TaskLanguage>,
        freezedLanguages: Set<LanguageId>,
        languagesMap: Map<LanguageId, LocalizedTaskLanguage>,
        optCheckedChip: Optional<LocalizedTaskLanguage>,
        useNativeName: Boolean
    ): LanguagesSelectionAction.SideEffect.ChipsUpdated {
        // Each selected TaskLanguage is compared to this by equality below; an empty optional
        // gives null, so no chip is checked.
        val checkedLanguage = optCheckedChip.map { it.taskLanguage }.orNull()
        // languagesMap.getValue throws NoSuchElementException when a non-frozen selected language
        // has no localized entry. With three selected languages of which one is frozen, two chips
        // are built but the count passed on is 3.
        return selectedLanguages
            .filter { freezedLanguages.contains(it.languageId).not() }
            .map { taskLanguage ->
                val localizedTaskLanguage = languagesMap.getValue(taskLanguage.languageId)
                val name = when {
                    useNativeName -> localizedTaskLanguage.nativeName
                    else -> localizedTaskLanguage.name
                }
                LanguageChipViewModel(
                    localizedTaskLanguage,
                    name,
                    taskLanguage == checkedLanguage
                )
            }
            .let { chips ->
                LanguagesSelectionAction.SideEffect.ChipsUpdated(
                    chips,
                    selectedLanguages.size
                )
            }
    }
}
