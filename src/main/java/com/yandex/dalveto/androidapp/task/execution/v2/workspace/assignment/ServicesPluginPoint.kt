package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import javax.inject.Provider

class ServicesPluginPoint(
    private val plugins: Provider<Set<@JvmSuppressWildcards ServicePlugin>>,
) {

    fun dispatchAttach() {
        // The plugin set is requested from the provider on each dispatch, never kept in a field.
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
