/*
 * Fetches the current user's info with a GET to a fixed API path, and builds the UserInfo from the
 * response with the injected factory. Any error in this chain is passed to
 * FETCH_USER_INFO_ERROR.wrapSingle() through onErrorResumeNext.
 */
package com.yandex.dalveto.androidapp.resources.user.userinfo

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class KeycloakUserInfoRequest(private val userInfoFactory: UserInfoFactory) : UserInfoProvider {
    companion object {
        private const val PATH = "/api/user/info"
    }

    override fun fetch(): Single<UserInfo> = APIRequest.Builder<UserInfo>()
        .withPath(PATH)
        .withMethod(APIRequest.Method.GET)
        .build(userInfoFactory::createUserInfo)
        .runRx()
        .onErrorResumeNext(AssignmentErrorType.FETCH_USER_INFO_ERROR.wrapSingle())
}
