package com.yandex.dalveto.androidapp.resources.v2.assignment

/**
 * A part of the pending assignments' submit done so far, from 0.0 (nothing) to 1.0 (all).
 */
abstract class AssignmentsProgress {

    abstract val progress: Double
}
