package com.yandex.dalveto.androidapp.skills.domain.interactors

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import qb.b_2
import io.reactivex.Observable

interface AttestableSkillsInteractor {

    /**
     * The returned stream is whatever the given policy builds from this interactor.
     */
    fun skillsUpdates(policy: b_2<List<AttestableSkill>>): Observable<List<AttestableSkill>>
}
