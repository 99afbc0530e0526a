/*
 * Sets out the one-off events of the skills screen: reporting an error, or asking the user to
 * confirm a requester skills sort order.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

sealed interface SkillsEvent {

    data class HandleError(val throwable: Throwable) : SkillsEvent

    data class ShowRequesterSkillsSortingConfirmationDialog(val sorting: SkillsSortOrder) : SkillsEvent
}
