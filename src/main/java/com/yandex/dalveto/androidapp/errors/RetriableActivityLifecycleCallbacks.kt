/*
 * As Application.ActivityLifecycleCallbacks, it gives each FragmentActivity of this app's package
 * a RetriableErrorObserverViewModel built by the given factory. A lifecycle observer attaches the
 * model on start and detaches it on stop. Other Activity types are reported instead, and the
 * remaining callbacks do nothing.
 */
package com.yandex.dalveto.androidapp.errors

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.yandex.dalveto.androidapp.errors.codes.ApplicationCodes
import com.yandex.dalveto.androidapp.errors.exceptions.NotFragmentActivityError

import reporting.ErrorReporter

open class RetriableActivityLifecycleCallbacks(
    private val context: Context,
    private val factory: ViewModelProvider.Factory
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities whose package differs from the app context's are skipped, so they get no
        // model and no report.
        if (context.packageName != activity.packageName) return

        if (activity !is FragmentActivity) {
            trackNotFragmentActivityIfNotIgnored(activity)
            return
        }

        // The provider is scoped to the activity, so repeated creation within the same ViewModel
        // store returns the existing model.
        val model = ViewModelProvider(activity, factory)
            .get(RetriableErrorObserverViewModel::class.java)

        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // The model holds the activity only between start and stop, matching when it
                    // is visible.
                    Lifecycle.Event.ON_START -> model.attach(activity)
                    Lifecycle.Event.ON_STOP -> model.detach()
                    else -> Unit
                }
            }
        })
    }

    /**
     * Reports an activity that does not extend [FragmentActivity] instead of attaching the observer.
     */
    private fun trackNotFragmentActivityIfNotIgnored(activity: Activity) {
        // This only reports; the activity keeps running without the observer.
        ErrorReporter.report(
            NotFragmentActivityError(
                ApplicationCodes.NOT_FRAGMENT_ACTIVITY,
                "Not fragment activity" + " " + activity.javaClass.simpleName
            )
        )
    }

    /**
     * The other callbacks are no-ops, because the lifecycle observer above drives attach and
     * detach.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
