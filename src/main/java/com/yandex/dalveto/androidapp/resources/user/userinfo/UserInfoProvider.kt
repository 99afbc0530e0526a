/*
 * Abstracts fetching UserInfo as a Single. KeycloakUserInfoRequest is one implementation.
 */
package com.yandex.dalveto.androidapp.resources.user.userinfo

import io.reactivex.Single

interface UserInfoProvider {
    fun fetch(): Single<UserInfo>
}
