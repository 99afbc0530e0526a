/*
 * Joins the network API and the local repository behind the interactor interface by acting as a
 * ChainContext for the given CacheMode. skillsUpdates passes this object to the policy's observe.
 * The overrides supply the cache stream, the network fetch, an emptiness check and a save step
 * that the policy can use. The class holds no state of its own beyond its two gateways.
 */
package com.yandex.dalveto.androidapp.skills.domain.interactors

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsApi
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository
import cache.CacheMode
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

class AttestableSkillsInteractorImpl constructor(
    private val api: AttestableSkillsApi,
    private val repository: AttestableSkillsRepository
) : AttestableSkillsInteractor, ChainContext<List<AttestableSkill>, List<AttestableSkill>> {

    override fun skillsUpdates(policy: CacheMode): Observable<List<AttestableSkill>> {
        return policy.observe(this)
    }

    override fun getFromCache(): Observable<List<AttestableSkill>> = repository.skillsUpdates()

    override fun getFromNetwork(): Single<List<AttestableSkill>> = api.skills()

    /**
     * Returns false only for a list with no skills; for example, an empty cached list gives false
     * and a list of one skill gives true.
     */
    override fun isNotEmpty(data: List<AttestableSkill>): Boolean = data.isNotEmpty()

    override fun save(data: List<AttestableSkill>): Completable = repository.save(data)
}
