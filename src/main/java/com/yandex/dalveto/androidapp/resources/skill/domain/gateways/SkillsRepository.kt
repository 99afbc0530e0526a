/*
 * Storage gateway for skills and their sort order: each kind of data has an observable stream of
 * updates and a separate completable save, so readers and writers stay decoupled.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.gateways

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

import io.reactivex.Completable
import io.reactivex.Observable

interface SkillsRepository {
    fun skillsUpdates(): Observable<List<Skill>>

    fun saveSkills(skills: List<Skill>): Completable

    fun sortingUpdates(): Observable<SkillsSortOrder>

    fun saveSorting(sorting: SkillsSortOrder): Completable
}
