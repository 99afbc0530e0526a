/*
 * Answers each position request from the sandbox channel with one location fix. willAttach
 * subscribes to Position requests and wraps each one in a request object. It asks the base class
 * for a single location and turns the result into a success response, or the error into a failure
 * response, keyed by the request id. Responses are sent on the main thread, and AutoDispose ties
 * the subscription to this plugin.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.location.request

import com.uber.autodispose.AutoDispose

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxRequest
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxResponse

import io.reactivex.android.schedulers.AndroidSchedulers

class SingleLocationServicePlugin(
    geolocationManager: GeolocationManager,
    private val sandboxChannel: SandboxChannel
) : LocationServicePlugin(geolocationManager) {

    override fun willAttach() {
        super.willAttach()

        // The error is handled inside flatMapSingle, so one failed fix sends a failure response
        // for that id and does not end the request stream.
        sandboxChannel.requests(EventType.Position())
            .map { SingleLocationRequest(it) }
            .flatMapSingle { request ->
                locationOnce(request)
                    .map { location -> SandboxResponse.success(request.id, serialize(location)) }
                    .onErrorReturn { SandboxResponse.failure(request.id, it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { sandboxChannel.sendResponse(it) }
    }

    private class SingleLocationRequest(sandboxRequest: SandboxRequest) : LocationRequest(sandboxRequest)
}
