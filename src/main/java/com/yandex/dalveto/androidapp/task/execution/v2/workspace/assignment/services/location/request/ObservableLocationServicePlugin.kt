/*
 * Serves sandbox position-watch requests by streaming serialized location updates back as change
 * messages tagged with the request's watchId. The watch request itself gets one response: its
 * watchId on the first update, or the error if one comes first. Each watch runs in a scope that
 * ends when the inherited request scope ends or when a per-watch completion subject fires. That
 * subject fires on a matching unwatch request or on a failed health check. The respondedRequests
 * set is shared by all watches.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.request

import com.uber.autodispose.autoDispose
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxRequest
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

internal class ObservableLocationServicePlugin(
    geolocationManager: GeolocationManager,
    private val sandboxChannel: SandboxChannel
) : LocationServicePlugin(geolocationManager) {

    companion object {
        private const val HELTH_CHECK_INTERVAL = 60L
        private const val HELTH_CHECK_TIMEOUT = 30L
    }

    /**
     * Ids of requests already answered; add returns false for a known id, which suppresses a
     * second response.
     */
    private val respondedRequests = HashSet<String>()

    override fun willAttach() {
        super.willAttach()
        sandboxChannel.requests(EventType.PositionWatch())
            .map { ObservableLocationRequest(it) }
            .autoDispose(this)
            .subscribe { request ->
                // A watch lives until the request scope ends or the watch itself is completed
                val completionSubject = CompletableSubject.create()
                // ambArray completes as soon as either source completes, so either event disposes
                // all three subscriptions below together.
                val scope = Completable.ambArray(requestScope(), completionSubject as Completable)
                observeLocation(request, scope)
                observeHealthCheck(request, scope, completionSubject)
                observeUnwatch(request, scope, completionSubject)
            }
    }

    private fun observeLocation(request: ObservableLocationRequest, scope: Completable) {
        locationUpdates(request)
            .map { serialize(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope)
            .subscribe(
                { json ->
                    if (respondedRequests.add(request.id)) {
                        // Only the first update answers the watch request; later updates only send
                        // change messages.
                        val response = jsonObjectOf("watchId" to request.watchId)
                        sandboxChannel.sendResponse(request.id, response)
                    }
                    val change = EventType.PositionWatchChange(request.watchId)
                    sandboxChannel.sendMessage(change, json)
                },
                { error ->
                    if (respondedRequests.add(request.id)) {
                        // An error after the first update sends nothing, since the id is already
                        // in the set.
                        sandboxChannel.sendResponse(request.id, error)
                    }
                }
            )
    }

    private fun observeUnwatch(
        request: ObservableLocationRequest,
        scope: Completable,
        completionSubject: CompletableSubject
    ) {
        // singleElement reacts to the first unwatch request for this watchId only.
        sandboxChannel.requests(EventType.PositionUnwatch(request.watchId))
            .singleElement()
            .autoDispose(scope)
            .subscribe { completionSubject.onComplete() }
    }

    private fun observeHealthCheck(
        request: ObservableLocationRequest,
        scope: Completable,
        completionSubject: CompletableSubject
    ) {
        // The watch ends once the sandbox fails to answer a health check in time
        Observable.interval(HELTH_CHECK_INTERVAL, HELTH_CHECK_INTERVAL, TimeUnit.SECONDS)
            .flatMapSingle {
                // The first check goes out 60 seconds after subscribing, then one every 60
                // seconds, each with a 30 second timeout; a timeout or error fails the whole
                // stream, and onError completes the subject.
                sandboxChannel.sendRequest(EventType.PositionWatchHealthCheck(request.watchId))
                    .timeout(HELTH_CHECK_TIMEOUT, TimeUnit.SECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope)
            .subscribe(
                {},
                { completionSubject.onComplete() }
            )
    }


    private class ObservableLocationRequest(sandboxRequest: SandboxRequest) : LocationRequest(sandboxRequest) {
        /**
         * Data that is missing or not a JSONObject falls back to an empty object, so optString
         * returns its default instead of throwing.
         */
        val watchId: String by lazy { (sandboxRequest.data as? JSONObject ?: JSONObject()).optString("watchId") }
    }
}
