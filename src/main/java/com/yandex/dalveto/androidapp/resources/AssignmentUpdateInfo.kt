/*
 * Carries the state of one assignment after an update as a Parcelable, so it can be passed through
 * Android bundles and intents.
 */
package com.yandex.dalveto.androidapp.resources

import android.os.Parcelable

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading, and JvmName keeps the Java getter named
 * hasUpdatedProjectQuota instead of getHasUpdatedProjectQuota.
 */
@Parcelize
class AssignmentUpdateInfo(
    val assignmentId: String,
    val taskSuiteId: String,
    val status: AssignmentExecution.Status,
    val expirationTime: Long,
    val updatedProjectId: Long,
    @get:JvmName("hasUpdatedProjectQuota")
    val hasUpdatedProjectQuota: Boolean,
    val updatedProjectQuota: Int?,
    val createdTime: Long
) : Parcelable
