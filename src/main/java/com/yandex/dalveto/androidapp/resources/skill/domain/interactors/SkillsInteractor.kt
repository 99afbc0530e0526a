/*
 * Contract used to read skills under a chosen cache mode and to read or change how the skills list
 * is sorted. Skills come back as a stream, so callers may receive several lists over time.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.interactors

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

import cache.CacheMode

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Interface for interaction with Skills resource.
 */
interface SkillsInteractor {
    /**
     * Get skill updates.
     */
    fun skillsUpdates(policy: CacheMode): Observable<List<Skill>>

    fun sortingUpdates(): Observable<SkillsSortOrder>

    fun saveSorting(sorting: SkillsSortOrder): Completable
}
