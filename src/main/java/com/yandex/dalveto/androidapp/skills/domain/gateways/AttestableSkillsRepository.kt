package com.yandex.dalveto.androidapp.skills.domain.gateways

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import wf.b_2
import wf.t_2

/**
 * Local store of skills, exposed through getFromCache and written by save.
 */
interface AttestableSkillsRepository {

    fun skillsUpdates(): t_2<List<AttestableSkill>>

    fun save(skills: List<AttestableSkill>): b_2
}
