/*
 * Tracks the app's own foreground FragmentActivity from activity lifecycle callbacks. Started
 * activities are appended to a list and removed when stopped. Each tracked start, and every stop,
 * resume and pause, recomputes the foreground choice and pushes it as an Optional into a
 * BehaviorSubject. Callers either get a Single that waits for a present activity or read the
 * current value synchronously.
 */
package com.yandex.dalveto.androidapp.core.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ActivityProvider(
    private val context: Context
) : Application.ActivityLifecycleCallbacks {

    /**
     * Seeded with an empty Optional, so before any activity starts the getter returns null and
     * foregroundActivity() waits.
     */
    private val foregroundActivitySubject =
        BehaviorSubject.createDefault(Optional.empty<FragmentActivity>())

    private val visibleActivities = mutableListOf<FragmentActivity>()

    // Prefers the last resumed activity, otherwise the last visible one, or none when nothing is visible.
    private fun invalidateForegroundActivity() {
        val foregroundActivity =
            visibleActivities.lastOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }
                ?: visibleActivities.lastOrNull()

        foregroundActivitySubject.onNext(foregroundActivity.toOptional())
    }

    fun foregroundActivity(): Single<FragmentActivity> {
        // Emits the current activity at once if present; otherwise it waits for the first present
        // value pushed later.
        return foregroundActivitySubject
            .filter { it.isPresent() }
            .map { it.get() }
            .firstOrError()
    }

    val foregroundActivityOrNull: FragmentActivity?
        get() = foregroundActivitySubject.value?.orNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        // Activities from another package, or not FragmentActivity, are neither listed nor trigger
        // a recompute.
        if (activity.packageName == context.packageName && activity is FragmentActivity) {
            visibleActivities.add(activity)
            invalidateForegroundActivity()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Removing an untracked activity changes nothing, but the foreground is still recomputed
        // and re-emitted.
        visibleActivities.remove(activity)
        invalidateForegroundActivity()
    }

    override fun onActivityResumed(activity: Activity) {
        invalidateForegroundActivity()
    }

    override fun onActivityPaused(activity: Activity) {
        invalidateForegroundActivity()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
