/*
 * Sends a worker's acceptance or refusal of a project's policy version as a POST with a JSON body.
 * The response is dropped, so only completion or error reaches the caller.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import com.yandex.dalveto.androidapp.network.APIRequest
import org.json.JSONObject
import io.reactivex.Completable

class DataPolicyApiRequestsImpl : DataPolicyApiRequests {

    override fun updateDataPolicy(projectId: Long, policyVersion: Int, isAccept: Boolean): Completable =
        APIRequest.Builder<Unit>()
            .withPath(PATH + "/$projectId" + "/policy-version/$policyVersion")
            .withMethod(APIRequest.Method.POST)
            .withData(JSONObject().put(JSON_KEY_ACCEPTANCE, if (isAccept) JSON_VALUE_ACCEPT else JSON_VALUE_DECLINE))
            .build { }
            .runRx()
            .ignoreElement()

    companion object {
        private const val PATH = "/api/worker/privacy-policy/project"

        private const val JSON_KEY_ACCEPTANCE = "acceptance"
        private const val JSON_VALUE_ACCEPT = "ACCEPT"
        private const val JSON_VALUE_DECLINE = "DECLINE"
    }
}
