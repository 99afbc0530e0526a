/*
 * Turns activity start and stop callbacks into app session boundaries by counting the activities
 * that are started but not yet stopped. Subclasses implement sessionStarted and sessionEnded, and
 * the instance has to be registered as activity lifecycle callbacks on the Application.
 */
package com.yandex.dalveto.androidapp

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class SessionWatcher : Application.ActivityLifecycleCallbacks {
    // number of started and not yet stopped activities
    protected var activityCounter: Int = 0
        private set

    abstract protected fun sessionStarted()

    abstract protected fun sessionEnded()

    /**
     * This is final so that subclasses cannot skip the counting. For example, starting A gives 1
     * and calls sessionStarted, then starting B gives 2 with no call.
     */
    final override fun onActivityStarted(activity: Activity) {
        activityCounter++
        if (activityCounter == 1) {
            sessionStarted()
        }
    }

    /**
     * Continuing that example, stopping A gives 1, then stopping B gives 0 and calls sessionEnded.
     */
    final override fun onActivityStopped(activity: Activity) {
        activityCounter--
        if (activityCounter == 0) {
            sessionEnded()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
