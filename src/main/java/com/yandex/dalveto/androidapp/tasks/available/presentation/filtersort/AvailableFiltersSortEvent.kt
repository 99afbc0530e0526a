/*
 * Event type for the filter and sort screen, here carrying only errors.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

sealed class AvailableFiltersSortEvent {
    class Error(val error: Throwable): AvailableFiltersSortEvent()
}
