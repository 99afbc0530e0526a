/*
 * Six highlight states; a value of this type holds exactly one.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities

enum class HighlightStatus {
    NO_HIGHLIGHT,
    SEARCHING,
    NO_PERMISSION,
    NO_TASKS,
    HAS_ASSIGNMENTS,
    TRAINING_TASK,
}
