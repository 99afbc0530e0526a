/*
 * Answers sandbox requests for device environment data. onRequest reads the request's optional
 * data object and its id, then builds a DeviceEnvironments on the io scheduler. Once collection
 * succeeds, it reports the current pool's requester and the raw input to ErrorReporter. The result
 * is then serialized to JSON and the reply is sent on the main thread through sandboxChannel. Any
 * exception in the chain is answered with an error object and a false flag. Each subscription goes
 * into the CompositeDisposable passed in, so the owner decides when pending work is disposed.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.services.device.MacAddressUtils
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.services.device.RootUtils
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.workspace.services.bigBrother.DeviceEnvironments
import reporting.ErrorReporter
import org.json.JSONObject
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BigBrotherDeviceEnvironmentsRequestListener(
    private val applicationContext: Context,
    private val localizationService: LocalizationService,
    private val subscriptions: CompositeDisposable,
    private val workspace: Workspace
) : SandboxChannel.RequestListener() {

    /**
     * Sends a requested_device_unique_ids report with the assignment id, project id and title, the
     * requester id and its name localized for tracking, plus the request data as received, which
     * may be null.
     */
    private fun trackBigBrotherUsers(data: JSONObject?) {
        val pool = workspace.currentPool
        val requester = pool.lightweightTec.requesterInfo
        val assignment = workspace.currentAssignment
        val requesterName = localizationService.localizeForTracking(requester.name)
        val requesterId = requester.id
        ErrorReporter.report(
            "requested_device_unique_ids",
            mapOf(
                "assignment_id" to assignment.id,
                "project_id" to assignment.projectId.toString(),
                "project_name" to pool.lightweightTec.title,
                "requester_name" to requesterName,
                "requester_id" to requesterId,
                "input_data" to data
            )
        )
    }

    /**
     * Flags in [data] select which environment groups are collected; both default to true.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceEnvironments(data: JSONObject?): DeviceEnvironments {
        val deviceEnvironments = DeviceEnvironments()
        run {
            // A null data object or a missing flag yields true here, because null != false, so
            // only an explicit false skips a group; for example {"includingDeviceEnv": false}
            // leaves device env unset while hardware env is still collected.
            if (data?.optBoolean("includingDeviceEnv", true) != false) {
                val isDeviceRooted = RootUtils.isDeviceRooted
                val contentResolver = applicationContext.contentResolver
                val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                // ADB and developer options count as enabled only when the stored integer is 1; an
                // absent value falls back to 0 and reads as false.
                deviceEnvironments.setDeviceEnv(
                    isDeviceRooted,
                    null,
                    Settings.Secure.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) == 1,
                    Settings.Secure.getInt(
                        contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0
                    ) == 1,
                    androidId
                )
            }
            // Checked independently of the first flag, so both, either or neither group may be
            // filled in the returned object.
            if (data?.optBoolean("includingDeviceHardwareEnv", true) != false) {
                val macAddress = MacAddressUtils.getMacAddress()
                deviceEnvironments.setDeviceHardwareEnv(macAddress)
            }
        }
        return deviceEnvironments
    }

    override fun onRequest(request: JSONObject) {
        // The data object may be null when the request carries none; getDeviceEnvironments then
        // collects both groups.
        val data = request.optJSONObject("data")
        val requestId = request.optString("id")
        Single
            .fromCallable { getDeviceEnvironments(data) }
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Runs on the io thread before the JSON mapping; if reporting throws, the error
                // callback replies with failure instead of sending the collected data.
                trackBigBrotherUsers(data)
            }
            .map(DeviceEnvironments::toJSON)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sandboxChannel.respond(requestId, it, true) }) {
                // The error reply carries only the exception message under "error", with false as
                // the third argument to distinguish it from a success reply.
                sandboxChannel.respond(requestId, JSONUtils.ObjectBuilder().put("error", it.message).build(), false)
            }
            .also { it.addTo(subscriptions) }
    }

}
