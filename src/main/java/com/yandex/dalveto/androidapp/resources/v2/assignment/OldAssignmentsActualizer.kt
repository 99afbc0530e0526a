/*
 * Contract for bringing previously stored assignments up to date when needed.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

interface OldAssignmentsActualizer {
    fun actualizeOldAssignmentsIfNeed()
}
