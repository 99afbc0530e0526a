/*
 * Answers a requester-skills sorting tap with an event that shows the sorting confirmation dialog
 * for the given sort order.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

internal object RequesterSkillsSortingMapper :
    (SkillsAction.UiEvent.RequesterSkillsSortingClicked, SkillsSortOrder) -> SkillsEvent.ShowRequesterSkillsSortingConfirmationDialog {

    /**
     * Nothing from the action is used; the dialog's order comes entirely from the second argument.
     */
    override fun invoke(
        action: SkillsAction.UiEvent.RequesterSkillsSortingClicked,
        sortOrder: SkillsSortOrder
    ): SkillsEvent.ShowRequesterSkillsSortingConfirmationDialog =
        SkillsEvent.ShowRequesterSkillsSortingConfirmationDialog(sortOrder)

}
