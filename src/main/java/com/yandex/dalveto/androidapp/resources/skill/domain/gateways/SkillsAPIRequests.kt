/*
 * Declares the single network call that loads the full list of skills as a one-shot result.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.gateways

import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill

import io.reactivex.Single

interface SkillsAPIRequests {
    fun fetch(): Single<List<Skill>>
}
