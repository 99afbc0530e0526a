/*
 * Answers device-environment requests that arrive on the sandbox channel with a JSON snapshot of
 * device settings and identifiers. Each request is wrapped and logged through ErrorReporter with
 * assignment and requester details. A Builder is then filled with only the sections the request
 * asks for, and the result is serialized. An error becomes a failure response for that request id
 * instead of ending the stream, and responses are sent on the main thread. The subscription starts
 * in willAttach and is disposed through AutoDispose, with this plugin as its scope.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.device

import com.uber.autodispose.AutoDispose
import android.content.Context
import android.provider.Settings
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.services.device.MacAddressUtils
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.services.device.RootUtils
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import reporting.ErrorReporter
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceEnvironmentsServicePlugin(
    private val context: Context,
    private val assignmentVariables: AssignmentVariables,
    private val sandboxChannel: SandboxChannel,
    private val localizationService: LocalizationService
) : ServicePlugin() {

    private fun appendDeviceEnvironment(builder: DeviceEnvironments.Builder) {
        val contentResolver = context.contentResolver
        builder.run {
            rooted(RootUtils.isDeviceRooted())
            // A secure setting that is missing reads as 0 through the default argument, so it is
            // reported as disabled.
            adbEnabled(Settings.Secure.getInt(contentResolver, Settings.Secure.ADB_ENABLED, 0))
            developmentSettingsEnabled(
                Settings.Secure.getInt(
                    contentResolver,
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                )
            )
            androidId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        }
    }

    private fun appendHardwareEnvironment(builder: DeviceEnvironments.Builder) {
        builder.macAddress(MacAddressUtils.getMacAddress())
    }

    /**
     * Reports every request as an event carrying the assignment, project and requester identifiers
     * plus the raw request payload; the requester name is localized for tracking first.
     */
    private fun trackDeviceEnvironmentsUsage(request: DeviceEnvironmentsRequest) {
        with(assignmentVariables) {
            val assignment = assignment
            val task = pool.lightweightTec
            val requester = task.requesterInfo

            ErrorReporter.report(
                "requested_device_unique_ids",
                mapOf(
                    "assignment_id" to assignment.id,
                    "project_id" to assignment.projectId,
                    "project_name" to task.title,
                    "requester_name" to localizationService.localizeForTracking(requester.name),
                    "requester_id" to requester.id,
                    "input_data" to request.data
                )
            )
        }
    }

    /**
     * Tracking runs before collection, so if reporting throws, the builder step never runs and the
     * Single fails, which willAttach turns into a failure response. With both flags false, the
     * result holds only defaults: false flags and null identifiers.
     */
    private fun deviceEnvironmentsOnce(request: DeviceEnvironmentsRequest): Single<DeviceEnvironments> {
        return Completable.fromAction { trackDeviceEnvironmentsUsage(request) }
            .toSingle {
                val builder = DeviceEnvironments.Builder()
                if (request.isAddDeviceEnvironment) {
                    appendDeviceEnvironment(builder)
                }
                if (request.isAddHardwareEnvironment) {
                    appendHardwareEnvironment(builder)
                }
                builder.build()
            }
    }

    /**
     * The JSON keys do not all match the property names, for example isDevelopmentSettingsEnabled
     * is written as developmentEnabled.
     */
    internal fun serialize(environments: DeviceEnvironments): JSONObject = jsonObjectOf(
        "isRooted" to environments.isRooted,
        "adbEnabled" to environments.isAdbEnabled,
        "developmentEnabled" to environments.isDevelopmentSettingsEnabled,
        "androidId" to environments.androidId,
        "macAddress" to environments.macAddress
    )

    override fun willAttach() {
        super.willAttach()
        sandboxChannel.requests(EventType.DeviceEnvironments())
            .map { DeviceEnvironmentsRequest(it) }
            .flatMapSingle { request ->
                deviceEnvironmentsOnce(request)
                    .map { SandboxResponse.success(request.id, serialize(it)) }
                    .onErrorReturn { SandboxResponse.failure(request.id, it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                sandboxChannel.sendResponse(it)
            }
    }
}
