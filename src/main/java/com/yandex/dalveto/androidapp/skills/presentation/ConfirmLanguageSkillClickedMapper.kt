/*
 * Turns a confirm-language-skill tap into a task details screen for the skill's project, opened
 * with the deeplink preview type and the profile as source.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.utils.task.Source

internal object ConfirmLanguageSkillClickedMapper :
    (SkillsAction.UiEvent.ConfirmLanguageSkillClicked) -> DalvetoScreen.TaskDetailsScreen {

    /**
     * Only the attestable skill's project id is taken from the action.
     */
    override fun invoke(action: SkillsAction.UiEvent.ConfirmLanguageSkillClicked): DalvetoScreen.TaskDetailsScreen =
        DalvetoScreen.TaskDetailsScreen(
            action.attestableSkill.projectId,
            PreviewType.DEEPLINK,
            Source.PROFILE
        )

}
