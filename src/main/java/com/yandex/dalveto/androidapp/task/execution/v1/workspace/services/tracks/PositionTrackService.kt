/*
 * Each "position:track" request starts its own Rx chain. A cutoff time is computed on the io
 * scheduler, tracks since that time are loaded through the request strategy, and they are turned
 * into a JSON array limited to the requested fields. The answer is then sent from the main thread.
 * Every chain's subscription goes into one CompositeDisposable, which onDestroy disposes. A
 * failure anywhere in the chain ends in fail() with no details.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.tracks

import android.content.Intent
import android.os.Bundle
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.tracks.model.TrackItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Answers a task page's "position:track" request with the worker's positions of the last period
 * minutes (an hour unless the request's data says otherwise), with the fields it asks for, or all.
 */
class PositionTrackService(
    private val requestStrategy: WorkspaceClientRequestStrategy,
    sandboxChannel: SandboxChannel
) : WorkspaceService {

    private val subscriptions = CompositeDisposable()

    init {
        sandboxChannel.onRequest("position:track", object : SandboxChannel.RequestListener() {
            override fun onRequest(data: JSONObject) {
                // The argument is the whole request, and its "data" object holds the parameters.
                // If that object is absent, params is null and both helpers fall back to their
                // defaults.
                val params = data.optJSONObject("data")
                // The cutoff is computed inside fromCallable, so it is taken when the chain runs,
                // not when the request arrives. For example, with the default 60 minutes and a
                // clock of 10_000_000 ms, since is 10_000_000 - 3_600_000 = 6_400_000.
                subscriptions.add(
                    Single.fromCallable { System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(periodOf(params).toLong()) }
                        .subscribeOn(Schedulers.io())
                        .flatMap { since -> requestStrategy.loadPositionTracksFromTs(since) }
                        .map { tracks -> TrackItem.toJsonArray(tracks, fieldsOf(params)) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ respond(it) }, { fail() })
                )
            }
        })
    }

    /**
     * A missing params object and a missing "period" both give 60. A period of 0 makes the cutoff
     * now, and a negative period puts it in the future.
     */
    private fun periodOf(params: JSONObject?): Int = params?.optInt(PARAM_PERIOD, DEFAULT_PERIOD_MINUTES) ?: DEFAULT_PERIOD_MINUTES

    /**
     * Returns null, the no-filter case, when params or "fields" is missing or when the array is
     * empty. Otherwise, for example, ["a","a","b"] gives the set {a, b}, because duplicates
     * collapse. optString turns a non-string entry into its string form.
     */
    private fun fieldsOf(params: JSONObject?): Set<String>? {
        val fields: JSONArray = params?.optJSONArray(PARAM_FIELDS) ?: return null
        if (fields.length() == 0) return null
        return (0 until fields.length()).mapTo(HashSet()) { fields.optString(it) }
    }

    override fun onAssignmentStart(assignmentData: AssignmentData) = Unit

    override fun onStart() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onStop() = Unit

    /**
     * Drops the track loads still running, so nothing is answered after the service is gone.
     */
    override fun onDestroy() {
        subscriptions.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    private companion object {
        const val PARAM_FIELDS = "fields"
        const val PARAM_PERIOD = "period"
        const val DEFAULT_PERIOD_MINUTES = 60
    }
}
