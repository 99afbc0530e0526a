/*
 * When it becomes active, this interactor loads the task suite pool for poolId, locally or
 * remotely. It uses the pool's project id and requester id to ask for an optional map task
 * suggestion. The result is reported to the listener on the main thread. The activity indicator
 * transformer is applied to the request, and AutoDispose ties the subscription to this
 * interactor's lifecycle.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.maybeTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class MapTaskSuggestionRequestInteractor(

    private val poolId: Long,

    private val listener: Listener,

    private val activityIndicatorStateStream: ActivityIndicatorStateStream,

    private val mapTaskSuggestInteractor: MapTaskSuggestInteractor,

    private val taskSuitePoolProvider: TaskSuitePoolProvider

) : Interactor<EmptyPresenter, MapTaskSuggestionRequestRouter>() {

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // This is called after super, so each activation starts one new request.
        requestMapTaskSuggestion()
    }

    // Both an error and an empty result are reported as "no suggestion found".
    private fun requestMapTaskSuggestion() {
        taskSuitePoolProvider
            .provideLocalOrRemoteRx(poolId)
            .flatMapMaybe {
                // The suggestion query is keyed by the pool's projectId and the id from its
                // requester info.
                mapTaskSuggestInteractor
                    .optionalMapTaskSuggest(it.projectId, it.lightweightTec.requesterInfo.id)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.maybeTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { mapSuggestData -> listener.onSuggestionReceived(mapSuggestData as MapTaskSuggestion) },
                { listener.onSuggestionNotFound() },
                { listener.onSuggestionNotFound() }
            )
    }

    /**
     * After each request, one of these callbacks receives the outcome.
     */
    interface Listener {
        fun onSuggestionReceived(mapTaskSuggestData: MapTaskSuggestion)

        fun onSuggestionNotFound()
    }
}
