/*
 * Decides what happens when the add-language button is tapped. Below the cap it emits a success
 * side effect carrying the worker's current task languages. At or above the cap it emits an error
 * side effect whose wrapped exception marks the languages profile field invalid.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

internal object AddLanguageClickedReducer : (
    SkillsAction.UiEvent.AddLanguageClicked,
    List<LocalizedTaskLanguage>
) -> SkillsAction.SideEffect {

    /**
     * With exactly six languages the add is refused; with five it is still allowed.
     */
    private const val MAX_LANGUAGES_COUNT = 6

    override fun invoke(
        action: SkillsAction.UiEvent.AddLanguageClicked,
        workerLanguages: List<LocalizedTaskLanguage>
    ): SkillsAction.SideEffect =
        if (workerLanguages.size < MAX_LANGUAGES_COUNT) {
            // Strips the localization so the next step receives plain task languages, in the same
            // order.
            val taskLanguages = workerLanguages.map(LocalizedTaskLanguage::taskLanguage)

            SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithSuccess(taskLanguages)
        } else {
            val validationResult = ProfileValidationResult(
                mapOf(ProfileField.LANGUAGES to ProfileFieldValidationResult.INVALID)
            )
            val throwable = IllegalStateException("The worker has already added the maximum number of languages")
            val validationException = ProfileValidationException(validationResult, throwable)
            // The cause chain is the state exception inside the validation exception, wrapped
            // under the add-language skills error code.
            val error = SandboxErrorCode.SKILLS_ADD_LANGUAGE_SKILLS.wrap(validationException)

            SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithError(error)
        }

}
