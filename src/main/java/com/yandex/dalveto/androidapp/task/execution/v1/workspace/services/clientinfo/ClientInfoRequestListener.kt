/*
 * Replies to sandbox requests with a JSON description of the client built from DeviceInfoProvider.
 * Every reply contains deviceModel. When the workspace's pre-initialized task info marks the
 * requester as trusted, the reply also includes deviceId and appUuid. The subscription joins the
 * shared CompositeDisposable, so disposing it drops a pending reply.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.clientinfo

import com.yandex.dalveto.androidapp.support.domain.entities.DeviceInfo
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import org.json.JSONObject
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable

class ClientInfoRequestListener(
    private val workspace: Workspace,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val subscriptions: CompositeDisposable
) : SandboxChannel.RequestListener() {

    override fun onRequest(request: JSONObject) {
        // Trust is re-read from the workspace for the emitted item rather than cached, so the
        // reply reflects the requester at response time.
        deviceInfoProvider.get()
            .map {
                if (isTrustedRequester()) {
                    buildTrustedClientInfo(it)
                } else {
                    buildCommonClientInfo(it)
                }
            }
            .firstOrError()
            .subscribe({ respond(it) }, { fail(it) })
            .addTo(subscriptions)
    }

    /**
     * Trusted tasks version of client info.
     */
    private fun buildTrustedClientInfo(deviceInfo: DeviceInfo) = buildCommonClientInfo(deviceInfo)
        .put("deviceId", deviceInfo.deviceId)
        .put("appUuid", deviceInfo.appUuid)

    /**
     * GENERAL API version of client info
     */
    private fun buildCommonClientInfo(deviceInfo: DeviceInfo) = JSONObject()
        .put("deviceModel", deviceInfo.deviceName)

    private fun isTrustedRequester() =
        workspace.preInitializedValues.initialTaskLightInfo.requester.isTrusted
}
