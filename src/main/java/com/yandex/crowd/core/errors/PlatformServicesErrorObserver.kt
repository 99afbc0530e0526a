/*
 * Resolves platform services errors by launching their resolution from the foreground activity,
 * then answers each request with whether that worked. The activity comes from the activity
 * provider rather than from attach, so this also works when attached for the whole app.
 */
package com.yandex.crowd.core.errors

import androidx.activity.result.IntentSenderRequest
import com.yandex.crowd.core.errors.ErrorHandlingHost
import com.yandex.crowd.core.errors.BaseErrorObserver
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider
import com.yandex.dalveto.androidapp.core.activity.RxActivityResults
import resolution.Resolvable as PlatformServicesResolvableError
import io.reactivex.Scheduler
import io.reactivex.Single

internal class PlatformServicesErrorObserver(
    private val activityProvider: ActivityProvider,
    mainScheduler: Scheduler
) : BaseErrorObserver(mainScheduler) {

    override fun onNext(request: ErrorRequest) {
        val error = request.error
        if (error !is PlatformServicesResolvableError) {
            request.onSuccess(false)
            return
        }
        val activity = activityProvider.foregroundActivityOrNull
        if (activity is ErrorHandlingHost) {
            val callerKey = PlatformServicesErrorObserver::class.java.name
            val intentRequest = IntentSenderRequest.Builder(error.resolution).build()

            // Any result the activity returns counts as resolved; completing without a result, or
            // failing, answers false.
            val forResult: Single<Boolean> = RxActivityResults(activity)
                    .startForResult(callerKey, intentRequest)
                    .map { true }
                    .toSingle(false)
                    .onErrorReturnItem(false)
            val subscription = forResult.subscribe { success -> request.onSuccess(success) }
            // Cancelling the waiting work disposes the request, which stops waiting for the
            // activity result.
            request.doOnDispose { subscription.dispose() }
        } else {
            request.onSuccess(false)
        }
    }
}
