package com.yandex.dalveto.androidapp.skills.domain.interactors

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsApi
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository
import qb.f_2
import wf.b_2
import wf.c0_2
import wf.t_2

class AttestableSkillsInteractorImpl constructor(
    private val api: AttestableSkillsApi,
    private val repository: AttestableSkillsRepository
) : AttestableSkillsInteractor, f_2<List<AttestableSkill>> {

    override fun skillsUpdates(policy: qb.b_2<List<AttestableSkill>>): t_2<List<AttestableSkill>> {
        // Hands itself to the policy, which reaches cache, network, emptiness check and save only
        // through the overrides below.
        return policy.i(this)
    }

    override fun getFromCache(): t_2<List<AttestableSkill>> = repository.skillsUpdates()

    override fun getFromNetwork(): c0_2<List<AttestableSkill>> = api.skills()

    /**
     * Only list size matters here: an empty list counts as empty data.
     */
    override fun isEmpty(data: List<AttestableSkill>): Boolean = data.isEmpty()

    override fun save(data: List<AttestableSkill>): b_2 = repository.save(data)
}
