/*
 * Tracks the languages whose removal is in progress. A removal tap adds the id, and a success or
 * error result for that id takes it out again.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

internal object LanguagesToRemoveReducer : (Set<LanguageId>, SkillsAction) -> Set<LanguageId> {

    /**
     * Every other action returns the set unchanged; repeated taps on one id still leave a single
     * entry.
     */
    override fun invoke(languagesToRemove: Set<LanguageId>, action: SkillsAction) : Set<LanguageId> =
        when (action) {
            is SkillsAction.UiEvent.RemoveLanguageClicked ->
                languagesToRemove + action.languageId

            is SkillsAction.SideEffect.RemoveLanguageFinishedWithSuccess ->
                languagesToRemove - action.languageId

            is SkillsAction.SideEffect.RemoveLanguageFinishedWithError ->
                languagesToRemove - action.languageId

            else ->
                languagesToRemove
        }

}
