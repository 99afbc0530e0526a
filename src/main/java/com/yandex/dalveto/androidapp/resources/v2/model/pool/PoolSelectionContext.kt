/*
 * Describes where a pool selection came from: the task list, with its active filters, sort and
 * visible group ids, or a deeplink tagged with a Source. Each Source entry carries a backend
 * string and can be mapped from the shared task Source enum.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import backendvalue.BackendValue

import backendvalue.BackendValueConverter

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort

sealed interface PoolSelectionContext {
    data class TasksList(
        val activeFilters: List<ActiveFilter>,
        val activeSort: AvailableSort,
        val visibleGroupsUuids: List<String>
    ) : PoolSelectionContext

    data class Deeplink(
        val source: Source
    ) : PoolSelectionContext

    enum class Source(override val backendValue: String) : BackendValue {
        MESSAGES("messages"),
        DEEPLINK("deeplink"),
        PROFILE("profile");

        companion object : BackendValueConverter<Source> by BackendValueConverter() {
            /**
             * Any common source other than MESSAGES, DEEPLINK or PROFILE maps to null, so callers
             * must handle a missing result.
             */
            @JvmStatic
            fun fromCommonSource(source: com.yandex.dalveto.androidapp.utils.task.Source) = when (source) {
                com.yandex.dalveto.androidapp.utils.task.Source.MESSAGES -> MESSAGES
                com.yandex.dalveto.androidapp.utils.task.Source.DEEPLINK -> DEEPLINK
                com.yandex.dalveto.androidapp.utils.task.Source.PROFILE -> PROFILE
                else -> null
            }
        }
    }
}
