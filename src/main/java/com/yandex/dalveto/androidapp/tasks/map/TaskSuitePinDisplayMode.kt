/*
 * Chooses how a task suite pin shows its reward: range, maximum or none.
 */
package com.yandex.dalveto.androidapp.tasks.map

enum class TaskSuitePinDisplayMode {
    SHOW_REWARD_RANGE,
    SHOW_MAX_REWARD,
    HIDE_REWARD
}
