/*
 * The two submission states: idle, or a submission in progress.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

enum class AssignmentSubmitState {
    IDLE,
    SUBMITTING
}
