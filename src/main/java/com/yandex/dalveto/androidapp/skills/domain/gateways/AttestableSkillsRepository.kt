/*
 * Local store of attestable skills: skillsUpdates streams stored lists over time, and save
 * persists a list as a Completable.
 */
package com.yandex.dalveto.androidapp.skills.domain.gateways

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import io.reactivex.Completable
import io.reactivex.Observable

interface AttestableSkillsRepository {

    fun skillsUpdates(): Observable<List<AttestableSkill>>

    fun save(skills: List<AttestableSkill>): Completable
}
