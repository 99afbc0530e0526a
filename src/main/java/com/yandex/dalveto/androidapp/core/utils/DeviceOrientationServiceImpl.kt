/*
 * Tracks one foreground activity through lifecycle callbacks and answers landscape queries from
 * that activity's configuration. The callbacks only take effect once registered with the
 * Application; until then, or after the tracked activity stops, isLandscape returns false.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.yandex.dalveto.androidapp.utils.ConfigurationUtils
import java.util.concurrent.atomic.AtomicReference

class DeviceOrientationServiceImpl : DeviceOrientationService {

    private val currentActivity = AtomicReference<Activity>()

    override val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy { ActivityLifecycleCallbacksImpl() }

    override fun isLandscape(): Boolean {
        val activity = currentActivity.get()
        return if (activity != null) {
            ConfigurationUtils.isLandscape(activity)
        } else {
            false
        }
    }

    private inner class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity.set(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Only fills an empty slot, so a newly started activity does not replace one already
            // tracked; a resume, by contrast, overwrites it unconditionally.
            currentActivity.compareAndSet(null, activity)
        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Clears only if the stopping activity is the tracked one; e.g. A resumes, B resumes,
            // A stops: B stays tracked.
            currentActivity.compareAndSet(activity, null)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

    }

}
