/*
 * Lists the places an instruction can be opened from, each with the string sent to tracking.
 */
package com.yandex.dalveto.androidapp.utils.task

enum class InstructionSource(val trackValue: String) {
    MAP("map"),
    TASK_PREVIEW("task_preview"),
    TASK("task"),
    TRAINING_ENTRANCE("training_launch"),
    TASKS_LIST("list"),
    NON_MAP_SUGGEST("non_map_suggest")
}
