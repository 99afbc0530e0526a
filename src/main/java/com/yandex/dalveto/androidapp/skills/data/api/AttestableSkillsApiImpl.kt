/*
 * Fetches the current worker's attestable skills with a GET request and turns the response body
 * into domain objects through AttestableSkillsParser. Any failure of the request goes through
 * FETCH_ATTESTABLE_SKILLS_ERROR.wrapSingle().
 */
package com.yandex.dalveto.androidapp.skills.data.api

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsApi
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class AttestableSkillsApiImpl : AttestableSkillsApi {
    /**
     * One parser instance serves every call; it keeps no fields, so nothing carries over between
     * parses.
     */
    private val attestableSkillsParser = AttestableSkillsParser()

    override fun skills(): Single<List<AttestableSkill>> {
        return APIRequest
            .Builder<List<AttestableSkill>>()
            .withPath("/api/users/current/worker/attestable-skills")
            .withMethod(APIRequest.Method.GET)
            .build(attestableSkillsParser)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_ATTESTABLE_SKILLS_ERROR.wrapSingle())
    }
}
