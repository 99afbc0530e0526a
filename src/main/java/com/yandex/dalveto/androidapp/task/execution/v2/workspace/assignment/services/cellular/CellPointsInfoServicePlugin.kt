/*
 * Answers each cell points info request from the sandbox channel by asking for fine location
 * permission, reading all cell info from the telephony manager and replying with the serialized
 * list. willAttach starts the subscription, which AutoDispose ties to this plugin's lifecycle, and
 * sends responses on the main thread. Each reply carries the id of the request it answers. A
 * success holds the serialized cells, and a failure holds the error raised while asking for
 * permission or reading cell info.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.cellular

import com.uber.autodispose.AutoDispose
import android.annotation.SuppressLint
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Answers sandbox cell points info requests with the device's cell info.
 *
 * @property permissionsRequester - asked for fine location access before each cell info read
 */

internal class CellPointsInfoServicePlugin(
    private val permissionsRequester: PermissionsRequester,
    private val sandboxChannel: SandboxChannel,
    private val telephonyManager: TelephonyManager,
) : ServicePlugin() {

    private val cellInfoSerializer: CellInfoSerializer by lazy { CellInfoSerializer.create() }

    /**
     * device method requires an explicit access rights which must be requested first
     */
    @SuppressLint("MissingPermission")
    private fun cellPointsOnce(): Single<List<CellInfo>> =
        permissionsRequester.requestEach(PermissionRequests.accessFineLocation())
            .toSingle { telephonyManager.allCellInfo }

    /**
     * Each CellInfo goes through the lazily created serializer into one JSON array under "json",
     * while "rawData" holds the list's toString, so an empty list gives an empty array and "[]".
     */
    internal fun serialize(cellPoints: List<CellInfo>): JSONObject =
        jsonObjectOf(
            "json" to cellPoints.fold(JSONArray()) { jsonArray, cellInfo ->
                jsonArray.put(cellInfoSerializer.serialize(cellInfo))
            },
            "rawData" to cellPoints.toString()
        )

    override fun willAttach() {
        super.willAttach()
        // super.willAttach runs first, then the request stream is subscribed.
        sandboxChannel.requests(EventType.CellPointsInfo())
            .flatMapSingle {
                // The error is turned into a failure response inside flatMapSingle, so one failed
                // request does not end the outer stream. Because flatMapSingle does not keep
                // order, replies may go out in the order they complete.
                cellPointsOnce()
                    .map { cellPoints ->
                        SandboxResponse.success(it.id, serialize(cellPoints))
                    }
                    .onErrorReturn { e -> SandboxResponse.failure(it.id, e) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { sandboxChannel.sendResponse(it) }
    }
}
