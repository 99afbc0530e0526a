/*
 * Builds a StatusAssignment from an execution and converts its optional duration from seconds to
 * milliseconds.
 */
@file:JvmName("StatusAssignmentKt")

package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import java.util.concurrent.TimeUnit

/**
 * A null duration stays null, and 90 seconds becomes 90000.
 */
fun AssignmentExecution.toStatusAssignment(durationSeconds: Long?): StatusAssignment =
    StatusAssignment(
        assignment = toLightweightDoneAssignment(),
        durationMillis = durationSeconds?.let { TimeUnit.SECONDS.toMillis(it) }
    )
