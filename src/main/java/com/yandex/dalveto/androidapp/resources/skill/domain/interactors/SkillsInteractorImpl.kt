/*
 * Combines the skills network call with the local repository. Skill reads are handed to the
 * supplied CacheMode together with an inner context that exposes the repository stream as the
 * cache source, the API fetch as the network source, a non-empty check and a repository save. Sort
 * order is read straight from the repository. Saving it first compares the new value against the
 * stored one.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.interactors

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsAPIRequests
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsRepository

import reporting.ErrorReporter

import cache.CacheMode
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class SkillsInteractorImpl(
        private val skillsApi: SkillsAPIRequests,
        private val skillsRepository: SkillsRepository
) : SkillsInteractor {

    // Saves the sorting only when it differs from the current one, then tracks the change
    override fun saveSorting(sorting: SkillsSortOrder): Completable =
            skillsRepository.sortingUpdates()
                    .firstOrError()
                    .filter { it !== sorting }
                    .flatMapCompletable {
                        // Runs only when the stored value is a different instance, so re-saving
                        // the current sort order completes at once without a write or a report.
                        skillsRepository.saveSorting(sorting)
                                .doOnComplete {
                                    // Sent only after the save completes, so a failed save
                                    // produces no tracking event.
                                    ErrorReporter.report("sort_state", mapOf("skills" to sorting.trackingValue))
                                }
                    }

    override fun skillsUpdates(policy: CacheMode): Observable<List<Skill>> =
            policy
                    .observe(SkillChainContenxt())

    override fun sortingUpdates(): Observable<SkillsSortOrder> =
            skillsRepository.sortingUpdates()

    /**
     * Inner so it can reach both gateways of the enclosing interactor.
     */
    private inner class SkillChainContenxt : ChainContext<List<Skill>, List<Skill>> {
        override fun getFromCache(): Observable<List<Skill>> =
            skillsRepository.skillsUpdates()

        override fun getFromNetwork(): Single<List<Skill>> =
            skillsApi.fetch()

        // An empty list counts as no data for the cache mode.
        override fun isNotEmpty(data: List<Skill>): Boolean = data.isNotEmpty()

        override fun save(data: List<Skill>): Completable = skillsRepository.saveSkills(data)
    }
}
