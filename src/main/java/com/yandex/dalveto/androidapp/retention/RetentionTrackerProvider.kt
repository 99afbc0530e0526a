/*
 * Lazily builds one shared RetentionTrackerImpl backed by the preferences for the application
 * context, using double-checked locking on a volatile field so concurrent first calls create a
 * single tracker.
 */
package com.yandex.dalveto.androidapp.retention

import android.content.Context

import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences

object RetentionTrackerProvider {
    @Volatile
    private var retentionTracker: RetentionTracker? = null

    private fun createAndSetRetentionTracker(context: Context): RetentionTracker {
        val appContext = context.applicationContext
        val prefs = DalvetoSharedPreferences.getRetentionTrackerPrefs(appContext)
        val tracker = RetentionTrackerImpl(prefs)
        retentionTracker = tracker
        return tracker
    }

    fun getRetentionTracker(context: Context): RetentionTracker {
        var tracker = retentionTracker
        if (tracker == null) {
            synchronized(this) {
                // The re-read under the lock stops a second waiting thread from creating another
                // tracker after the first one already set the field.
                tracker = retentionTracker
                if (tracker == null) {
                    tracker = createAndSetRetentionTracker(context)
                }
            }
        }
        return tracker!!
    }
}
