/*
 * Answers each client info request from the sandbox channel with the device model, and adds the
 * device id and app uuid only when the pool requester info has isTrusted set. The first device
 * info emitted by the provider is mapped into a ClientInfo through its builder and then serialized
 * into the response. willAttach starts the subscription, which AutoDispose ties to this plugin,
 * and responses are sent on the main thread. Any error becomes a failure response that carries the
 * request id.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.client

import com.uber.autodispose.AutoDispose
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import org.json.JSONObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Provides clients app information.
 *
 * Device id and app uuid are only given to trusted requesters.
 */

internal class ClientInfoServicePlugin(
    private val assignmentVariables: AssignmentVariables,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val sandboxChannel: SandboxChannel,
) : ServicePlugin() {

    /**
     * firstOrError takes only the first device info emitted and fails the Single if the provider
     * completes without one.
     */
    private fun clientInfoOnce(): Single<ClientInfo> =
        deviceInfoProvider.get().map { deviceInfo ->
            ClientInfo.Builder()
                .deviceModel(deviceInfo.deviceModel)
                .also { builder ->
                    if (isTrustedRequester()) {
                        // When the flag is unset these setters are skipped, so deviceId and
                        // appUuid stay null in the built ClientInfo and in its serialized form.
                        builder.deviceId(deviceInfo.deviceId)
                        builder.appUuid(deviceInfo.appUuid)
                    }
                }
                .build()
        }.firstOrError()

    /**
     * The flag is read again for every request, so it reflects assignmentVariables at that moment.
     */
    private fun isTrustedRequester(): Boolean =
        assignmentVariables.pool.lightweightTec.requesterInfo.isTrusted

    internal fun serialize(info: ClientInfo): JSONObject =
        jsonObjectOf(
            "deviceModel" to info.deviceModel,
            "deviceId" to info.deviceId,
            "appUuid" to info.appUuid,
        )

    override fun willAttach() {
        super.willAttach()
        sandboxChannel.requests(EventType.ClientInfo())
            .flatMapSingle {
                // onErrorReturn turns a failed lookup into a failure reply for that id, so the
                // request stream keeps running.
                clientInfoOnce()
                    .map { info -> SandboxResponse.success(it.id, serialize(info)) }
                    .onErrorReturn { e -> SandboxResponse.failure(it.id, e) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { sandboxChannel.sendResponse(it) }
    }
}
