/*
 * Update signalling for bookmarked tasks; the count manager calls scheduleDirectUpdate when its
 * lists disagree.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import io.reactivex.Observable

interface BookmarkedTasksUpdatesListener {

    fun updates(): Observable<*>

    fun scheduleUpdate()

    fun scheduleDirectUpdate()

    fun setUpdated()
}
