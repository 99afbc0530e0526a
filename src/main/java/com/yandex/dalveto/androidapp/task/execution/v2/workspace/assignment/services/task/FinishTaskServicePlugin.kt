/*
 * Relays assignment-finish messages from the sandbox channel to a listener on the Android main
 * thread. The subscription starts in willAttach and is bound to this plugin through autoDispose,
 * so messages stop reaching the listener once the plugin's scope ends.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.task

import com.uber.autodispose.autoDispose
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.ServicePlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.EventType
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxMessage
import io.reactivex.android.schedulers.AndroidSchedulers

class FinishTaskServicePlugin(
    private val listener: Listener,
    private val sandboxChannel: SandboxChannel
) : ServicePlugin() {

    interface Listener {
        fun onFinish(message: SandboxMessage)
    }

    override fun willAttach() {
        super.willAttach()
        // Only messages of the finish event type pass through here, and each one is handed to
        // onFinish unchanged.
        sandboxChannel.messages(EventType.AssignmentFinish())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe { message ->
                this.listener.onFinish(message)
            }
    }

}
