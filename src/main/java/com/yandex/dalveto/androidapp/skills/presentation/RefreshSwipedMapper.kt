/*
 * Maps a refresh swipe to the load-skills side effect, so a swipe reruns the same skills load.
 */
package com.yandex.dalveto.androidapp.skills.presentation

internal object RefreshSwipedMapper : (SkillsAction.UiEvent.RefreshSwiped) -> SkillsAction.SideEffect.LoadSkills {

    override fun invoke(event: SkillsAction.UiEvent.RefreshSwiped): SkillsAction.SideEffect.LoadSkills =
        SkillsAction.SideEffect.LoadSkills

}
