package com.yandex.dalveto.androidapp.resources.user.userinfo

import wf.c0_2

/**
 * Supplies the current user's info; KeycloakUserInfoRequest fetches it from the API.
 */
interface UserInfoProvider {
    fun fetch(): c0_2<UserInfo>
}
