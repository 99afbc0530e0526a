package com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors

/**
 * Public at top level, so usable outside this file.
 */
const val REMOTE_ANNOUNCEMENT_PREFIX = "mobile_announcement_"
