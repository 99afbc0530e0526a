/*
 * Declares the network source of attestable skills, fetched once as a Single list.
 */
package com.yandex.dalveto.androidapp.skills.domain.gateways

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import io.reactivex.Single

interface AttestableSkillsApi {

    fun skills(): Single<List<AttestableSkill>>
}
