package com.yandex.dalveto.androidapp.notificationtracking.domain.gateways

import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.UserActivityInfo

/**
 * The last saved user activity.
 */
interface UserActivityRepository {

    fun save(info: UserActivityInfo)

    /**
     * Null until something has been saved.
     */
    fun getLast(): UserActivityInfo?
}
