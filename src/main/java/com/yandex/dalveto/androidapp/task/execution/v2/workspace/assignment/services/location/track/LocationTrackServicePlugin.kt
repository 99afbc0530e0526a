/*
 * Serves position-track requests from the sandbox channel with stored track points. willAttach
 * subscribes to PositionTrack requests and wraps each one. It loads the items from the tracks
 * repository that are newer than now minus the request period. It serializes them with an optional
 * field filter into a success response, and any error becomes a failure response for the same id.
 * Responses are sent on the main thread, and AutoDispose ties the subscription to this plugin.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.track

import com.uber.autodispose.AutoDispose

import com.yandex.dalveto.androidapp.storage.repository.TracksRepository
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.tracks.model.TrackItem
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class LocationTrackServicePlugin(
    private val dateTimeProvider: DateTimeProvider,
    private val sandboxChannel: SandboxChannel,
    private val tracksRepository: TracksRepository
) : ServicePlugin() {

    /**
     * Builds the field filter from the request's "fields" array. The linked set keeps the first
     * order and drops repeats, so ["lat","lon","lat"] becomes {lat, lon}. A missing or empty array
     * gives null, which is passed on to TrackItem.toJsonArray.
     */
    private fun serialize(request: LocationTrackRequest, tracks: List<TrackItem>): SandboxResponse {
        val fields = request.getData()
            ?.optJSONArray("fields")
            ?.takeIf { it.length() > 0 }
            ?.let { array ->
                (0 until array.length())
                    .map(array::optString)
                    .toCollection(linkedSetOf())
            }
        val json = TrackItem.toJsonArray(tracks, fields)
        return SandboxResponse.success(request.getId(), json)
    }

    private fun trackItemsOnce(request: LocationTrackRequest): Single<List<TrackItem>> {
        // fromCallable reads the clock per request at subscription time, not when the chain is
        // built. The period is in minutes: period 60 loads the points of the last hour.
        return Single.fromCallable { dateTimeProvider.now() - TimeUnit.MINUTES.toMillis(request.period) }
            .flatMap { tracksRepository.loadFromTs(it) }
    }

    override fun willAttach() {
        super.willAttach()

        // The error is handled inside flatMapSingle, so one failed load answers only its own
        // request and keeps the stream alive.
        sandboxChannel.requests(EventType.PositionTrack())
            .map { LocationTrackRequest(it) }
            .flatMapSingle { request ->
                trackItemsOnce(request)
                    .map { serialize(request, it) }
                    .onErrorReturn { SandboxResponse.failure(request.getId(), it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { sandboxChannel.sendResponse(it) }
    }
}
