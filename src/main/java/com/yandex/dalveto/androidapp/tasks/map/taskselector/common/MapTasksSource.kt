/*
 * Two task sources; an exhaustive when over it must handle both.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

enum class MapTasksSource {
    AVAILABLE,
    RESERVED,
}
