/*
 * Sends attach and detach calls to every injected service plugin, in the set's iteration order;
 * Dagger's Lazy resolves the set on the first dispatch and caches it.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import dagger.Lazy

class ServicesPluginPoint(
    private val plugins: Lazy<Set<@JvmSuppressWildcards ServicePlugin>>,
) {

    fun dispatchAttach() {
        plugins.get().forEach { plugin ->
            plugin.dispatchAttach()
        }
    }

    fun dispatchDetach() {
        plugins.get().forEach { plugin ->
            plugin.dispatchDetach()
        }
    }
}
