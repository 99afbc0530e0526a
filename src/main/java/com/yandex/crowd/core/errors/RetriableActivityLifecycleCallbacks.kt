/*
 * Gives each activity of this app's own package a LifecycleErrorHandler that is attached only
 * while the activity is started. onActivityCreated is the only callback with a body. It skips
 * activities from another package. It reports activities that are not a FragmentActivity through
 * ErrorReporter and skips them. Every other activity gets the handler from a ViewModelProvider
 * built with the given factory.
 */
package com.yandex.crowd.core.errors

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.errors.exceptions.NotFragmentActivityError
import com.yandex.dalveto.androidapp.errors.codes.ApplicationCodes
import reporting.ErrorReporter

open class RetriableActivityLifecycleCallbacks(
    private val context: android.content.Context,
    private val factory: ViewModelProvider.Factory
) : Application.ActivityLifecycleCallbacks {

    private fun reportNotFragmentActivity(activity: Activity) {
        ErrorReporter.report(
            NotFragmentActivityError(
                ApplicationCodes.NOT_FRAGMENT_ACTIVITY,
                "Not fragment activity ${activity.javaClass.simpleName}"
            )
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val packageName = context.packageName

        val activityPackageName = activity.packageName

        if (packageName != activityPackageName) {
            return
        }

        if (activity !is FragmentActivity) {
            reportNotFragmentActivity(activity)
            return
        }


        // The handler is a ViewModel scoped to the activity, so it survives a configuration
        // change, while each new activity instance registers a new observer.
        val errorHandler = ViewModelProvider(activity, factory)
            .get(LifecycleErrorHandler::class.java)

        // Attaching on ON_START and detaching on ON_STOP keeps the handler bound between start and
        // stop; other events are ignored.
        activity.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> errorHandler.attach(activity)
                    Lifecycle.Event.ON_STOP -> errorHandler.detach()
                    else -> {
                        // no-op
                    }
                }
            }
        })
    }

    /**
     * The remaining callbacks do nothing; since the class is open, subclasses can override them.
     */
    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
