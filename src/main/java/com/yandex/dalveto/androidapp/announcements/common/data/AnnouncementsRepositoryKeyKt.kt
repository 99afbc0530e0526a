/*
 * Prefix put before every remote announcement id, so those keys cannot equal
 * "map_tasks_announcement".
 */
package com.yandex.dalveto.androidapp.announcements.common.data

const val UNIQUE_REMOTE_ANNOUNCEMENT_PREFIX = "UNIQUE_REMOTE_ANNOUNCEMENT_PREFIX_"
