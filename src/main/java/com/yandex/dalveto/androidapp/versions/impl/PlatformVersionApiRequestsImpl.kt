/*
 * Fetches the current Android platform version from the backend as an authorized GET request and
 * parses the response into PlatformVersion.
 */
package com.yandex.dalveto.androidapp.versions.impl

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests

import auth.AuthorizationPolicy
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class PlatformVersionApiRequestsImpl : PlatformVersionApiRequests {
    override fun fetch(): Single<PlatformVersion> {
        // A new request is built on each call. Any error from runRx continues with the Single that
        // FETCH_PLATFORM_VERSION_ERROR.wrapSingle() returns.
        return APIRequest.Builder<PlatformVersion>()
            .withPath("/api/env/platform")
            .withGetParam("name", "ANDROID")
            .withAuthorizationControl(AuthorizationPolicy.REQUIRED)
            .build {
                PlatformVersion.fromJson(it)
            }
            .runRx().onErrorResumeNext(AssignmentErrorType.FETCH_PLATFORM_VERSION_ERROR.wrapSingle())
    }
}
