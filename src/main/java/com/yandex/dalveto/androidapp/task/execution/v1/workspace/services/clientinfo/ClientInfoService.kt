/*
 * Registers a ClientInfoRequestListener on the sandbox channel at construction, keyed by
 * "client:info". Of the lifecycle callbacks, only onDestroy does anything. The listener shares
 * this service's CompositeDisposable, so clearing it on destroy disposes any device-info lookups
 * still in flight.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.clientinfo

import android.content.Intent
import android.os.Bundle
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import io.reactivex.disposables.CompositeDisposable

class ClientInfoService constructor(
    workspace: Workspace,
    appChannel: SandboxChannel,
    deviceInfoProvider: DeviceInfoProvider
) : WorkspaceService {

    /**
     * Created here and handed to the listener, which adds one subscription per request.
     */
    private val subscriptions = CompositeDisposable()

    init {
        appChannel.onRequest(
            "client:info",
            ClientInfoRequestListener(
                workspace,
                deviceInfoProvider,
                subscriptions
            )
        )
    }

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onPause() {}

    override fun onDestroy() {
        // clear disposes the held subscriptions but keeps the container usable, so later additions
        // are not disposed immediately.
        subscriptions.clear()
    }

    override fun onSaveInstanceState(bundle: Bundle) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}
}
