/*
 * Holds the three counters that a BadgeUpdate push delivers.
 */
package com.yandex.dalveto.androidapp.notifications.push.domain.entity

data class Badge(
    val activeTasks: Int,
    val unreadMessages: Int,
    val count: Int
)
