package com.yandex.dalveto.androidapp.skills.domain.gateways

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import wf.c0_2

/**
 * Remote source of attestable skills, returned by the interactor's getFromNetwork.
 */
interface AttestableSkillsApi {

    fun skills(): c0_2<List<AttestableSkill>>
}
