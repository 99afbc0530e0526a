/*
 * Maps a deep-link destination to an explicit Intent for the activity that should open.
 */
package com.yandex.dalveto.androidapp.notifications

import android.content.Context
import android.content.Intent
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.deeplinks.UriDestination
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity

internal object UriActivityResolver {

    @JvmStatic
    fun resolveIntentToOpen(context: Context, value: UriDestination?): Intent {
        // Only MapTasks goes to the map task selector. Null and every other destination open
        // RootActivity.
        val cls = when (value) {
            UriDestination.MapTasks -> MapAvailableTaskSelectorActivity::class.java
            else -> RootActivity::class.java
        }
        return Intent(context, cls)
    }

}
