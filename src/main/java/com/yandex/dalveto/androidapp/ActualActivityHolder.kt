package com.yandex.dalveto.androidapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Knows the app's resumed activity, for work that needs one to show a dialog or open a screen.
 * It learns of them as the application's activity lifecycle callbacks.
 */
class ActualActivityHolder : Application.ActivityLifecycleCallbacks {

    private val resumedActivities = BehaviorSubject.createDefault<List<BaseActivity>>(emptyList())

    /**
     * The last resumed activity, or null when none is resumed.
     */
    fun getActivity(): BaseActivity? = resumedActivities.value?.lastOrNull()

    /**
     * Emits the resumed activity at once, or the next one to resume.
     */
    fun getOrWait(): Single<BaseActivity> =
        resumedActivities
            .filter { it.isNotEmpty() }
            .map { it.last() }
            .firstOrError()

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity) {
            resumedActivities.onNext(resumedActivities.value.orEmpty() - activity + activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is BaseActivity) {
            resumedActivities.onNext(resumedActivities.value.orEmpty() - activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
