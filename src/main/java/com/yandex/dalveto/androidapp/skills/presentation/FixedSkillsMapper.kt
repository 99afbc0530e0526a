/*
 * Returns the same skill list, given when the mapper is built, for every state; the state argument
 * is ignored.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill

internal class FixedSkillsMapper(private val skills: List<Skill>): Function1<SkillsState, List<Skill>> {
    override fun invoke(it: SkillsState): List<Skill> {
        return skills
    }
}
