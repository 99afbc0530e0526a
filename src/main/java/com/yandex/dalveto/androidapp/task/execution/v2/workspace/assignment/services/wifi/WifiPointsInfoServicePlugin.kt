/*
 * Answers Wi-Fi info requests from the sandbox channel. Each request first needs fine-location
 * permission, then triggers a scan and waits for the results broadcast. The scan results are read
 * from WifiManager, turned into JSON and sent back as a success or failure response carrying the
 * request id. The subscription is bound to this plugin's lifetime through AutoDispose and delivers
 * responses on the main thread.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.wifi

import com.uber.autodispose.AutoDispose

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import com.yandex.dalveto.androidapp.utils.TimeModule

import java.util.concurrent.TimeUnit

import io.reactivex.Single
import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

class WifiPointsInfoServicePlugin constructor(
    private val broadcastManager: BroadcastManager,
    private val permissionsRequester: PermissionsRequester,
    private val sandboxChannel: SandboxChannel,
    private val wifiManager: WifiManager,
) : ServicePlugin() {

    override fun willAttach() {
        super.willAttach()
        // flatMapSingle handles each request in its own inner Single, so several requests can be
        // in flight at once and responses go out in completion order. onErrorReturn turns a
        // per-request error into a failure response, so one failed scan does not end the request
        // stream.
        sandboxChannel
            .requests(EventType.WifiPointsInfo())
            .flatMapSingle { request ->
                wifiPointsOnce()
                    .map<SandboxResponse> { wifiPoints ->
                        SandboxResponse.success(request.id, serialize(wifiPoints))
                    }
                    .onErrorReturn { e ->
                        SandboxResponse.failure(request.id, e)
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { response ->
                sandboxChannel.sendResponse(response)
            }
    }

    private fun wifiPointsOnce(): Single<List<ScanResult>> {
        // andThen subscribes to the scan only after the permission step completes, so a permission
        // error skips scanning and becomes a failure response.
        return permissionsRequester.requestEach(PermissionRequests.accessFineLocation())
            .andThen(scanResultsOnce())
    }

    // Falls back to the last known results if the scan does not start or does not finish in time
    private fun scanResultsOnce(): Single<List<ScanResult>> {
        // defer calls startScan once per subscription, that is once per request, rather than once
        // when the chain is built.
        return Observable.defer {
            if (wifiManager.startScan()) {
                broadcastManager.globalEvents(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            } else {
                // An immediate signal lets firstOrError pass at once, so the results already
                // cached by WifiManager are read.
                Observable.just(Unit)
            }
        }.firstOrError()
            .timeout(SCAN_TIMEOUT_SEC, TimeUnit.SECONDS, Single.just(Unit))
            .map {
                // Runs after whichever signal came first: the broadcast, the immediate Unit, or
                // the timeout fallback.
                wifiManager.scanResults
            }
    }

    /**
     * Produces a "json" array with one object per point, which is empty for an empty list, plus
     * "rawData" holding the list's toString text.
     */
    internal fun serialize(wifiPoints: List<ScanResult>) = jsonObjectOf(
        "json" to wifiPoints.fold(org.json.JSONArray()) { acc, scanResult ->
            acc.put(serializeScanReqult(scanResult))
        },
        "rawData" to wifiPoints.toString(),
    )

    private fun serializeScanReqult(point: ScanResult) = jsonObjectOf(
        "SSID" to point.SSID,
        "BSSID" to point.BSSID,
        "capabilities" to point.capabilities,
        "level" to point.level,
        "frequency" to point.frequency,
        "timestamp" to point.timestamp.let { ts ->
            val timeSinceBootMillis = TimeUnit.MICROSECONDS.toMillis(ts)
            // ScanResult.timestamp counts microseconds since boot, so it is converted first: for
            // example, 5,000,000 µs becomes 5,000 ms before the call.
            TimeModule.timestampSinceBootToUnixtimeMillis(timeSinceBootMillis)
        },
        "ageInMillis" to point.timestamp.let { ts ->
            val timeSinceBootMillis = TimeUnit.MICROSECONDS.toMillis(ts)
            TimeModule.elapsedMillisFromTsSinceBoot(timeSinceBootMillis)
        },
    )

    companion object {
        // This bounds how long a request waits for the scan broadcast before falling back to the
        // current results.
        private const val SCAN_TIMEOUT_SEC: Long = 10
    }
}
