/*
 * Maps a throwable to the group id string that trackers attach to error reports.
 */
package com.yandex.dalveto.androidapp.core.analytics

interface GroupSelector {

    fun select(error: Throwable): String

}
