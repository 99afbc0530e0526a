/*
 * Compares two skills by handing both to the configured sort order, which also receives the
 * presenter's localization service.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

internal class SkillsSortComparator(
        private val sorting: SkillsSortOrder,
        private val presenter: SkillsPresenter
) : Function2<Skill, Skill, Int> {
    override fun invoke(skill1: Skill, skill2: Skill): Int {
        // The service is read from the presenter on each comparison, not stored at construction.
        return sorting.compareValues(skill1, skill2, presenter.localizationService)
    }
}
