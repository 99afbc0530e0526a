/*
 * Fetches ExtTec data for one pool with a GET on a path keyed by the pool id, passing the
 * languages as a query parameter. Any failure is mapped to FETCH_EXT_TEC_ERROR.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool.tec

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.toGetParam
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single
import org.json.JSONObject

class ExtTecAPIRequestsImpl : ExtTecAPIRequests {
    override fun fetch(poolId: Long, userLangs: List<LanguageId>): Single<ExtTec> {
        return APIRequest
            .Builder<ExtTec>()
            .withPath("/api/tecs/$poolId")
            .withGetParam("userLangs", userLangs.toGetParam())
            .build { ExtTec.fromJson(JSONObject(it)) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_EXT_TEC_ERROR.wrapSingle())
    }
}
