/*
 * Domain entry point that streams attestable skills, with a CacheMode policy choosing how they are
 * obtained.
 */
package com.yandex.dalveto.androidapp.skills.domain.interactors

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import cache.CacheMode
import io.reactivex.Observable

interface AttestableSkillsInteractor {

    fun skillsUpdates(policy: CacheMode): Observable<List<AttestableSkill>>
}
