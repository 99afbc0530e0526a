/*
 * Lists every action of the skills screen as a closed hierarchy, so a when over it can be
 * exhaustive. UiEvent holds user input, and SideEffect holds the steps and results of loading
 * skills, validating the language count, removing a language and saving the sort order. Each
 * failure variant implements HasThrowable, so its error can be read through one interface.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.mvi.HasThrowable
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

sealed interface SkillsAction {

    sealed interface UiEvent : SkillsAction {

        class ConfirmLanguageSkillClicked(val attestableSkill: AttestableSkill) : UiEvent

        class RemoveLanguageClicked(val languageId: LanguageId) : UiEvent

        class RequesterSkillsSortingSelected(val sorting: SkillsSortOrder) : UiEvent

        class TooltipClicked(val tooltip: HintsEvent) : UiEvent

        object RefreshSwiped : UiEvent

        object AddLanguageClicked : UiEvent

        object RequesterSkillsSortingClicked : UiEvent
    }

    sealed interface SideEffect : SkillsAction {

        object LoadSkills : SideEffect

        /**
         * Paired with LoadSkillsFinishedWithSuccess, so every load started by LoadSkills ends in
         * exactly one of the two.
         */
        class LoadSkillsFinishedWithError(override val throwable: Throwable) : SideEffect, HasThrowable

        object LoadSkillsFinishedWithSuccess : SideEffect

        class ValidateLanguagesCountFinishedWithSuccess(val languages: List<TaskLanguage>) : SideEffect

        class ValidateLanguagesCountFinishedWithError(override val throwable: Throwable) : SideEffect,
            HasThrowable

        class RemoveLanguageFinishedWithSuccess(val languageId: LanguageId) : SideEffect

        /**
         * Keeps the language id on failure as well, so the error can be tied to the language whose
         * removal failed.
         */
        class RemoveLanguageFinishedWithError(val languageId: LanguageId, override val throwable: Throwable) :
            SideEffect, HasThrowable

        class SaveRequesterSkillsSortingFinishedWithError(override val throwable: Throwable) : SideEffect,
            HasThrowable

        object SaveRequesterSkillsSortingFinishedWithSuccess : SideEffect

        /**
         * Carries adapter items already built for the list, not raw AttestableSkill entities.
         */
        class SkillsChanged(val skills: List<AdapterItem>) : SideEffect
    }
}
