/*
 * Records where a directions request started, with the value sent to tracking.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

enum class DirectionsSource(val trackingValue: String) {
    MAP("pin_tasks_list"),
    TASK("assignment"),
}
