/*
 * Answers NetworkInfo requests from the sandbox channel with the device's current connection type.
 * On attach, it subscribes to the channel's request stream and reads one connection status for
 * each request. It turns that status into a JSON object and sends a success or failure response
 * back on the main thread. AutoDispose ties the subscription to this plugin's lifecycle.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.network

import com.uber.autodispose.AutoDispose
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal class NetworkInfoServicePlugin(
    private val networkManager: NetworkManager,
    private val sandboxChannel: SandboxChannel
) : ServicePlugin() {

    // Current connection status; OFFLINE if the status stream completes without emitting.
    private fun connectionStatusOnce(): Single<ConnectionType> = networkManager.connectionStatus.first(ConnectionType.OFFLINE)

    override fun willAttach() {
        super.willAttach()

        sandboxChannel
            .requests(EventType.NetworkInfo())
            .flatMapSingle { request ->
                connectionStatusOnce()
                    .map { status ->
                        SandboxResponse.success(request.id, serialize(status))
                    }
                    .onErrorReturn { error ->
                        SandboxResponse.failure(
                            request.id,
                            error
                        )
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { response ->
                sandboxChannel.sendResponse(response)
            }
    }

    private fun serialize(status: ConnectionType) = jsonObjectOf(
        "connection" to when (status) {
            ConnectionType.OFFLINE -> "offline"
            ConnectionType.WIFI -> "wifi"
            ConnectionType.MOBILE -> "cellular"
        }
    )
}
